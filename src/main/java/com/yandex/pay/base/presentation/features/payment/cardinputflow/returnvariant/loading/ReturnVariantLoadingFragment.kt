/*
 * Gives the return variant's loading screen its view model, built the first time it is read. The
 * viewModels delegate keeps the model in this fragment's store and asks ViewModelFactoryProvider
 * for a factory. The provider resolves a component scoped to the card input flow graph, gets the
 * loading factory from it and wraps it in a SavedStateViewModelFactory. ComponentProvider is the
 * source handed to the scoped lookup, and ViewModelCreator dispatches on the factory kind.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.BaseLoadingFragment
import unnamed.BaseLoadingViewModel
import unnamed.CardInputFlowComponent
import unnamed.DependencyLookup
import unnamed.NavigationIds
import unnamed.ParentComponent
import unnamed.ParentComponentProvider
import unnamed.SavedStateViewModelFactory
import unnamed.ScopedComponents
import unnamed.ViewModelFactory

class ReturnVariantLoadingFragment : BaseLoadingFragment() {

    /**
     * Lazy, so the fragment must be attached and the card input flow graph present when this is
     * first read. Null keeps the default extras producer.
     */
    override val viewModel by viewModels<ReturnVariantLoadingViewModel>(
        FragmentProvider(this),
        null,
        ViewModelFactoryProvider(this, NavigationIds.cardInputFlowGraph),
    )

    /**
     * Gives BaseLoadingFragment the same view model instance under its base type.
     */
    override val baseViewModel: BaseLoadingViewModel
        get() = viewModel

    /**
     * Returns this fragment as the ViewModelStore owner.
     */
    private class FragmentProvider(
        private val fragment: Fragment,
    ) : () -> Fragment {
        override operator fun invoke() = fragment
    }

    // Builds the factory from the component kept on the back stack entry of the given graph.
    private class ViewModelFactoryProvider(
        private val fragment: Fragment,
        private val graphId: Int,
    ) : () -> ViewModelProvider.Factory {
        override operator fun invoke(): ViewModelProvider.Factory {
            val component by ScopedComponents.lazyComponent(
                androidx.navigation.fragment.a.a(fragment).y(graphId),
                ComponentProvider(fragment),
            )
            // The cast throws ClassCastException if the scoped component is of another type.
            val factory = (component as CardInputFlowComponent).returnVariantLoadingViewModelFactory()
            return SavedStateViewModelFactory(
                fragment,
                fragment.arguments,
                androidx.navigation.fragment.a.a(fragment).A()?.h(),
                ViewModelCreator(factory),
            )
        }
    }

    /**
     * Finds the fragment's ParentComponentProvider and returns the object held in its scope. The
     * cast fails if that provider's component is not a ParentComponent.
     */
    private class ComponentProvider(private val fragment: Fragment) : () -> Any {
        override operator fun invoke(): Any =
            (DependencyLookup.find(ParentComponentProvider::class.java, fragment).component() as ParentComponent)
                .scope()
                .get()
    }

    private class ViewModelCreator(
        private val factory: ViewModelFactory,
    ) : (SavedStateHandle) -> ViewModel {
        /**
         * The when has no else branch, so every ViewModelFactory kind needs a branch here. Only
         * WithSavedState gets the SavedStateHandle.
         */
        override operator fun invoke(savedStateHandle: SavedStateHandle): ViewModel = when (val comp = factory) {
            is ViewModelFactory.Simple -> comp.create()
            is ViewModelFactory.WithSavedState -> comp.create(savedStateHandle)
        }
    }
}
