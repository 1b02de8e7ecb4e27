/*
 * Hosts a payment page in a WebView that is created only when the view model first asks for a URL
 * to be loaded, and shows a progress indicator in its place while loading or submitting. State
 * changes only toggle visibility. Side effects create, attach and drive the single facade held by
 * the fragment, and report results back to the view model. The facade lives only as long as the
 * view: it is attached on the first load and destroyed in onDestroyView, after the view model has
 * been told the view is gone. URL interception and the user agent reach the facade as callbacks.
 */
package com.yandex.pay.presentation.features.paymentwebview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.ComponentLocator
import unnamed.ComponentProvider
import unnamed.PaySdkComponent
import unnamed.PaySdkViewModelFactory
import unnamed.PaymentWebViewComponent
import unnamed.R
import com.yandex.pay.presentation.features.paymentwebview.ViewModelCreator
import unnamed.WebViewDefaults
import unnamed.WebViewFacade
import unnamed.YpayFragmentPaymentWebViewBinding
import unnamed.lazyComponent
import com.yandex.pay.core.mvi.viewmodel.viewBinding

internal class PaymentWebViewFragment : BaseFragment<PaymentWebViewState, PaymentWebViewEffect>(
    layoutResId = R.layout.ypay_fragment_payment_web_view,
) {

    // The view model is created by the creator that the SDK component provides for this screen.
    override val viewModel: PaymentWebViewModel by viewModels(
        factoryProducer = {
            val fragment: Fragment = this
            val component: PaymentWebViewComponent by lazyComponent(fragment) {
                (ComponentLocator.find(ComponentProvider::class.java, fragment).provideComponent() as PaySdkComponent)
                    .paymentWebViewComponentFactory()
                    .create()
            }
            val creator: ViewModelCreator = component.viewModelCreator()
            PaySdkViewModelFactory(
                fragment,
                fragment.arguments,
                androidx.navigation.fragment.a.a(fragment).A()?.h(),
            ) { savedStateHandle: SavedStateHandle ->
                when (creator) {
                    is ViewModelCreator.Plain -> creator.create()
                    is ViewModelCreator.SavedState -> creator.create(savedStateHandle)
                }
            }
        },
    )

    private val binding by viewBinding(YpayFragmentPaymentWebViewBinding::bind)

    /**
     * Null until the first LoadUrl effect and again after the view is destroyed; while set, later
     * loads reuse it.
     */
    private var facade: WebViewFacade? = null

    override fun renderState(state: PaymentWebViewState) = with(binding) {
        when (state) {
            is PaymentWebViewState.Loading,
            is PaymentWebViewState.Submitting,
            -> {
                ypayProgress.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the WebView container in the layout while it is
                // hidden behind the progress indicator.
                paymentWebViewRoot.visibility = View.INVISIBLE
            }

            is PaymentWebViewState.Content -> {
                ypayProgress.visibility = View.INVISIBLE
                paymentWebViewRoot.visibility = View.VISIBLE
            }
        }
    }

    override fun handleSideEffect(sideEffect: PaymentWebViewEffect) {
        when (sideEffect) {
            is PaymentWebViewEffect.LoadUrl -> {
                // The effect's factory runs only when no facade exists, so a repeated LoadUrl
                // reloads the same WebView instead of adding another view to the root.
                val existing = facade ?: sideEffect.createFacade().also { attachFacade(it) }
                existing.load(sideEffect.url, sideEffect.baseUrl, sideEffect.postData)
                // The view model receives the return URL only after the load has been started.
                viewModel.handleLoadRequest(sideEffect.returnUrl)
            }

            is PaymentWebViewEffect.Dismiss -> {
                val current = facade
                // onFacadeUnavailable is called only when there is no facade or it is not ready; a
                // ready facade makes Dismiss do nothing here.
                if (current == null || !current.isReady()) {
                    viewModel.onFacadeUnavailable()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The view model is notified before the facade is torn down, and releaseFacade runs before
        // super so the binding is still available.
        viewModel.onViewDestroyed()
        releaseFacade()
        super.onDestroyView()
    }

    private fun attachFacade(facade: WebViewFacade) {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // The facade gets the context, a starting user agent and both callbacks before its view is
        // added to the root and the field is set.
        facade.init(
            requireContext(),
            WebViewDefaults.initialUserAgent(),
            ::provideCustomUserAgent,
            ::shouldOverrideUrlLoading,
        )
        binding.paymentWebViewRoot.addView(facade.view, params)
        this.facade = facade
    }

    private fun releaseFacade() {
        // The container is emptied before destroy, and clearing the field makes the next LoadUrl
        // create a fresh facade.
        binding.paymentWebViewRoot.removeAllViews()
        facade?.destroy()
        facade = null
    }

    // Appends the SDK identifier to the WebView's own user agent.
    private fun provideCustomUserAgent(systemUserAgent: String): String {
        return "$systemUserAgent PaySDK/2.3.10"
    }

    private fun shouldOverrideUrlLoading(request: WebResourceRequest): Boolean {
        // The decision is left to the view model and depends only on the request URL.
        return viewModel.shouldInterceptUrl(request.url)
    }
}
