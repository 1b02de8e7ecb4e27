/*
 * Shows the loading screen of the add-card flow. The view model is built lazily, on first access
 * to viewModel, by a factory from a component that is retained on the add-card navigation graph's
 * back stack entry rather than on this fragment. The component supplies a ViewModelSource, which
 * either hands over a ready-made view model or builds one from the saved-state handle. Android
 * calls onCreateView before onViewCreated, so the view is inflated and attached before
 * initFragment runs.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import unnamed.AddCardLoadingComponent
import unnamed.ArgumentsViewModelFactory
import unnamed.BaseComponentFragment
import unnamed.DependencyLookup
import unnamed.FragmentComponentHost
import unnamed.LayoutIds
import unnamed.NavGraphIds
import unnamed.ParentComponent
import unnamed.ParentComponentProvider
import unnamed.ViewModelSource
import unnamed.retainedComponent

internal class AddCardLoadingFragment : BaseComponentFragment(), FragmentComponentHost {

    /**
     * The factory producer runs only when the view model is first created. It resolves the
     * retained component, takes its initializer, and wraps both in a factory fed with the fragment
     * arguments and the current back stack entry's arguments.
     */
    private val viewModelDelegate by viewModels<AddCardLoadingViewModel>(
        factoryProducer = {
            // The component is kept by the back stack entry of the add-card navigation graph
            val component: AddCardLoadingComponent by retainedComponent(
                findNavController().getBackStackEntry(NavGraphIds.addCardGraph)
            ) {
                // The builder looks up the parent component through this fragment and builds the
                // loading subcomponent from it.
                DependencyLookup.get(ParentComponentProvider::class.java, this)
                    .component<ParentComponent>()
                    .addCardLoadingComponent()
                    .build()
            }
            val initializer = component.initializer()

            ArgumentsViewModelFactory(
                owner = this,
                defaultArgs = arguments,
                backStackDefaultArgs = findNavController().currentBackStackEntry?.arguments,
                createViewModel = { handle -> viewModelCreator(initializer, handle) }
            )
        }
    )

    /**
     * An Instance source returns its existing view model and ignores the handle. A Factory source
     * builds a new view model from the saved-state handle.
     */
    private fun viewModelCreator(
        initializer: ViewModelSource,
        handle: SavedStateHandle
    ): ViewModel = when (initializer) {
        is ViewModelSource.Instance -> initializer.get()
        is ViewModelSource.Factory -> initializer.create(handle)
    }

    override val viewModel: AddCardLoadingViewModel
        get() = viewModelDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attach lets the fragment manager add the view to the container itself.
        val view = inflater.inflate(LayoutIds.addCardLoading, container, false)
        attachFragmentView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the view is already in place when the fragment is set
        // up.
        initFragment()
    }
}
