/*
 * Shows a screen that loads a 3DS URL, passed in the fragment arguments, through its view model.
 * The view model comes from a factory that builds a dependency component tied to the bind-card 3DS
 * navigation graph entry and then creates the view model, with or without a saved-state handle,
 * depending on the initializer type. onCreateView inflates and attaches the layout, and
 * onViewCreated attaches the fragment before loading the URL.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import unnamed.AppComponent
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.BaseViewModel
import unnamed.DependencyLookup
import unnamed.LayoutIds
import unnamed.NavIds
import unnamed.ParentComponentProvider
import unnamed.RouterHost
import unnamed.SavedStateViewModelFactory
import unnamed.ViewModelInitializer
import unnamed.stateLazy

internal class BindCard3dsFragment : BaseFragment(), RouterHost {

    /**
     * The factory producer runs only on the first access to viewModel. getBackStackEntry throws if
     * the bind-card 3DS graph is not on the back stack.
     */
    override val viewModel: BindCard3dsViewModel by viewModels(factoryProducer = {
        // The component lives as long as the navigation graph's back stack entry
        val component by stateLazy(findNavController().getBackStackEntry(NavIds.bindCard3dsGraph)) {
            (DependencyLookup.findDependency(ParentComponentProvider::class.java, this).component as AppComponent)
                .bindCard3dsComponentFactory()
                .create()
        }
        val initializer = component.viewModelInitializer()
        SavedStateViewModelFactory(this, arguments, findNavController().A()?.h()) { savedStateHandle ->
            when (initializer) {
                is ViewModelInitializer.Default -> initializer.create()
                is ViewModelInitializer.SavedState -> initializer.create(savedStateHandle)
            }
        }
    })

    override fun screenViewModel(): BaseViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.bindCard3dsFragment, container, false)!!
        attachView(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachFragment(this)
        // Runs on every view creation, so a recreated view asks the view model to load the URL
        // again.
        loadArgumentUrl()
    }

    fun loadArgumentUrl() {
        // If there are no arguments, or the arguments have no "url3ds" string, nothing is loaded.
        arguments?.getString("url3ds")?.let { url ->
            viewModel.loadUrl(url)
        }
    }

    companion object
}
