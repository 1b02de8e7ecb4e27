/*
 * Shows a bottom-sheet form for a billing phone and/or email, drawing each screen from
 * CreateBillingContactViewModel state and sending field edits and button clicks back to it. The
 * view model is built from a retained component found through DependencyLookup, via a saved-state
 * factory given the fragment arguments and the current back stack entry's arguments. Each render
 * sets the button, fields and heading from one state object. A ContactCreated side effect closes
 * the sheet with SuccessCreateContactResult, and a child fragment result under
 * "remove_accepting_key" is passed on to the view model.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentCreateBillingContactBinding
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.SuccessCreateContactResult
import com.yandex.pay.base.presentation.views.contact.ContactEditText
import com.yandex.pay.core.widgets.buttons.MainButtonModel
import unnamed.BaseStateFragment
import unnamed.BottomSheetHost
import unnamed.BottomSheetResultHost
import unnamed.ComponentProvider
import unnamed.CreateBillingContactComponent
import unnamed.CreateBillingContactSideEffect
import unnamed.CreateBillingContactState
import unnamed.DependencyLookup
import unnamed.FieldValidation
import unnamed.PayComponent
import unnamed.StateHandleViewModelFactory
import unnamed.ViewModelCreator
import unnamed.emailErrorRes
import unnamed.phoneErrorRes
import unnamed.retainedComponent
import unnamed.setAccessibilityClass
import com.yandex.pay.core.mvi.viewmodel.viewBinding

/**
 * Presents billing contact creation screen.
 */
internal class CreateBillingContactFragment :
    BaseStateFragment<CreateBillingContactState, CreateBillingContactSideEffect>(R.layout.ypay_fragment_create_billing_contact),
    BottomSheetHost,
    BottomSheetResultHost<SuccessCreateContactResult> {

    private val binding by viewBinding(YpayFragmentCreateBillingContactBinding::bind)

    /**
     * The factory lambda runs only when viewModel is first read, so findNavController inside it
     * needs the fragment to be inside a NavHost by then, or it throws.
     */
    override val viewModel: CreateBillingContactViewModel by viewModels {
        val component: CreateBillingContactComponent by retainedComponent(this) {
            (DependencyLookup.find(ComponentProvider::class.java, this).component as PayComponent)
                .createBillingContactComponentFactory()
                .create()
        }
        val creator: ViewModelCreator = component.viewModelFactory()
        // Only Assisted creators receive the SavedStateHandle; Simple creators build the view
        // model without it.
        StateHandleViewModelFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.arguments,
        ) { savedStateHandle ->
            when (creator) {
                is ViewModelCreator.Simple -> creator.create()
                is ViewModelCreator.Assisted -> creator.create(savedStateHandle)
            }
        }
    }

    override var contactResult: SuccessCreateContactResult? = null

    /**
     * The three updates read separate parts of the state, so their order does not change the
     * result.
     */
    override fun render(state: CreateBillingContactState) {
        super.render(state)
        updateButtonState(state = state)
        updateContactFields(state = state)
        updateHeading(state)
    }

    /**
     * Visibility and field state are set independently, so a hidden field still gets its value and
     * validation on every render.
     */
    private fun updateContactFields(state: CreateBillingContactState) = with(binding) {
        phone.isVisible = state.isPhoneVisible
        email.isVisible = state.isEmailVisible
        // An Invalid result turns its error type into a string resource through phoneErrorRes and
        // resolves it with getString; Valid clears the error.
        phone.setState(
            ContactEditText.State(
                currentValue = state.phone,
                result = when (val validationState = state.phoneValidation) {
                    is FieldValidation.Invalid -> ContactEditText.Validation.Error(
                        getString(phoneErrorRes(validationState.error.type))
                    )

                    is FieldValidation.Valid -> ContactEditText.Validation.Valid
                },
            )
        )
        email.setState(
            ContactEditText.State(
                currentValue = state.email,
                result = when (val validationState = state.emailValidation) {
                    is FieldValidation.Invalid -> ContactEditText.Validation.Error(getString(emailErrorRes(validationState.error.type)))
                    is FieldValidation.Valid -> ContactEditText.Validation.Valid
                },
            )
        )
    }

    /**
     * Completed maps to ENABLED just like Idle, so the button is clickable again after completion;
     * only Disabled blocks it and Loading shows progress.
     */
    private fun updateButtonState(state: CreateBillingContactState) = binding.ypayMainButton.setState(
        when (state.buttonState) {
            CreateBillingContactState.ButtonState.Idle -> MainButtonModel.State.ENABLED
            CreateBillingContactState.ButtonState.Loading -> MainButtonModel.State.LOADING
            CreateBillingContactState.ButtonState.Completed -> MainButtonModel.State.ENABLED
            CreateBillingContactState.ButtonState.Disabled -> MainButtonModel.State.DISABLED
        }
    )

    private fun updateHeading(state: CreateBillingContactState) {
        // Phone only gives the phone title, email only gives the email title, and both visible or
        // both hidden fall through to the general title.
        binding.heading.text = when {
            state.isPhoneVisible && !state.isEmailVisible -> {
                requireContext().getString(R.string.ypay_billing_contact_phone_title)
            }

            !state.isPhoneVisible && state.isEmailVisible -> {
                requireContext().getString(R.string.ypay_billing_contact_email_title)
            }

            else -> {
                requireContext().getString(R.string.ypay_billing_contact_title)
            }
        }
    }

    override fun onSideEffect(sideEffect: CreateBillingContactSideEffect) {
        when (sideEffect) {
            // Cancelled and ShowError change nothing on this screen.
            CreateBillingContactSideEffect.Cancelled,
            is CreateBillingContactSideEffect.ShowError,
            -> {
                // no op.
            }

            // Passes the result to the sheet host and closes the sheet.
            CreateBillingContactSideEffect.ContactCreated -> dismissWithBottomSheetResult(this, SuccessCreateContactResult)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireContext and requireActivity throw once the fragment is detached, so runCatching
        // swallows that case; with no focused view the token is null.
        runCatching {
            // also hide soft keyboard if any
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment as the sheet host before the click handlers below can trigger a
        // dismissal.
        registerSheetHost(this)
        binding.ypayMainButton.setOnClickListener { viewModel.onContinueClicked() }
        binding.ypayMainButton.setAccessibilityClass(Button::class.java)
        binding.ypayBackButton.setOnClickListener { viewModel.onBackClicked() }
        binding.ypayBackButton.setAccessibilityClass(Button::class.java)
        binding.phone.setFieldHandler(viewModel::onPhoneUpdated)
        binding.email.setFieldHandler(viewModel::onEmailUpdated)
        binding.email.setDoneAction(true)
        // setAccessibilityHeading exists only from API 28 (P), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.heading.setAccessibilityHeading(true)
        }
        // The listener is scoped to this fragment's lifecycle on the child manager. A bundle
        // without the key reads as false and is ignored, so only an explicit true reaches the view
        // model.
        childFragmentManager.setFragmentResultListener("remove_accepting_key", this) { _, result ->
            if (result.getBoolean("remove_accepting_key", false)) {
                viewModel.onRemoveAcceptingKey()
            }
        }
    }
}
