/*
 * Shows a bottom sheet whose view model is built lazily from a dependency component kept on the
 * cards flow graph's back stack entry. On first access to viewModel, the factory producer gets
 * that component through retainComponent, whose lambda builds it from the CoreComponent found
 * through FragmentComponents. It then asks the component for a creator and wraps it in a
 * SavedStateHandleViewModelFactory, which gets the fragment arguments and the current back stack
 * entry's arguments. The view is inflated and set up in onCreateView, and callbacks are wired in
 * onViewCreated.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import unnamed.BaseBottomSheetFragment
import unnamed.BottomSheetFragmentHost
import unnamed.CardsFlowDependenciesComponent
import unnamed.CoreComponent
import unnamed.CoreComponentHolder
import unnamed.FragmentComponents
import unnamed.R
import unnamed.SavedStateHandleViewModelFactory
import unnamed.ViewModelCreator
import unnamed.retainComponent

class BottomSheetBackendFeedBackFragment : BaseBottomSheetFragment(),
    BottomSheetFragmentHost {

    override val viewModel: BackendFeedBackViewModel by viewModels(
        factoryProducer = {
            // The cards flow component lives on the back stack entry of the cards flow graph
            val component: CardsFlowDependenciesComponent by findNavController()
                .getBackStackEntry(R.id.cards_flow_graph)
                .retainComponent {
                    (FragmentComponents.find(CoreComponentHolder::class.java, this).coreComponent as CoreComponent)
                        .cardsFlowDependenciesComponentFactory()
                        .create()
                }
            val viewModelCreator = component.backendFeedBackViewModelCreator()
            SavedStateHandleViewModelFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.arguments,
            ) { savedStateHandle ->
                when (viewModelCreator) {
                    is ViewModelCreator.Simple -> viewModelCreator.create()
                    is ViewModelCreator.WithSavedState -> viewModelCreator.create(savedStateHandle)
                }
            }
        },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false, so the inflated view is returned and the container attaches it
        // later.
        return inflater.inflate(
            R.layout.bottom_sheet_hub_layout,
            container,
            false
        ).also { setupFragmentView(fragment = this, view = it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so callbacks attach to the view already inflated and set
        // up in onCreateView.
        setupFragmentCallbacks(fragment = this)
    }
}
