/*
 * Declares a fragment bound to SplashBinding whose only added member is its view model.
 */
package com.yandex.pay.presentation.features.splashflow.splash

import unnamed.BaseViewModelFragment
import unnamed.SplashBinding
import unnamed.viewModels

internal class SplashFragment: BaseViewModelFragment<SplashBinding>() {

    override val viewModel by viewModels<SplashViewModel>()
}
