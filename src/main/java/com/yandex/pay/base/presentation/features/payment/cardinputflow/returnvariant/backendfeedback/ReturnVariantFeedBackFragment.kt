/*
 * Shows the return-variant feedback screen with its close button removed. A holder tied to the
 * returnVariantId back stack entry, created through the parent component's
 * returnVariantFeedBackComponent, supplies a ViewModelInitializer. A
 * SavedStateHandleViewModelFactory then calls it, passing the SavedStateHandle only for the
 * WithSavedState variant.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import unnamed.BaseContentFragment
import unnamed.DependencyLookup
import unnamed.NavIds
import unnamed.ParentComponent
import unnamed.ParentComponentProvider
import unnamed.ReturnInitializerHolder
import unnamed.SavedStateHandleViewModelFactory
import unnamed.ViewModelInitializer
import unnamed.createStateHolderLazy

/**
 * The view model is built lazily, on the first read of viewModel. At that moment
 * NavIds.returnVariantId must be on the back stack, otherwise getBackStackEntry throws
 * IllegalArgumentException.
 */
internal class ReturnVariantFeedBackFragment : BaseContentFragment() {

    // The initializer holder lives in the navigation graph's back stack entry.
    override val viewModel: ReturnVariantFeedBackViewModel
            by viewModels(
                factoryProducer = {
                    val holder: ReturnInitializerHolder by createStateHolderLazy(
                        findNavController().getBackStackEntry(NavIds.returnVariantId)
                    ) {
                        (DependencyLookup.find(ParentComponentProvider::class.java, this) as ParentComponentProvider<ParentComponent>)
                            .component()
                            .returnVariantFeedBackComponent()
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated, so any visibility the base class gives ypayClose is
        // overridden. GONE also removes the button's layout space, which INVISIBLE would keep.
        binding().ypayClose.visibility = View.GONE
    }
}
