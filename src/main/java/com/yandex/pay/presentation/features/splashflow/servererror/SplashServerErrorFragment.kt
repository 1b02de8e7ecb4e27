/*
 * Declares a fragment that adds nothing to BaseFragment but its view model, typed with Any twice.
 */
package com.yandex.pay.presentation.features.splashflow.servererror

import com.yandex.pay.core.mvi.BaseFragment
import unnamed.NavGraphIds
import unnamed.navGraphViewModels

internal class SplashServerErrorFragment: BaseFragment<Any, Any>() {

    /**
     * Requested with a graph id, unlike SplashFragment's view model.
     */
    override val viewModel by navGraphViewModels<SplashServerErrorViewModel>(NavGraphIds.splashFlowGraph)
}
