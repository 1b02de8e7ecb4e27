/*
 * Shows the successful payment result as a vertical list with a continue button. The view model
 * comes from a flow-scoped component and pushes state into render. Rendering resets the header and
 * the button text. It then flattens the state's seven sections into one list and replaces the
 * adapter's items. Banner and annotation clicks from list rows go back to the view model. Continue
 * clicks go through the actions interface.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.core.widgets.buttons.MainButtonState
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessState.BannerType
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.ContainerIds
import unnamed.DependencyLookup
import unnamed.FlowComponent
import unnamed.LayoutIds
import unnamed.ParentComponentProvider
import unnamed.PaymentBanner
import unnamed.PaymentResultActions
import unnamed.PaymentResultAdapter
import unnamed.PaymentResultSideEffect
import unnamed.SavedStateHandleViewModelFactory
import com.yandex.pay.di.sdk.SdkComponent
import unnamed.StringIds
import unnamed.ViewModelInitializer
import unnamed.YpayFragmentPaymentResultBinding
import unnamed.annotatedTextAdapterDelegate
import unnamed.bannerAdapterDelegate
import unnamed.buttonAdapterDelegate
import unnamed.infoAdapterDelegate
import unnamed.listAdapterDelegate
import unnamed.retainedComponent
import unnamed.setVisible
import unnamed.spacerAdapterDelegate
import unnamed.titleAdapterDelegate
import unnamed.unsafeLazy
import com.yandex.pay.core.mvi.viewmodel.viewBinding

internal open class PaymentResultSuccessFragment :
    BaseFragment<PaymentResultSuccessState, PaymentResultSideEffect>(LayoutIds.fragment_payment_result) {

    private val binding: YpayFragmentPaymentResultBinding by viewBinding(YpayFragmentPaymentResultBinding::bind)
    /**
     * The adapter is created on first use, in setupViews. It can't be built at construction time
     * because its delegates capture viewModel callbacks.
     */
    private val adapter by unsafeLazy { createAdapter() }

    /**
     * This uses the same factory pattern as the loading screen. The initializer comes from the
     * flow component, and only a Stateful initializer receives the SavedStateHandle.
     */
    override val viewModel: PaymentResultSuccessViewModel by viewModels(
        factoryProducer = {
            // The flow component lives as long as the flow's navigation graph entry.
            val component: FlowComponent by retainedComponent(
                findNavController().getBackStackEntry(ContainerIds.navHost),
            ) {
                (DependencyLookup.find(ParentComponentProvider::class.java, this).component as SdkComponent)
                    .flowComponentBuilder()
                    .build()
            }
            val initializer: ViewModelInitializer = component.paymentResultSuccessViewModelFactory()
            SavedStateHandleViewModelFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.arguments,
            ) { savedStateHandle: SavedStateHandle ->
                when (initializer) {
                    is ViewModelInitializer.Simple -> initializer.create()
                    is ViewModelInitializer.Stateful -> initializer.create(savedStateHandle)
                }
            }
        },
    )

    /**
     * This exposes the view model only through its PaymentResultActions interface, so callers can
     * trigger result actions without depending on the concrete view model.
     */
    val actions: PaymentResultActions
        get() = viewModel

    override fun render(state: PaymentResultSuccessState) {
        renderState(state)
    }

    override fun handleSideEffect(sideEffect: PaymentResultSideEffect) = when (sideEffect) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the binding is available before the adapter and
        // listeners are attached.
        setupViews()
    }

    private fun setupViews() = with(binding) {
        recycler.adapter = adapter
        recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Every item, including the last one, gets 30 pixels of space below it. The value
                // is in raw pixels, not dp.
                outRect.bottom = 30
            }
        })
        button.setOnClickListener {
            actions.onContinueClicked()
        }
        // The button starts enabled. Rendering later changes only its text and subtitle, not its
        // status.
        button.updateStatus(MainButtonState.Status.ENABLED)
    }

    /**
     * Each render resets the header: the logo is shown, and the close button is hidden with its
     * listener cleared.
     */
    fun renderState(state: PaymentResultSuccessState) = with(binding) {
        ypayLogo.setVisible(true)
        ypayClose.setVisible(false)
        ypayClose.setOnClickListener(null)

        // copy keeps the rest of the button state and replaces only the text, which becomes the
        // continue string, and the subtitle, which is cleared.
        button.state = button.state.copy(text = getString(StringIds.q_pay_continue), subtitle = null)
        ypayHeaderAvatar.setVisible(true)
        // The avatar view is updated only when the state has one. A null avatar leaves the view
        // visible with whatever it showed before.
        state.avatar?.let { ypayHeaderAvatar.setStateView(it) }
        // The sections are concatenated in order, first through seventh. For example, section
        // sizes 2, 0 and 1 put the third section's item at list position 2.
        val content = buildList {
            addAll(state.sections.first)
            addAll(state.sections.second)
            addAll(state.sections.third)
            addAll(state.sections.fourth)
            addAll(state.sections.fifth)
            addAll(state.sections.sixth)
            addAll(state.sections.seventh)
        }

        submitContent(content)
    }

    fun submitContent(content: List<Any>) {
        adapter.setItems(content)
        // The whole list is replaced and every row is rebound. Nothing is diffed, so each render
        // redraws all items.
        adapter.notifyDataSetChanged()
    }

    fun handleBanner(banner: PaymentBanner, context: Context) {
        // The three trial banner types go to onTrialBannerClicked. Any other banner type goes to
        // onBannerClicked.
        when (banner.type) {
            BannerType.TRIAL_ON, BannerType.TRIAL_OFF, BannerType.TRIAL_END -> {
                viewModel.onTrialBannerClicked(context)
            }

            else -> {
                viewModel.onBannerClicked(context)
            }
        }
    }

    /**
     * Banner clicks are routed through handleBanner so they can be split by type. Annotation
     * clicks go directly to the view model.
     */
    private fun createAdapter() = PaymentResultAdapter(
        titleAdapterDelegate(),
        infoAdapterDelegate(),
        listAdapterDelegate(),
        buttonAdapterDelegate(),
        spacerAdapterDelegate(),
        bannerAdapterDelegate { banner, context ->
            handleBanner(banner, context)
        },
        annotatedTextAdapterDelegate(viewModel::onAnnotationClicked),
    )

    companion object
}
