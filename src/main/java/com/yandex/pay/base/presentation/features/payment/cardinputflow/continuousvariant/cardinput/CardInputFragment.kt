/*
 * Supplies the card input screen with two view models, both built from a component scoped to the
 * card input back stack entry. The screen's own view model backs every provider the base fragment
 * asks for, while a second view model, owned by that back stack entry, receives each new card.
 * Each factory checks which initializer variant it got and creates the view model either plainly
 * or with a saved state handle.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import unnamed.ActionProvider
import unnamed.BaseCardInputFragment
import unnamed.BaseComponent
import unnamed.Card
import unnamed.DependencyLookup
import unnamed.ErrorProvider
import unnamed.EventProvider
import unnamed.InitializerHolder
import unnamed.NavIds
import unnamed.ParentComponentProvider
import unnamed.SavedStateViewModelFactory
import unnamed.StateProvider
import unnamed.ValidationProvider
import unnamed.ViewModelInitializer
import unnamed.backStackEntryScope

internal class CardInputFragment : BaseCardInputFragment() {

    /**
     * Owned by this fragment through the default viewModels owner. The factory passes both the
     * fragment arguments and the current back stack entry arguments as defaults for the saved
     * state handle.
     */
    override val cardInputViewModel: CardInputViewModel by viewModels {
        val navId = NavIds.cardInput
        // The component lives as long as the card input back stack entry.
        val component: InitializerHolder by backStackEntryScope(findNavController().getBackStackEntry(navId)) {
            (DependencyLookup.find(ParentComponentProvider::class.java, this).provideComponent() as BaseComponent)
                .cardInputComponentBuilder()
                .build()
        }
        val initializer = component.cardInputViewModelInitializer()
        SavedStateViewModelFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.arguments,
        ) { savedStateHandle ->
            when (initializer) {
                is ViewModelInitializer.Plain -> initializer.create()
                is ViewModelInitializer.WithSavedState -> initializer.create(savedStateHandle)
            }
        }
    }

    /**
     * The ownerProducer ties this view model to the card input back stack entry rather than the
     * fragment. Any screen that asks for a view model from that entry gets the same instance until
     * the entry is popped.
     */
    val sharedViewModel: CardInputSharedViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(NavIds.cardInput) },
    ) {
        val navId = NavIds.cardInput
        // The component lives as long as the card input back stack entry.
        val component: InitializerHolder by backStackEntryScope(findNavController().getBackStackEntry(navId)) {
            (DependencyLookup.find(ParentComponentProvider::class.java, this).provideComponent() as BaseComponent)
                .cardInputComponentBuilder()
                .build()
        }
        val initializer = component.sharedViewModelInitializer()
        // The entry, not this fragment, is the saved state owner, so the shared view model's saved
        // state follows the entry's lifetime.
        SavedStateViewModelFactory(
            findNavController().getBackStackEntry(navId),
            arguments,
            findNavController().currentBackStackEntry?.arguments,
        ) { savedStateHandle ->
            when (initializer) {
                is ViewModelInitializer.Plain -> initializer.create()
                is ViewModelInitializer.WithSavedState -> initializer.create(savedStateHandle)
            }
        }
    }

    override fun takeNewCard(newCard: Card) {
        // Hands the new card to the entry-scoped view model, so the card outlives this fragment.
        sharedViewModel.setState(newCard)
    }

    override fun busCardInputError() {
    }

    /**
     * The state, action, event, error and validation providers all return the same fragment-scoped
     * view model instance.
     */
    override fun obtainStateProvider(): StateProvider = cardInputViewModel

    override fun obtainActionProvider(): ActionProvider = cardInputViewModel

    override fun obtainEventProvider(): EventProvider = cardInputViewModel

    override fun obtainErrorProvider(): ErrorProvider = cardInputViewModel
    override fun obtainValidationProvider(): ValidationProvider = cardInputViewModel
}
