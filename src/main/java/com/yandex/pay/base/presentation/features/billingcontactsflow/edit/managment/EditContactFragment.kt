/*
 * A screen that renders an EditContactState into a title, a main button, a remove icon and four
 * contact input fields. Clicks and text edits go straight to the view model, which returns new
 * states through render and one-off events through handleSideEffect. The view model is built from
 * a retained DI component and gets both the fragment arguments and the current back stack entry
 * arguments. Removal takes two steps: the ShowRemoveConfirmation side effect opens
 * ConfirmRemoveDialog on the child fragment manager. A true boolean posted there under
 * KEY_REMOVE_ACCEPTING then calls onRemoveAccepted.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentEditBillingContactBinding
import com.yandex.pay.base.presentation.views.contact.ContactEditText
import com.yandex.pay.core.widgets.buttons.MainButtonModel.MainButtonState
import unnamed.ArgumentsViewModelFactory
import unnamed.BaseComponent
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.ComponentHolder
import unnamed.ComponentLocator
import unnamed.ConfirmRemoveDialog
import unnamed.EditContactComponent
import unnamed.EditContactSideEffect
import unnamed.EditContactState
import unnamed.FieldError
import unnamed.ViewModelCreator
import unnamed.retainComponent
import unnamed.setRole
import unnamed.setVisible
import unnamed.toEmailRes
import unnamed.toPhoneRes
import com.yandex.pay.core.mvi.viewmodel.viewBinding

internal class EditContactFragment : BaseFragment<EditContactState, EditContactSideEffect>(R.layout.ypay_fragment_edit_billing_contact) {

    private val binding by viewBinding(YpayFragmentEditBillingContactBinding::bind)

    // The view model creator comes from the retained DI component of this screen.
    private val viewModel by viewModels<EditContactViewModel> {
        // This lambda runs only when viewModels first needs an instance. The component comes from
        // the ComponentHolder that ComponentLocator finds for this fragment. The cast to
        // BaseComponent throws if that holder supplies another type.
        val component: EditContactComponent by retainComponent(this) {
            (ComponentLocator.find(ComponentHolder::class.java, this).component() as BaseComponent)
                .editContactComponentFactory()
                .create()
        }
        val viewModelCreator: ViewModelCreator = component.editContactViewModelFactory()
        // The back stack entry arguments are null when the controller has no current entry. The
        // creator kind decides whether the saved state handle is passed on or ignored.
        ArgumentsViewModelFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.arguments,
        ) { savedStateHandle ->
            when (viewModelCreator) {
                is ViewModelCreator.Simple -> viewModelCreator.create()
                is ViewModelCreator.Saved -> viewModelCreator.create(savedStateHandle)
            }
        }
    }

    /**
     * BaseFragment reaches the view model only through this override, which returns the same
     * lazily created instance used by the click handlers.
     */
    override fun viewModel(): EditContactViewModel = viewModel

    /**
     * These strings are resolved on first use, which happens during render, so the fragment must
     * already be attached.
     */
    private val removeTitle by lazy { getString(R.string.ypay_edit_contact_remove_title) }
    private val removeButtonText by lazy { getString(R.string.ypay_edit_contact_remove_button) }
    private val createTitle by lazy { getString(R.string.ypay_edit_contact_create_title) }
    private val createButtonText by lazy { getString(R.string.ypay_edit_contact_create_button) }

    /**
     * The base render runs first, then each binder reads only the given state. Calling render
     * again with the same state reapplies the same values.
     */
    override fun render(state: EditContactState) {
        super.render(state)
        bindHeader(state)
        bindButton(state)
        bindInputs(state)
    }

    /**
     * A single isRemoving flag switches the title and button text together between the remove and
     * create variants. The remove icon is shown only in remove mode.
     */
    private fun bindHeader(state: EditContactState) {
        binding.ypayTitle.setIfChanged(
            if (state.isRemoving) removeTitle else createTitle,
        )
        val mainButtonText = if (state.isRemoving) removeButtonText else createButtonText
        // Copying the current button model keeps its other properties. The subtitle is cleared on
        // every render.
        binding.ypayMainButton.setState(binding.ypayMainButton.state.copy(text = mainButtonText, subtitle = null))
        binding.ypayRemoveIcon.setVisible(state.isRemoving)
    }

    /**
     * Text is assigned only when it differs, so repeated renders with an unchanged title do not
     * reset the TextView.
     */
    private fun TextView.setIfChanged(value: String) {
        if (text != value) {
            text = value
        }
    }

    private fun bindButton(state: EditContactState) {
        // Enabled and Ready both map to ENABLED, so the button looks the same in both. Only
        // Loading and Disabled change its style.
        val buttonState = when (state.buttonState) {
            EditContactState.ButtonState.Enabled -> MainButtonState.ENABLED
            EditContactState.ButtonState.Loading -> MainButtonState.LOADING
            EditContactState.ButtonState.Ready -> MainButtonState.ENABLED
            EditContactState.ButtonState.Disabled -> MainButtonState.DISABLED
        }
        binding.ypayMainButton.setButtonStyle(buttonState)
    }

    /**
     * Name and surname are built without an error argument, so they always take the State default.
     * For email and phone, a FieldError.Error becomes a message resolved through toEmailRes or
     * toPhoneRes, and None clears the message.
     */
    private fun bindInputs(state: EditContactState) {
        binding.nameField.setState(
            ContactEditText.State(
                text = state.name,
            )
        )

        binding.surnameField.setState(
            ContactEditText.State(
                text = state.surname,
            )
        )

        binding.emailField.setState(
            ContactEditText.State(
                text = state.email,
                error = when (val error = state.emailError) {
                    is FieldError.Error -> ContactEditText.Error.Message(
                        getString(error.failure.reason.toEmailRes())
                    )
                    is FieldError.None -> ContactEditText.Error.None
                },
            )
        )

        binding.phoneField.setState(
            ContactEditText.State(
                text = state.phone,
                error = when (val error = state.phoneError) {
                    is FieldError.Error -> ContactEditText.Error.Message(
                        getString(error.failure.reason.toPhoneRes())
                    )
                    is FieldError.None -> ContactEditText.Error.None
                },
            )
        )
    }

    override fun handleSideEffect(sideEffect: EditContactSideEffect) {
        when (sideEffect) {
            EditContactSideEffect.ShowRemoveConfirmation -> {
                // Each ShowRemoveConfirmation shows a fresh dialog on the child fragment manager.
                // That is the same manager whose result listener is set in onViewCreated.
                val dialog = ConfirmRemoveDialog()
                dialog.show(childFragmentManager, getString(R.string.ypay_edit_contact_remove_dialog_tag))
            }
            is EditContactSideEffect.Announce -> {
                val message = getString(sideEffect.messageRes)
                // The message goes to accessibility services only; nothing visible changes.
                binding.root.announceForAccessibility(message)
            }
            // Idle needs no action; it is listed so the when stays exhaustive.
            EditContactSideEffect.Idle -> Unit
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireContext and requireActivity throw when the fragment is detached, and runCatching
        // swallows that. With no focused view, a null token is passed to hideSoftInputFromWindow.
        runCatching {
            val inputMethodManager: InputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val focus = requireActivity().currentFocus
            inputMethodManager.hideSoftInputFromWindow(focus?.windowToken, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lambda calls viewModel() when clicked, so the view model is created on first access
        // at the latest.
        binding.ypayMainButton.setOnClickListener { viewModel().onSaveClick() }
        // The remove icon and the back control get a Button role too, so accessibility services
        // announce them as buttons.
        binding.ypayMainButton.setRole(Button::class.java)

        binding.ypayBackButton.setOnClickListener { viewModel().onBackClick() }
        binding.ypayBackButton.setRole(Button::class.java)

        binding.ypayRemoveIcon.setOnClickListener { viewModel().onRemoveClick() }
        binding.ypayRemoveIcon.setRole(Button::class.java)

        // The method references are bound to the current view model instance now, and each field
        // reports edits to its own handler.
        binding.nameField.setFieldHandler(viewModel()::onNameUpdated)
        binding.surnameField.setFieldHandler(viewModel()::onSurnameUpdated)
        binding.emailField.setFieldHandler(viewModel()::onEmailUpdated)
        binding.phoneField.setFieldHandler(viewModel()::onPhoneUpdated)
        // Only the email field is given the done IME action.
        binding.emailField.setDoneAction(isDoneAction = true)

        // isAccessibilityHeading exists from API 28 on, so older devices skip marking the title as
        // a heading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.ypayTitle.isAccessibilityHeading = true
        }

        // The listener is tied to this fragment's lifecycle. A missing key reads as false, so only
        // an explicit true triggers removal.
        childFragmentManager.setFragmentResultListener(KEY_REMOVE_ACCEPTING, this) { _, bundle ->
            val isSuccess = bundle.getBoolean(KEY_REMOVE_ACCEPTING, false)
            if (isSuccess) viewModel().onRemoveAccepted()
        }
    }
}

/**
 * The same string serves as both the fragment result request key and the boolean's key inside the
 * bundle.
 */
private const val KEY_REMOVE_ACCEPTING = "remove_accepting_key"
