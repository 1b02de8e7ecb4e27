/*
 * Builds the Confirm3DS screen's view model from an initializer supplied by a holder tied to a
 * navigation back stack entry. When viewModel is first read, the factory producer looks up the
 * parent component and asks its confirm3DSComponent for a holder. It then wraps the holder's
 * initializer in a SavedStateHandleViewModelFactory. That factory calls create with or without the
 * SavedStateHandle, depending on which initializer variant it gets.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.ConfirmInitializerHolder
import unnamed.DependencyLookup
import unnamed.NavIds
import unnamed.ParentComponent
import unnamed.ParentComponentProvider
import unnamed.SavedStateHandleViewModelFactory
import unnamed.ViewModelInitializer
import unnamed.createStateHolderLazy

/**
 * The factory producer runs only on the first read of viewModel. At that moment
 * NavIds.confirm3dsId must be on the back stack, because getBackStackEntry throws
 * IllegalArgumentException when it is absent.
 */
internal class Confirm3DSFragment : BaseFragment() {
    // The initializer holder lives in the navigation graph's back stack entry.
    override val viewModel: Confirm3DSViewModel by viewModels(
        factoryProducer = {
            val holder: ConfirmInitializerHolder by createStateHolderLazy(
                findNavController().getBackStackEntry(NavIds.confirm3dsId)
            ) {
                (DependencyLookup.find(ParentComponentProvider::class.java, this) as ParentComponentProvider<ParentComponent>)
                    .component()
                    .confirm3DSComponent()
                    .createHolder()
            }
            val initializer: ViewModelInitializer = holder.initializer()
            SavedStateHandleViewModelFactory(
                this,
                arguments,
                findNavController().A()?.h(),
            ) { savedStateHandle ->
                when (initializer) {
                    is ViewModelInitializer.Simple -> initializer.create()
                    is ViewModelInitializer.WithSavedState -> initializer.create(savedStateHandle)
                }
            }
        },
    )
}
