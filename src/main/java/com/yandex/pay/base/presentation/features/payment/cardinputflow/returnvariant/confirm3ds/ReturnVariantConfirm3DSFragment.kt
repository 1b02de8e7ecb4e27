/*
 * Gives the return variant's 3-D Secure confirmation screen its view model, created lazily through
 * a chain of small producer objects. On first access, viewModels uses this fragment as the store
 * owner and calls ViewModelFactoryProvider. That provider gets a component scoped to the card
 * input flow graph, takes the confirmation factory from it and wraps it in a
 * SavedStateViewModelFactory. ViewModelCreator then picks the create call that matches the factory
 * kind.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.BaseConfirm3DSFragment
import unnamed.BaseConfirm3DSViewModel
import unnamed.CardInputFlowComponent
import unnamed.DependencyLookup
import unnamed.NavigationIds
import unnamed.ParentComponent
import unnamed.ParentComponentProvider
import unnamed.SavedStateViewModelFactory
import unnamed.ScopedComponents
import unnamed.ViewModelFactory

class ReturnVariantConfirm3DSFragment : BaseConfirm3DSFragment() {

    /**
     * Resolved on first access, so the fragment must be attached and the card input flow graph
     * present by then. The null argument leaves the extras producer at its default.
     */
    override val viewModel by viewModels<ReturnVariantConfirm3DSViewModel>(
        FragmentProvider(this),
        null,
        ViewModelFactoryProvider(this, NavigationIds.cardInputFlowGraph),
    )

    /**
     * Gives the base class the same instance under its base type.
     */
    override val baseViewModel: BaseConfirm3DSViewModel
        get() = viewModel

    /**
     * Owner producer that returns this fragment, so the model is stored in the fragment's own
     * ViewModelStore.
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
            // Throws ClassCastException if the scoped component is not a CardInputFlowComponent.
            val factory = (component as CardInputFlowComponent).returnVariantConfirm3DSViewModelFactory()
            return SavedStateViewModelFactory(
                fragment,
                fragment.arguments,
                androidx.navigation.fragment.a.a(fragment).A()?.h(),
                ViewModelCreator(factory),
            )
        }
    }

    /**
     * Finds the ParentComponentProvider for the fragment and returns what its scope holds. The
     * cast throws if the provider's component is not a ParentComponent.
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
         * This when has no else branch, so adding a kind to ViewModelFactory requires a branch
         * here. Simple ignores the handle, and WithSavedState receives it.
         */
        override operator fun invoke(savedStateHandle: SavedStateHandle): ViewModel = when (val comp = factory) {
            is ViewModelFactory.Simple -> comp.create()
            is ViewModelFactory.WithSavedState -> comp.create(savedStateHandle)
        }
    }
}
