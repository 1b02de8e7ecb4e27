/*
 * Hosts a web page in a container sized to the screen height, driven by states from the view
 * model. The view model is built from the parent component's external link initializer, with the
 * fragment's arguments and the back stack entry's arguments passed to the factory. On a Loaded
 * state, the web view facade is attached once and then reused, and the state's URL is loaded with
 * default settings. When the view is destroyed, the facade is destroyed and cleared, so a
 * recreated view attaches the facade from the next Loaded state.
 */
package com.yandex.pay.base.presentation.features.externallink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentExternalLinkBinding
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.DependencyLookup
import unnamed.ParentComponent
import unnamed.ParentComponentProvider
import unnamed.SavedStateHandleViewModelFactory
import unnamed.ViewModelInitializer
import unnamed.WebViewDefaults
import unnamed.WebViewFacade
import unnamed.emptyMap
import unnamed.fragmentLazy
import com.yandex.pay.core.design.extensions.screenHeight
import com.yandex.pay.core.mvi.viewmodel.viewBinding

internal class ExternalLinkFragment :
    BaseFragment<ExternalLinkState, Any>() {
    private val binding by viewBinding(YpayFragmentExternalLinkBinding::bind)

    /**
     * Holds the facade attached to the current view; it is null before the first Loaded state and
     * again after onDestroyView.
     */
    private var webViewFacade: WebViewFacade? = null

    // Builds the factory from the component's initializer, passing the saved state handle when the initializer needs it
    override val viewModel by viewModels<ExternalLinkViewModel> {
        val initializerHolder by fragmentLazy(this) {
            (DependencyLookup
                .find(ParentComponentProvider::class.java, this)
                .component as ParentComponent)
                .externalLinkDependencies()
                .initializerHolder()
        }
        val initializer: ViewModelInitializer = initializerHolder.initializer()
        SavedStateHandleViewModelFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.arguments,
        ) { savedStateHandle ->
            when (initializer) {
                is ViewModelInitializer.Simple -> initializer.create()
                is ViewModelInitializer.WithSavedStateHandle -> initializer.create(savedStateHandle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater
            .inflate(R.layout.ypay_fragment_external_link, container, false)
            .apply {
                // Replaces the inflated root's height with the screen height, so the page fills
                // the screen whatever height the layout declares.
                layoutParams = layoutParams.apply {
                    height = screenHeight()
                }
            }
    }

    override fun renderState(state: ExternalLinkState) {
        // The trailing let makes this when an expression, so it must cover every ExternalLinkState
        // subtype.
        when (state) {
            is ExternalLinkState.Idle -> Unit
            is ExternalLinkState.Loaded -> {
                // Only the first Loaded state's facade is attached; later Loaded states reuse the
                // stored facade and only load their URL.
                val view = webViewFacade ?: attachWebView(state.webViewFacade)
                    .also { webViewFacade = it }
                view.load(state.url, emptyMap(), WebViewDefaults.settings())
            }
        }.let { }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass teardown; clearing the field makes the next view attach a
        // facade again rather than reuse a destroyed one.
        webViewFacade?.destroy()
        webViewFacade = null
    }

    private fun attachWebView(facade: WebViewFacade): WebViewFacade {
        // The facade is attached with the container's context before its view is added, and the
        // same instance is returned for the caller to store.
        facade.attachTo(
            context = binding.externalLinkWebViewContainer.context,
            settings = WebViewDefaults.settings(),
        )
        binding.externalLinkWebViewContainer.addView(facade.view)
        return facade
    }
}
