/*
 * Hosts the 3DS confirmation step as a full fragment whose view model also serves as its
 * StateHolder. The view model comes from a creator supplied by the dependency component retained
 * on the cards flow graph's back stack entry. That creator is wrapped in a
 * SavedStateHandleViewModelFactory fed by the fragment arguments and the back stack entry
 * arguments. The layout is inflated and set up in onCreateView, callbacks are wired in
 * onViewCreated, and isBackInterceptEnabled always returns true.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.yandex.pay.core.mvi.BaseFragment
import unnamed.BottomSheetFragmentHost
import unnamed.CardsFlowDependenciesComponent
import unnamed.CoreComponent
import unnamed.CoreComponentHolder
import unnamed.FragmentComponents
import unnamed.R
import unnamed.SavedStateHandleViewModelFactory
import unnamed.StateHolder
import unnamed.ViewModelCreator
import unnamed.retainComponent

internal class AddCardConfirm3DSFragment : BaseFragment(), BottomSheetFragmentHost {

    override val viewModel: AddCardConfirm3DSViewModel by viewModels(
        factoryProducer = {
            // The cards flow component lives on the back stack entry of the cards flow graph
            val component: CardsFlowDependenciesComponent by findNavController()
                .getBackStackEntry(R.id.cards_flow_graph)
                .retainComponent {
                    (FragmentComponents.find(CoreComponentHolder::class.java, this).coreComponent as CoreComponent)
                        .cardsFlowDependenciesComponentFactory()
                        .create()
                }
            val viewModelCreator = component.confirm3DSViewModelCreator()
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

    /**
     * Returns the same view model instance, so the first read of stateHolder triggers the lazy
     * view model creation.
     */
    override val stateHolder: StateHolder
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.card_binding_confirm_3ds_fragment, container, false)
            .also { setupFragmentView(fragment = this, view = it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFragmentCallbacks(fragment = this)
    }

    /**
     * Fixed at true; isBackInterceptEnabled below only reads it.
     */
    private val backInterceptEnabled: Boolean = true

    override fun isBackInterceptEnabled(): Boolean = backInterceptEnabled
}
