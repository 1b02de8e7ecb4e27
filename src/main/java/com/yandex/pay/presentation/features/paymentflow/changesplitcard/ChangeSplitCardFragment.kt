/*
 * Shows a screen for changing the card used for split payments, drawing a card icon and cancel and
 * confirm buttons from the current state. Button clicks go to the screen's view model, which
 * answers with new states for render and with side effects for handleSideEffect. Both view models
 * are built from one component retained on the change-split-card nav graph's back stack entry. The
 * screen view model lives in the fragment, while navViewModel lives on that graph entry and so
 * outlives this fragment within the graph. Result side effects pass their value to navViewModel,
 * and Error and Success send a CreditSplitCardSettingResult through dispatchResult.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.creditsplit.CreditSplitCardSettingResult
import com.yandex.pay.bolt.R
import com.yandex.pay.bolt.databinding.YpayFragmentChangeSplitCardBinding
import com.yandex.pay.core.widgets.buttons.ButtonState
import unnamed.AssistedSavedStateViewModelFactory
import unnamed.AssistedViewModelFactory
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.ChangeSplitCardComponent
import unnamed.ChangeSplitCardSideEffect
import unnamed.ChangeSplitCardState
import unnamed.ComponentEntryPoints
import unnamed.ComponentHolderEntryPoint
import unnamed.ParentComponentProvider
import unnamed.PaymentComponent
import unnamed.SettingResultSender
import unnamed.formatIcon
import unnamed.getDefaultIcon
import unnamed.iconStyle
import unnamed.retainedComponent
import unnamed.setIconText
import com.yandex.pay.core.mvi.viewmodel.viewBinding

class ChangeSplitCardFragment :
    BaseFragment<ChangeSplitCardState, ChangeSplitCardSideEffect>(R.layout.ypay_fragment_change_split_card),
    ParentComponentProvider,
    SettingResultSender {

    /**
     * Required by SettingResultSender; it starts as null and nothing in this class assigns it.
     */
    override var settingResult: CreditSplitCardSettingResult? = null

    /**
     * Built from the layout's generated bind function, so it can only be read while the fragment's
     * view exists.
     */
    val binding by viewBinding(YpayFragmentChangeSplitCardBinding::bind)

    // The view model is stored in this fragment, its factory comes from the component kept by the nav graph entry.
    override val viewModel by viewModels<ChangeSplitCardViewModel>(factoryProducer = {
        val component: ChangeSplitCardComponent by retainedComponent(
            findNavController().getBackStackEntry(R.id.nav_graph_change_split_card)
        ) {
            (ComponentEntryPoints.get(ComponentHolderEntryPoint::class.java, this).component() as PaymentComponent)
                .changeSplitCardComponentFactory()
                .create()
        }
        val factory: AssistedViewModelFactory = component.changeSplitCardViewModelFactory()
        AssistedSavedStateViewModelFactory(
            this,
            arguments,
            findNavController().A()?.h()
        ) { savedStateHandle ->
            when (factory) {
                is AssistedViewModelFactory.Simple -> factory.create()
                is AssistedViewModelFactory.WithSavedState -> factory.create(savedStateHandle)
            }
        }
    })

    // Shared with the rest of the nav graph: stored in the graph's back stack entry.
    val navViewModel by viewModels<NavGraphViewModel>(
        ownerProducer = { findNavController().getBackStackEntry(R.id.nav_graph_change_split_card) },
        factoryProducer = {
            val component: ChangeSplitCardComponent by retainedComponent(
                findNavController().getBackStackEntry(R.id.nav_graph_change_split_card)
            ) {
                (ComponentEntryPoints.get(ComponentHolderEntryPoint::class.java, this).component() as PaymentComponent)
                    .changeSplitCardComponentFactory()
                    .create()
            }
            val factory: AssistedViewModelFactory = component.navGraphViewModelFactory()
            AssistedSavedStateViewModelFactory(
                findNavController().getBackStackEntry(R.id.nav_graph_change_split_card),
                arguments,
                findNavController().A()?.h()
            ) { savedStateHandle ->
                when (factory) {
                    is AssistedViewModelFactory.Simple -> factory.create()
                    is AssistedViewModelFactory.WithSavedState -> factory.create(savedStateHandle)
                }
            }
        }
    )

    /**
     * Each helper checks the state type itself, so this method only fixes the order: icon, then
     * cancel, then confirm.
     */
    override fun render(state: ChangeSplitCardState) {
        renderIcon(state)
        renderCancelButton(state)
        renderConfirmButton(state)
    }

    private fun renderIcon(uiState: ChangeSplitCardState) {
        val target = binding.cardIcon
        // In Loading this branch does nothing, so the icon from the last Loaded state, or the
        // layout default, stays on screen.
        when (uiState) {
            is ChangeSplitCardState.Loaded -> {
                when (val icon = uiState.icon) {
                    // A Loaded state with no icon falls back to the card placeholder drawable
                    // instead of leaving the view empty.
                    null -> target.setImageDrawable(getDefaultIcon(target, R.drawable.ypay_ic_card_placeholder))
                    else -> setIconText(
                        target,
                        icon.formatIcon(target.resources.iconStyle())
                    )
                }
            }

            is ChangeSplitCardState.Loading -> Unit
        }
    }

    private fun renderConfirmButton(uiState: ChangeSplitCardState) {
        val target = binding.confirmButton
        // Loading leaves the confirm button untouched, so it keeps whatever text, mode and
        // listener it had before.
        when (uiState) {
            is ChangeSplitCardState.Loaded -> {
                // In the Loaded state the confirm button is given its text without the loader, then
                // switched to ENABLED below.
                target.state = target.state.copy(
                    text = getString(R.string.ypay_change_split_card_confirm),
                    isLoader = false
                )
                // The mode is set after the state copy, so the button ends up ENABLED even if the
                // copied state carried another mode.
                target.setMode(ButtonState.Mode.ENABLED)
                // The listener is set again on every Loaded render and replaces the earlier one,
                // so repeated renders never stack up clicks.
                target.setOnClickListener { viewModel.onConfirmClick() }
            }

            is ChangeSplitCardState.Loading -> Unit
        }
    }

    private fun renderCancelButton(uiState: ChangeSplitCardState) {
        val target = binding.cancelButton
        when (uiState) {
            is ChangeSplitCardState.Loaded -> {
                // Only the text is copied in; isLoader is not changed here, unlike on the confirm
                // button.
                target.state = target.state.copy(text = getString(R.string.ypay_change_split_card_cancel))
                target.setMode(ButtonState.Mode.ENABLED)
                target.setOnClickListener { viewModel.onCancelClick() }
            }

            is ChangeSplitCardState.Loading -> {
                // Only the cancel button shows LOADING, so while loading it is the sole control
                // that signals progress.
                target.setMode(ButtonState.Mode.LOADING)
            }
        }
    }

    /**
     * The when has no else branch, so any new side effect type will not compile until it gets a
     * branch here.
     */
    override fun handleSideEffect(sideEffect: ChangeSplitCardSideEffect): Unit = when (sideEffect) {
        is ChangeSplitCardSideEffect.Result -> {
            // The key is read but not forwarded; only the value is published.
            sideEffect.key
            // Null goes in as the first argument where the key could go, so listeners on
            // navViewModel receive only the value.
            navViewModel.setResult(null, sideEffect.value)
        }

        is ChangeSplitCardSideEffect.Error -> {
            handleError()
        }

        is ChangeSplitCardSideEffect.Success -> {
            handleSuccess()
        }
    }

    /**
     * Only the outcome is dispatched; confirm is not sent again.
     */
    private fun handleSuccess() {
        dispatchResult(CreditSplitCardSettingResult.Success)
    }

    /**
     * Error is handled as success is: only the Error result is dispatched.
     */
    private fun handleError() {
        dispatchResult(CreditSplitCardSettingResult.Error)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super.onViewCreated, so the base fragment finishes its own view setup
        // before this fragment is passed to attachResultListener.
        attachResultListener(this)
    }
}
