/*
 * Shows the card input screen inside the card input navigation flow, backed by two lazily created
 * view models. Every UI part the base fragment asks for (pages, header, footer, bottom, root)
 * comes from the card input view model. The new-card result and cancel go to a flow terminator
 * view model. That terminator is scoped to the flow's back stack entry rather than to this
 * fragment. Both factories take their DI component from that same back stack entry, so the flow's
 * graph must already be on the back stack when either model is first read.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import unnamed.AssistedViewModelFactory
import unnamed.BaseCardInputFragment
import unnamed.BottomDelegate
import unnamed.CardInputComponent
import unnamed.ComponentProvider
import unnamed.ComponentStore
import unnamed.DependenciesFinder
import unnamed.FooterDelegate
import unnamed.HeaderDelegate
import unnamed.NavGraphIds
import unnamed.NewCard
import unnamed.PagesDelegate
import unnamed.PaymentComponent
import unnamed.RootDelegate
import unnamed.ViewModelAssistedFactory

class CardInputReturnVariantFragment : BaseCardInputFragment() {

    /**
     * Scoped to this fragment by the default owner, so it is recreated when the fragment's view
     * model store is cleared.
     */
    private val cardInputViewModel: Lazy<CardInputFlowViewModel>

    /**
     * Scoped to the flow's back stack entry, so it outlives this fragment and any other fragment
     * in that graph that uses the same owner gets the same instance.
     */
    private val returnVariantViewModel: Lazy<FlowTerminatorViewModel>

    init {
        // Only Lazy holders are built here; findNavController and the factory producers run on
        // first access to value, which must happen after the fragment is attached.
        val navGraphId = NavGraphIds.cardInputFlow
        cardInputViewModel = viewModels<CardInputFlowViewModel>(
            factoryProducer = {
                // The DI component is kept in the navigation graph's back stack entry
                val component: CardInputComponent by ComponentStore.lazyComponent(
                    findNavController().getBackStackEntry(navGraphId)
                ) {
                    (DependenciesFinder.find(ComponentProvider::class.java, this).component() as PaymentComponent)
                        .cardInputComponentFactory()
                        .create()
                }
                val assistedFactory: ViewModelAssistedFactory = component.cardInputFlowViewModelFactory()
                AssistedViewModelFactory(
                    this,
                    arguments,
                    findNavController().currentBackStackEntry?.arguments
                ) { savedStateHandle ->
                    when (assistedFactory) {
                        is ViewModelAssistedFactory.Simple -> assistedFactory.create()
                        is ViewModelAssistedFactory.WithSavedState -> assistedFactory.create(savedStateHandle)
                    }
                }
            }
        )
        returnVariantViewModel = viewModels<FlowTerminatorViewModel>(
            ownerProducer = { findNavController().getBackStackEntry(navGraphId) },
            factoryProducer = {
                val component: CardInputComponent by ComponentStore.lazyComponent(
                    findNavController().getBackStackEntry(navGraphId)
                ) {
                    (DependenciesFinder.find(ComponentProvider::class.java, this).component() as PaymentComponent)
                        .cardInputComponentFactory()
                        .create()
                }
                val assistedFactory: ViewModelAssistedFactory = component.flowTerminatorViewModelFactory()
                AssistedViewModelFactory(
                    findNavController().getBackStackEntry(navGraphId),
                    arguments,
                    findNavController().currentBackStackEntry?.arguments
                ) { savedStateHandle ->
                    when (assistedFactory) {
                        is ViewModelAssistedFactory.Simple -> assistedFactory.create()
                        is ViewModelAssistedFactory.WithSavedState -> assistedFactory.create(savedStateHandle)
                    }
                }
            }
        )
    }

    fun getReturnVariantModel(): FlowTerminatorViewModel = returnVariantViewModel.value

    override fun getPages(): PagesDelegate = getCardInputViewModel()

    /**
     * Results bypass the card input model and go to the flow-scoped terminator.
     */
    override fun onNewCard(newCard: NewCard) = getReturnVariantModel().onNewCard(newCard)

    override fun onCancel() = getReturnVariantModel().onCancel()

    override fun getFooter(): FooterDelegate = getCardInputViewModel()

    override fun getHeader(): HeaderDelegate = getCardInputViewModel()

    override fun getBottom(): BottomDelegate = getCardInputViewModel()

    override fun getRoot(): RootDelegate = getCardInputViewModel()

    override fun getCardInputViewModel(): CardInputFlowViewModel {
        return cardInputViewModel.value
    }
}
