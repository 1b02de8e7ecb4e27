/*
 * Shows the payment loading screen. The fragment gets its view model from a flow-scoped dependency
 * component and hands that view model back to its base class as the screen's feature.
 */
package com.yandex.pay.presentation.features.paymentflow.loading

import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import unnamed.BaseComponentFragment
import unnamed.ContainerIds
import unnamed.DependencyLookup
import unnamed.FeatureHolder
import unnamed.FlowComponent
import unnamed.ParentComponentProvider
import unnamed.SavedStateHandleViewModelFactory
import com.yandex.pay.di.sdk.SdkComponent
import unnamed.ViewModelInitializer
import unnamed.retainedComponent

internal class PaymentLoadingFragment : BaseComponentFragment() {

    /**
     * The factory is built lazily, on first access to viewModel. The factory gets the initializer
     * from the flow component and passes it the fragment arguments and the current back stack
     * entry's arguments. A Stateful initializer also receives the SavedStateHandle; a Simple one
     * is created without it.
     */
    override val viewModel: PaymentLoadingViewModel by viewModels(
        factoryProducer = {
            // The flow component lives as long as the flow's navigation graph entry.
            val component: FlowComponent by retainedComponent(
                findNavController().getBackStackEntry(ContainerIds.navHost),
            ) {
                (DependencyLookup.find(ParentComponentProvider::class.java, this).component as SdkComponent)
                    .flowComponentBuilder()
                    .build()
            }
            val initializer: ViewModelInitializer = component.paymentLoadingViewModelFactory()
            SavedStateHandleViewModelFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.arguments,
            ) { savedStateHandle: SavedStateHandle ->
                when (initializer) {
                    is ViewModelInitializer.Simple -> initializer.create()
                    is ViewModelInitializer.Stateful -> initializer.create(savedStateHandle)
                }
            }
        },
    )

    /**
     * The view model is itself the FeatureHolder, so the base class drives the screen through the
     * same instance this fragment created.
     */
    override fun getFeature(): FeatureHolder = viewModel
}
