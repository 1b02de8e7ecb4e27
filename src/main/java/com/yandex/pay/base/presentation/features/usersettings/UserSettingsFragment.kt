/*
 * Shows the user's settings as a list and forwards list clicks and the two action buttons to
 * UserSettingsViewModel. The view model is built from a settings component created by the parent
 * component found through DependencyLookup. Its factory variant decides whether the view model
 * receives a SavedStateHandle. The adapter is created on first use, in onViewCreated. Its
 * callbacks are method references on viewModel, so creating the adapter also resolves the view
 * model.
 */
package com.yandex.pay.base.presentation.features.usersettings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.DependencyLookup
import unnamed.LayoutIds
import unnamed.ParentComponent
import unnamed.ParentComponentProvider
import unnamed.SettingsAdapter
import unnamed.StateHandleViewModelFactory
import unnamed.UserSettingsBinding
import unnamed.ViewModelFactory
import unnamed.componentLazy
import unnamed.setup
import unnamed.unsafeLazy
import com.yandex.pay.core.mvi.viewmodel.viewBinding

class UserSettingsFragment : BaseFragment<UserSettingsState, Any>(LayoutIds.ypay_fragment_user_settings) {

    private val binding by viewBinding(UserSettingsBinding::bind)

    /**
     * This lambda runs only when viewModel is first read; a Plain factory ignores the handle
     * passed in, while a WithSavedState factory receives it.
     */
    override val viewModel: UserSettingsViewModel by viewModels {
        // The settings component is built from the parent component registered for this fragment
        val component by componentLazy {
            (DependencyLookup.findDependency(ParentComponentProvider::class.java, this).component as ParentComponent)
                .settingsComponentFactory()
                .create()
        }
        val factory: ViewModelFactory = component.userSettingsViewModelFactory()
        StateHandleViewModelFactory(this, arguments, findNavController().A()?.h()) { savedStateHandle ->
            when (factory) {
                is ViewModelFactory.Plain -> factory.create()
                is ViewModelFactory.WithSavedState -> factory.createWithState(savedStateHandle)
            }
        }
    }

    /**
     * Built on first access from onViewCreated; after that, the same adapter instance receives
     * every list update.
     */
    private val adapter: SettingsAdapter by unsafeLazy {
        createAdapter()
    }

    override fun render(state: UserSettingsState) {
        super.render(state)
        // While LOADING the adapter is left as is, so items from an earlier DATA state stay on
        // screen.
        when (state.status) {
            UserSettingsState.Status.LOADING -> {
                // Do Nothing
            }
            UserSettingsState.Status.DATA -> adapter.submitItems(state.items)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ypayRecyclerSettings.adapter = adapter
            ypayRecyclerSettings.setup()
            // The first button means back and the second means apply.
            listFirstActionButton.setOnClickListener(::onFirstButtonClick)
            listSecondActionButton.setOnClickListener(::onSecondButtonClick)
        }
    }

    private fun createAdapter(): SettingsAdapter {
        return SettingsAdapter(viewModel::onListItemClick, viewModel::onWizardSettingsClick)
    }

    private fun onFirstButtonClick(view: View) {
        viewModel.onBackClick()
    }

    private fun onSecondButtonClick(view: View) {
        viewModel.onApplyClick()
    }
}
