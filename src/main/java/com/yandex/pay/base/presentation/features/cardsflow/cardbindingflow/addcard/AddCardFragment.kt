/*
 * Runs a card-entry screen where the user types or scans a card number, expiry date and security
 * code and then submits them for binding. The input widgets pass each edit, focus change and touch
 * to AddCardViewModel. The view model sends back SingleAddCardState snapshots, which render draws,
 * and one-off AddCardSideEffect values, which handleSideEffect applies. Pressing a Ready button
 * that has text passes the collected card data to AddCardSharedViewModel. That view model lives on
 * the card binding graph's back stack entry, so it outlives this fragment. Both view models are
 * built from an AddCardComponent retained against that same graph entry.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SuccessCardBindingResult
import kotlinx.coroutines.launch
import unnamed.AddButtonState
import unnamed.AddCardComponent
import unnamed.AddCardSideEffect
import unnamed.AddCardStep
import unnamed.AddCardUiState
import unnamed.AssistedViewModelFactory
import unnamed.AssistedViewModelProviderFactory
import unnamed.BaseComponent
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.CardBindingResultSource
import unnamed.CardInputMode
import unnamed.CardInputOptionsState
import unnamed.CardNumberTextWatcher
import com.yandex.pay.core.di.components.ComponentFinder
import unnamed.ComponentOwner
import unnamed.ComponentRetainer
import unnamed.ExpirationDateTextWatcher
import unnamed.InsetsOwner
import unnamed.KeyboardUtils
import unnamed.LayoutIds
import unnamed.NavIds
import unnamed.SingleAddCardState
import unnamed.StringIds
import unnamed.TransitionsOwner
import unnamed.UserActionsMode
import unnamed.YpayFragmentAddcardBinding
import unnamed.bindCardSystem
import unnamed.buttonAction
import unnamed.cardErrorMessage
import unnamed.containerContentDescription
import unnamed.setAccessibilityClassName
import unnamed.setAccessibilityDisabled
import unnamed.setDisabled
import com.yandex.pay.core.mvi.viewmodel.viewBinding

internal class AddCardFragment : BaseFragment<SingleAddCardState, AddCardSideEffect>(LayoutIds.fragmentAddCard),
    TransitionsOwner, CardBindingResultSource {

    private val binding by viewBinding(YpayFragmentAddcardBinding::bind)

    /**
     * Scoped to this fragment. The factory gets the fragment arguments and the current back stack
     * entry's arguments, and the when calls create() with a SavedStateHandle only for the
     * WithSavedState factory variant.
     */
    override val viewModel: AddCardViewModel by viewModels(
        factoryProducer = {
            // The component is retained by the card binding graph's back stack entry
            val component: AddCardComponent by ComponentRetainer.retain(
                findNavController().getBackStackEntry(NavIds.cardBindingGraph)
            ) {
                (ComponentFinder.find(ComponentOwner::class.java, this).component as BaseComponent)
                    .addCardComponentFactory()
                    .create()
            }
            val factory: AssistedViewModelFactory = component.addCardViewModelFactory()
            AssistedViewModelProviderFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.arguments
            ) { savedStateHandle ->
                when (factory) {
                    is AssistedViewModelFactory.Plain -> factory.create()
                    is AssistedViewModelFactory.WithSavedState -> factory.create(savedStateHandle)
                }
            }
        }
    )

    /**
     * Both the owner and the provider factory are the card binding graph's back stack entry, so
     * every destination in that graph gets the same instance. getBackStackEntry throws if that
     * graph is not on the back stack, so read this only while the fragment is inside the graph.
     */
    private val sharedViewModel: AddCardSharedViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(NavIds.cardBindingGraph) },
        factoryProducer = {
            val component: AddCardComponent by ComponentRetainer.retain(
                findNavController().getBackStackEntry(NavIds.cardBindingGraph)
            ) {
                (ComponentFinder.find(ComponentOwner::class.java, this).component as BaseComponent)
                    .addCardComponentFactory()
                    .create()
            }
            val factory: AssistedViewModelFactory = component.sharedViewModelFactory()
            AssistedViewModelProviderFactory(
                findNavController().getBackStackEntry(NavIds.cardBindingGraph),
                arguments,
                findNavController().currentBackStackEntry?.arguments
            ) { savedStateHandle ->
                when (factory) {
                    is AssistedViewModelFactory.Plain -> factory.create()
                    is AssistedViewModelFactory.WithSavedState -> factory.create(savedStateHandle)
                }
            }
        }
    )

    /**
     * This screen never supplies a success binding result itself.
     */
    override fun successResult(): SuccessCardBindingResult? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTransitions(this)
        // The scanned number and date are written into the fields first. Any text watcher
        // callbacks caused by those writes therefore reach the view model before onNfcResult.
        viewModel.observeNfcResult(this) { result ->
            binding.cardInputView.apply {
                cardNumberInput.setCardNumberIfNew(result.cardNumber)
                cardExpirationDateInput.setTextIfNew(result.date)
            }

            viewModel.onNfcResult(result)
        }

        // Set up input listeners
        binding.apply {
            cardInputView.apply {
                // Card number
                cardNumberInput.binding.etCardNumber.addTextChangedListener(CardNumberTextWatcher(viewModel))
                // Only ACTION_DOWN is reported, so each gesture notifies the view model once.
                // Returning false leaves the event unconsumed, and the container still handles the
                // touch normally.
                cardNumberInput.binding.cardNumberContainer.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        viewModel.onCardNumberTouched()
                    }

                    false
                }

                // Card date
                cardExpirationDateInput.apply {
                    init()

                    binding.etExpirationDate.addTextChangedListener(ExpirationDateTextWatcher(viewModel))
                    binding.etExpirationDate.setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) viewModel.onExpirationDateFocused()
                    }
                }

                // Card CVV
                cardCvvInput.apply {
                    init()

                    binding.ypayCvnInputText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                        override fun afterTextChanged(p0: Editable?) {
                            // Sends the whole current text on every change, not the delta.
                            viewModel.onCvvChanged(p0.toString())
                        }

                    })

                    binding.ypayCvnInputText.setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) viewModel.onCvvFocused()
                    }
                }
            }

            ypayBackButton.setOnClickListener {
                viewModel.onBackClicked()
            }

            // Makes accessibility services announce the back control as a button.
            ypayBackButton.setAccessibilityClassName(Button::class.java)

            // Touches are only reported while the loading overlay is visible. Otherwise they pass
            // through without notifying the view model.
            root.setInterceptTouchListener {
                if (gLoadingContent.isShowing()) {
                    viewModel.onInterceptedTouch()
                }
            }
        }
    }

    /**
     * Runs on every state snapshot, so every view property set here must be derived from the state
     * alone. The lock state is applied before the per-step branch below.
     */
    override fun render(singleAddCardState: SingleAddCardState) {
        val addCardState = singleAddCardState.value

        updateLockState(addCardState.addCardState)

        setupCardInputOptions(addCardState.cardInputOptionsState)

        updateSubmitButton(addCardState)

        binding.cardInputView.apply {
            setSecurityCodeType(addCardState.bankCardUi.securityCodeType)

            // Editing uses regular input, opens the keyboard and shows the security code field.
            // Masked and Submitting both switch to masked input. Only Submitting applies the
            // user-actions lock, and it is the only step that does not refresh the move-to-system
            // action.
            when (val cardNumberInputState = addCardState.addCardState) {
                is AddCardStep.Editing -> {
                    bindUiData(addCardState.bankCardUi)
                    setOnMoveToSystem(resolveAction(addCardState))
                    setInputMode(CardInputMode.REGULAR)
                    showKeyboard()
                    showSecurityCodeInput()
                }
                is AddCardStep.Masked -> {
                    bindUiData(addCardState.bankCardUi)
                    setInputMode(CardInputMode.MASKED)
                    setOnMoveToSystem(resolveAction(addCardState))
                    showActiveUi()
                }
                is AddCardStep.Submitting -> {
                    setInputMode(CardInputMode.MASKED)
                    bindUiData(addCardState.bankCardUi)
                    applyUserActionsLock(cardNumberInputState.block)
                    showActiveUi()
                }
            }
        }

        // INVISIBLE rather than GONE keeps the error line's space in the layout when there is no
        // message.
        binding.tvCardError.apply {
            val errorMessage = this@AddCardFragment.cardErrorMessage(addCardState.bankCardUi)
            if (errorMessage != null) {
                text = errorMessage
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
        }

        binding.cardInputView.bindCardSystem(addCardState.bankCardUi)

        // The overlay shows only while the hint is not dismissed and the input options state is
        // true. For example, once isDismissed becomes true the overlay hides regardless of the
        // options state. show() is skipped when the overlay is already visible, so repeated
        // renders do not call it again.
        if (!addCardState.hintState.isDismissed && addCardState.cardInputOptionsState.state) {
            if (binding.gLoadingContent.visibility != View.VISIBLE) binding.gLoadingContent.show()
        } else {
            binding.gLoadingContent.hide()
        }
    }

    /**
     * Side effects are one-off commands, unlike render, which redraws persistent state.
     */
    override fun handleSideEffect(sideEffect: AddCardSideEffect) {
        with(binding.cardInputView) {
            when (sideEffect) {
                is AddCardSideEffect.ResetInput -> resetInput()
                is AddCardSideEffect.FocusSecurityCode -> showSecurityCodeInput()
                is AddCardSideEffect.ShowLoader -> showLoader()
            }
        }
    }

    /**
     * The click listener is replaced on every render, so a click always uses the action from the
     * latest button state. A null action makes the click do nothing.
     */
    private fun updateSubmitButton(addCardUiState: AddCardUiState) {
        val addButtonState = addCardUiState.addButtonState
        val onClickListener = createStateAction(addButtonState)

        binding.btnActionButton.apply {
            setContainerContentDescription(addButtonState.containerContentDescription())

            state = state.copy(
                text = getSubmitButtonText(addCardUiState)
            )

            setOnClickListener {
                onClickListener?.invoke()
            }
        }
    }

    /**
     * Incomplete with isFullListShowed produces the same security-code prompt as
     * SecurityCodeRequired. Both fill in the name of the card's security code type.
     */
    private fun getSubmitButtonText(addCardUiState: AddCardUiState): String {
        return when (val addButtonState = addCardUiState.addButtonState) {
            is AddButtonState.Progress -> getString(StringIds.addCardProgress)
            is AddButtonState.Redirect -> getString(StringIds.addCardRedirect)
            is AddButtonState.Disabled -> getString(StringIds.addCardDisabled)
            is AddButtonState.Ready -> getString(StringIds.addCardReady)
            is AddButtonState.Incomplete -> if (addButtonState.isFullListShowed) {
                getString(StringIds.addCardEnterSecurityCode, getString(addCardUiState.bankCardUi.securityCodeType))
            } else {
                getString(StringIds.addCardIncomplete)
            }
            is AddButtonState.SecurityCodeRequired -> getString(
                StringIds.addCardEnterSecurityCode,
                getString(addCardUiState.bankCardUi.securityCodeType)
            )
        }
    }

    /**
     * Only LOCK_USER_ACTIONS does anything: it hides the keyboard and clears focus so no field
     * keeps taking input while locked.
     */
    private fun applyUserActionsLock(block: UserActionsMode) {
        binding.apply {
            when (block) {
                UserActionsMode.USER_INPUT -> Unit // no-op
                UserActionsMode.LOCK_USER_ACTIONS -> {
                    KeyboardUtils.hideKeyboard(this.root)
                    cardInputView.clearFocus()
                }
            }
        }
    }

    /**
     * The insets wait runs in the view lifecycle scope, so it is cancelled when the view is
     * destroyed. The host activity must implement InsetsOwner, or the cast throws.
     */
    private fun setupCardInputOptions(cardInputOptionsState: CardInputOptionsState) {
        binding.cardInputView.setup(
            state = cardInputOptionsState.state,
            onInsetsCollectionStarted = {
                viewLifecycleOwner.lifecycleScope.launch {

                    (requireActivity() as InsetsOwner)
                        .insetsProvider()
                        .awaitInsets { viewModel.onInsetsApplied() }
                }
            }
        )
    }

    /**
     * Locked only for Submitting with LOCK_USER_ACTIONS. For example, Submitting with USER_INPUT
     * leaves the inputs and back button enabled.
     */
    private fun updateLockState(addCardState: AddCardStep) {
        val isLocked = addCardState is AddCardStep.Submitting &&
                addCardState.block == UserActionsMode.LOCK_USER_ACTIONS

        binding.cardInputView.setLocked(isLocked)

        with(binding) {
            ypayBackButton.setDisabled(isLocked)
            ypayCardInputStateTextView.setAccessibilityDisabled(isLocked)
        }
    }

    /**
     * For Ready with non-null text, the returned lambda runs the state's own action first and then
     * asks the shared view model to bind the collected card data. Every other state returns its
     * plain button action, which may be null.
     */
    private fun createStateAction(addButtonUiState: AddButtonState): (() -> Unit)? {
        return if (addButtonUiState is AddButtonState.Ready && addButtonUiState.text != null) {
            {
                addButtonUiState.buttonAction()?.invoke()
                sharedViewModel.bindCard(viewModel.collectCardData())
            }
        } else {
            addButtonUiState.buttonAction()
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including returns to this screen from another one.
        viewModel.onScreenResumed()
    }

    /**
     * Supplies the move-to-system action for the Editing and Masked steps. Redirect uses its click
     * action. Ready marked unsupported goes through createStateAction, so it also binds the card
     * when its text is non-null. Every other state gets null.
     */
    private fun resolveAction(state: AddCardUiState): (() -> Unit)? = when {
        state.addButtonState is AddButtonState.Redirect -> (state.addButtonState as AddButtonState.Redirect).clickAction
        (state.addButtonState is AddButtonState.Ready && (state.addButtonState as AddButtonState.Ready).isUnsupported) -> {
            createStateAction(state.addButtonState)
        }
        else -> null
    }
}
