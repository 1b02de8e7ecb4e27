/*
 * Shows the user's cards in a RecyclerView, with an add-card row always placed first. Card clicks,
 * the add-card row, the back button and the bottom bar's main button all forward to the view
 * model. The view model is scoped to this fragment and comes from a component that is also
 * retained by this fragment. On each render the whole list is rebuilt from CardListState and
 * submitted to the adapter.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.databinding.YpayFragmentCardListBinding
import com.yandex.pay.core.widgets.buttons.ButtonModel
import unnamed.ArgumentsViewModelFactory
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.CardListAdapter
import unnamed.CardListComponent
import unnamed.DependencyLookup
import unnamed.LayoutIds
import unnamed.ParentComponent
import unnamed.ParentComponentProvider
import unnamed.R
import unnamed.ViewModelSource
import unnamed.retainedComponent
import unnamed.setViewType
import com.yandex.pay.core.mvi.viewmodel.viewBinding

internal class CardListFragment : BaseFragment<CardListState, Any>(LayoutIds.cardList) {

    /**
     * The binding is bound from the fragment's view, so it is usable only between onViewCreated
     * and the view's destruction.
     */
    private val binding: YpayFragmentCardListBinding by viewBinding(YpayFragmentCardListBinding::bind)

    /**
     * The adapter lives as long as the fragment instance. It is reattached to the RecyclerView
     * each time the view is created.
     */
    private val adapter = CardListAdapter(
        onCardSelected = ::onCardClick,
        onAddCardClicked = ::onAddCardClicked
    )

    /**
     * ownerProducer returning this scopes the view model to the fragment itself, not to a
     * navigation back stack entry. The view model is therefore created on first access and cleared
     * when the fragment is destroyed.
     */
    private val viewModelDelegate by viewModels<CardListViewModel>(
        ownerProducer = { this },
        factoryProducer = {
            // The component is kept by this fragment
            val component: CardListComponent by retainedComponent(this) {
                DependencyLookup.get(ParentComponentProvider::class.java, this)
                    .component<ParentComponent>()
                    .cardListComponent()
                    .build()
            }
            val initializer = component.initializer()

            ArgumentsViewModelFactory(
                owner = this,
                defaultArgs = arguments,
                backStackDefaultArgs = findNavController().currentBackStackEntry?.arguments,
                createViewModel = { handle -> viewModelCreator(initializer, handle) }
            )
        }
    )

    override val viewModel: CardListViewModel
        get() = viewModelDelegate

    /**
     * Chooses how the view model is obtained. An Instance source returns an existing view model. A
     * Factory source builds one from the saved-state handle.
     */
    private fun viewModelCreator(
        initializer: ViewModelSource,
        handle: SavedStateHandle
    ): ViewModel = when (initializer) {
        is ViewModelSource.Instance -> initializer.get()

        is ViewModelSource.Factory -> initializer.create(
            savedStateHandle = handle
        )
    }

    /**
     * Needs the binding, so it must only run after the view exists.
     */
    private fun setupViews() {
        binding.recyclerView.adapter = adapter
        binding.ypayBackButton.apply {
            setOnClickListener { viewModel.onBackClick() }
            setViewType(Button::class.java)
        }
        binding.bottomBar.apply {
            // The main button starts out enabled and is labelled with the select-card string.
            // Tapping it asks the view model to approve the current selection.
            updateMainButton(
                ButtonModel.ButtonState.ENABLED,
                getString(R.string.ypay_select_card),
                viewModel::approveCardSelection
            )
        }
    }

    private fun onCardClick(userCard: UserCard) {
        viewModel.onCardSelected(userCard)
    }

    private fun onAddCardClicked() {
        viewModel.onAddCard()
    }

    /**
     * Prepends the add-card item to the cards. For example, two cards give three rows with AddCard
     * at position 0, and an empty card list leaves only the add-card row.
     */
    override fun render(state: CardListState) {
        adapter.submitList(listOf(CardListAdapter.Item.AddCard) + state.cards)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super.onViewCreated so that the binding and the views are available.
        setupViews()
    }
}
