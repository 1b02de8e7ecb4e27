/*
 * Shows a searchable list of banks and forwards the user's choices to a view model. The view model
 * is built lazily from a component tied to the bank selection navigation graph. render receives
 * BankSelectionState and switches the views by its type. onViewCreated wires the list adapter,
 * search field, retry area and confirm button, then asks the view model to load banks. Bank taps,
 * search text, retry and confirm each become a view model call, and the resulting states come back
 * through render.
 */
package com.yandex.pay.presentation.features.paymentflow.bankselection

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.yandex.pay.base.presentation.features.payment.sbp.SelectedBankIdResult
import com.yandex.pay.base.presentation.views.contact.ContactEditText
import com.yandex.pay.bolt.R
import com.yandex.pay.bolt.databinding.YpayFragmentBankSelectionBinding
import unnamed.BankListAdapter
import unnamed.BankListEntry
import unnamed.BankListSection
import unnamed.BankSelectionComponent
import unnamed.BankSelectionComponentOwner
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.DependencyLookup
import unnamed.FragmentHostAware
import unnamed.FragmentHostCallbacks
import unnamed.NavArgsViewModelFactory
import unnamed.ParentComponentProvider
import unnamed.SelectedBankIdProvider
import unnamed.ViewModelAssistedFactory
import unnamed.lazyComponent
import unnamed.plusNotNull
import com.yandex.pay.core.mvi.viewmodel.viewBinding

internal class BankSelectionFragment : BaseFragment<BankSelectionState, Any>(R.layout.ypay_fragment_bank_selection),
    FragmentHostAware,
    SelectedBankIdProvider {
    private val binding by viewBinding(YpayFragmentBankSelectionBinding::bind)
    override val selectedBankId: SelectedBankIdResult = SelectedBankIdResult.Cancelled

    // The view model's dependencies come from a component scoped to the navigation graph's back stack entry.
    override val viewModel: BankSelectionViewModel by viewModels {
        // The parent component comes from DependencyLookup and is cast to
        // BankSelectionComponentOwner, so the cast throws if that component is of another type.
        val component: BankSelectionComponent by lazyComponent(findNavController().getBackStackEntry(R.id.bankSelectionGraph)) {
            (DependencyLookup.find(ParentComponentProvider::class.java, this@BankSelectionFragment).component as BankSelectionComponentOwner)
                .bankSelectionComponentFactory()
                .create()
        }
        val viewModelCreator: ViewModelAssistedFactory = component.viewModelFactory()
        // Both the fragment arguments and the current back stack entry's arguments go to the
        // factory. The lambda passes the SavedStateHandle only to a WithSavedState creator,
        // because a Simple creator builds without it.
        NavArgsViewModelFactory(
            this@BankSelectionFragment,
            arguments,
            findNavController().currentBackStackEntry?.arguments
        ) { savedStateHandle ->
            when (viewModelCreator) {
                is ViewModelAssistedFactory.Simple -> viewModelCreator.create()
                is ViewModelAssistedFactory.WithSavedState -> viewModelCreator.create(savedStateHandle)
            }
        }
    }

    private val adapter: BankListAdapter = BankListAdapter(::onBankSelected)

    /**
     * The view check matters because this runs 300 ms after being posted, when the view may
     * already be destroyed and binding unusable.
     */
    private val scrollToTopAction: () -> Unit = {
        if (view != null) binding.rvBanks.scrollToPosition(0)
    }

    override fun render(viewState: BankSelectionState) {
        when (viewState.type) {
            BankSelectionState.Type.BANKS -> showBanks(viewState)
            BankSelectionState.Type.ERROR -> showError()
            BankSelectionState.Type.LOADING -> showLoading()
        }
    }

    private fun showBanks(viewState: BankSelectionState) = with(binding) {
        progressBar.isVisible = false
        layoutContentRoot.isVisible = true

        // The list is rebuilt on each BANKS render: an optional Suggested section with its title
        // comes first, then all available banks. For example, a suggested bank plus three
        // available banks gives four entries. let yields null when there is no suggested bank.
        adapter.submitList(buildList<BankListEntry> {
            plusNotNull(viewState.suggestedBank?.let { BankListSection.Suggested(getString(R.string.ypay_bank_selection_screen_suggested_bank_title), it) })
            addAll(viewState.availableBanks)
        })

        // Each BANKS render schedules another scroll back to the first entry.
        rvBanks.postDelayed(scrollToTopAction, 300L)
    }

    private fun showError() = with(binding) {
        // The error state hides the progress bar and shows the list and retry content.
        progressBar.isVisible = false
        layoutContentRoot.isVisible = true
    }

    private fun showLoading() = with(binding) {
        progressBar.isVisible = false
        layoutContentRoot.isVisible = true
        // Loading shows a single Loading entry inside the list rather than the progress bar.
        adapter.submitList(listOf(BankListSection.Loading))
    }

    private fun onBankSelected(bankId: BankListEntry.Bank.Id) {
        viewModel.selectBank(bankId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachFragment(this)

        with(binding) {
            attachRootView(this@BankSelectionFragment, root)
            rvBanks.adapter = adapter
            rvBanks.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            etSearch.setFieldHandler { onSearchTextChanged(it) }

            llLoadWarningContent.setOnClickListener { onRetryClicked() }

            btnConfirm.setOnClickListener { onConfirmClicked() }
        }

        // Loading starts only after the adapter and all listeners are in place, and it runs again
        // each time the view is recreated.
        viewModel.loadBanks()
    }

    /**
     * These four overrides call FragmentHostAware's implementations through qualified super calls.
     */
    override fun attachFragment(fragment: Fragment) = super<FragmentHostAware>.attachFragment(fragment)

    override fun attachRootView(fragment: Fragment, rootView: View) = super<FragmentHostAware>.attachRootView(fragment, rootView)

    override fun createHostCallbacks(fragment: Fragment): FragmentHostCallbacks = super<FragmentHostAware>.createHostCallbacks(fragment)

    override fun createNavigator(fragment: Fragment): FragmentHostCallbacks = super<FragmentHostAware>.createNavigator(fragment)

    private fun onSearchTextChanged(value: String) {
        // The typed value is written back into the field as Content before the view model is asked
        // to search with it.
        binding.etSearch.setText(ContactEditText.Content(value))
        viewModel.search(value)
    }

    private fun onRetryClicked() {
        viewModel.retry()
    }

    private fun onConfirmClicked() {
        viewModel.confirm()
    }
}
