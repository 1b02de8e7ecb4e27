/*
 * Shows split payment info: the description switches between paid and unpaid wording from
 * SplitInfoState, and two buttons forward clicks to the view model. The view model is built lazily
 * through a factory that finds the split graph's back stack entry, retains a navGraphOwner there,
 * and asks it for an initializer. That initializer either hands back an existing instance or
 * creates one from the saved state handle.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentSplitInfoBinding
import unnamed.BaseComponent
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.DependencyLookup
import unnamed.ParentComponentProvider
import unnamed.SavedStateHandleViewModelFactory
import unnamed.SplitInfoState
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.ViewModelCreator
import unnamed.retainedIn
import com.yandex.pay.core.mvi.viewmodel.viewBinding

internal class SplitInfoFragment : BaseFragment<SplitInfoState, Any>(
    layout = R.layout.ypay_fragment_split_info,
) {
    /**
     * The lambda runs on first viewModel access, so the fragment must already sit inside
     * ypay_split_graph, or getBackStackEntry throws.
     */
    override val viewModel: SplitInfoViewModel by viewModels {
        val navStackEntry = findNavController().getBackStackEntry(R.id.ypay_split_graph)
        // The view model source is kept together with the navigation graph's back stack entry
        val navGraphOwner by retainedIn(navStackEntry) {
            DependencyLookup.get<ParentComponentProvider<BaseComponent>>(this).component()
                .navGraphOwnerProvider()
                .navGraphOwner()
        }
        val initializer = navGraphOwner.initializer()

        // savedStateHandle is null when there is no current back stack entry; the when picks
        // instance() or create(savedState) by the initializer's subtype.
        SavedStateHandleViewModelFactory(
            owner = this,
            defaultArgs = arguments,
            savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle,
        ) { savedState ->
            when (initializer) {
                is ViewModelCreator.Instance -> initializer.instance()
                is ViewModelCreator.Factory -> initializer.create(savedState)
            }
        }
    }

    val binding: YpayFragmentSplitInfoBinding by viewBinding(YpayFragmentSplitInfoBinding::bind)

    override fun render(state: SplitInfoState) {
        super.render(state)
        // isSplitPaid true shows ypay_split_info_paid; false shows ypay_split_info_unpaid.
        binding.descriptionText.setText(
            getText(if (state.isSplitPaid) R.string.ypay_split_info_paid else R.string.ypay_split_info_unpaid)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy reads the delegated binding once for both listeners.
        val binding = this.binding
        binding.firstButton.setOnClickListener { viewModel.onFirstButtonClick() }
        binding.secondButton.setOnClickListener { viewModel.onSecondButtonClick() }
    }
}
