/*
 * Base fragment that wires a router-backed view model to the view and the window. On attach, it
 * sends system back presses to the view model. When the view is created, it registers for window
 * insets, sets the status bar color and text contrast by dark mode, and then observes the view
 * model for render and sideEffect.
 */
package com.yandex.pay.core.mvi

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.design.insets.WindowInsetsListener
import com.yandex.pay.core.mvi.components.observe

@SuppressLint("ResourceType")
public abstract class BaseFragment<STATE : Any, SIDE_EFFECT : Any> : Fragment, WindowInsetsListener {

    /**
     * Color resource applied to the status bar each time the view is created; subclasses override
     * it per screen.
     */
    @get:LayoutRes
    public open val statusBarColor: Int = R.color.ypay_surface_elevated_0

    public abstract val viewModel: BaseViewModel<STATE, SIDE_EFFECT>

    // Constructors.
    public constructor() : super()
    public constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    // Lifecycle.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With this fragment as lifecycle owner, the callback delivers back presses to the view
        // model only while the fragment is started, and it is removed on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this) { viewModel.onBackPressed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, this)

        // Dark status bar text is used in the light theme.
        val isDarkMode = requireContext().resources.isDarkMode

        setupStatusBar(
            statusBarColor = statusBarColor,
            isDarkText = !isDarkMode,
        )

        viewModel.observe(
            viewLifecycleOwner,
            render = ::render,
            sideEffect = ::sideEffect,
        )
    }

    // Status bar.
    public open fun setupStatusBar(@ColorRes statusBarColor: Int, isDarkText: Boolean) {
        with(requireActivity()) {
            // getColor turns the resource id into an actual color value, which the window
            // requires.
            window.statusBarColor = requireContext().getColor(statusBarColor)
            WindowCompat.getInsetsController(window, window.decorView)
                .isAppearanceLightStatusBars = isDarkText
        }
    }

    public open fun render(state: STATE) = Unit

    public open fun sideEffect(sideEffect: SIDE_EFFECT) = Unit

}
