/*
 * Shows wizard settings as a vertical list and passes item selection, back and save to
 * WizardSettingsViewModel. Selection, save and start also hand the view model a Context. The view
 * model comes from the settings component created by the parent component, like the user settings
 * screen. Its factory variant decides whether it gets a SavedStateHandle. onViewCreated attaches
 * the adapter, layout manager and button listeners before calling onStart. Each rendered state
 * replaces the adapter's items, with no status check.
 */
package com.yandex.pay.base.presentation.features.usersettings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.DependencyLookup
import unnamed.LayoutIds
import unnamed.ParentComponent
import unnamed.ParentComponentProvider
import unnamed.StateHandleViewModelFactory
import unnamed.ViewModelFactory
import unnamed.WizardSettingsAdapter
import unnamed.WizardSettingsBinding
import unnamed.WizardSettingsState
import unnamed.componentLazy
import unnamed.setup
import com.yandex.pay.core.mvi.viewmodel.viewBinding

class WizardSettingsFragment : BaseFragment<WizardSettingsState, Any>(LayoutIds.ypay_fragment_user_wizard_settings) {

    private val binding by viewBinding(WizardSettingsBinding::bind)

    override val viewModel: WizardSettingsViewModel by viewModels {
        // The settings component is built from the parent component registered for this fragment
        val component by componentLazy {
            (DependencyLookup.findDependency(ParentComponentProvider::class.java, this).component as ParentComponent)
                .settingsComponentFactory()
                .create()
        }
        val factory: ViewModelFactory = component.wizardSettingsViewModelFactory()
        // The when chooses the construction path: Plain builds without saved state, and
        // WithSavedState gets the handle.
        StateHandleViewModelFactory(this, arguments, findNavController().A()?.h()) { savedStateHandle ->
            when (factory) {
                is ViewModelFactory.Plain -> factory.create()
                is ViewModelFactory.WithSavedState -> factory.createWithState(savedStateHandle)
            }
        }
    }

    /**
     * Uses Kotlin's default lazy, so the adapter is created once, on first read in onViewCreated.
     */
    private val adapter: WizardSettingsAdapter by lazy {
        createAdapter()
    }

    /**
     * Every state, whatever its contents, replaces the full item list.
     */
    override fun render(state: WizardSettingsState) {
        adapter.submitItems(state.items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ypayRecyclerContentWizardSettings.adapter = adapter
            // The vertical LinearLayoutManager is set here before setup() is called on the list.
            ypayRecyclerContentWizardSettings.layoutManager = LinearLayoutManager(requireContext())
            ypayRecyclerContentWizardSettings.setup()
            listFirstActionButton.setOnClickListener(::onBackButtonClick)
            listSecondActionButton.setOnClickListener(::onSaveButtonClick)
        }
        // Runs each time the view is created, so it runs again after the view is recreated, with a
        // fresh Context from requireContext.
        viewModel.onStart(requireContext())
    }

    private fun createAdapter(): WizardSettingsAdapter {
        return WizardSettingsAdapter(::handleItemSelected)
    }

    /**
     * The adapter reports only the item id; the Context the view model needs is added here.
     */
    private fun handleItemSelected(id: WizardSettingsItem.Id) {
        viewModel.onItemSelected(id, requireContext())
    }

    private fun onBackButtonClick(view: View) {
        viewModel.onBackClick()
    }

    private fun onSaveButtonClick(view: View) {
        viewModel.onSaveClick(requireContext())
    }
}
