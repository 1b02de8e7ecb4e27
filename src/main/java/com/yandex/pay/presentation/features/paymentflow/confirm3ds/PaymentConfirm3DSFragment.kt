/*
 * Hosts the payment confirmation 3DS screen and supplies its view model from a component scoped to
 * the payment-confirm 3DS navigation graph entry. The factory is built only when viewModel is
 * first read. It creates the component, reads its initializer, and wraps creation in a
 * SavedStateViewModelFactory that passes the saved-state handle only to the SavedState variant.
 */
package com.yandex.pay.presentation.features.paymentflow.confirm3ds

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import unnamed.AppComponent
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.BaseViewModel
import unnamed.DependencyLookup
import unnamed.NavIds
import unnamed.ParentComponentProvider
import unnamed.SavedStateViewModelFactory
import unnamed.ViewModelInitializer
import unnamed.stateLazy

internal class PaymentConfirm3DSFragment : BaseFragment() {

    override val viewModel: PaymentConfirmViewModel by viewModels(factoryProducer = {
        // The component lives as long as the navigation graph's back stack entry
        val component by stateLazy(findNavController().getBackStackEntry(NavIds.paymentConfirm3dsGraph)) {
            (DependencyLookup.findDependency(ParentComponentProvider::class.java, this).component as AppComponent)
                .paymentConfirm3dsComponentFactory()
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

    /**
     * Hands BaseFragment the same lazily created instance.
     */
    override fun screenViewModel(): BaseViewModel = viewModel
}
