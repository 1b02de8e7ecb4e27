/*
 * Base bottom sheet dialog that ties a store-hosting view model to its view. Once the view exists,
 * it observes the view model, sending each state to render and each side effect to sideEffect,
 * which subclasses override.
 */
package com.yandex.pay.core.mvi

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.pay.core.mvi.components.observe

internal abstract class BaseBottomSheetDialogFragment<STATE : Any, SIDE_EFFECT : Any> : BottomSheetDialogFragment {

    abstract val viewModel: BaseStoreHostViewModel<STATE, SIDE_EFFECT>

    // Constructors
    constructor(): super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    open fun render(state: STATE) = Unit

    open fun sideEffect(sideEffect: SIDE_EFFECT) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing viewLifecycleOwner scopes observation to the view's lifecycle; that owner exists
        // only once the view is created.
        viewModel.observe(
            viewLifecycleOwner,
            render = ::render,
            sideEffect = ::sideEffect
        )
    }
}
