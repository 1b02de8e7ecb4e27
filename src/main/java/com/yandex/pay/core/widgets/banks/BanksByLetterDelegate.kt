/*
 * Builds the two adapter delegates for a list of BanksByLetterContract rows, each claiming rows by
 * their subtype. The item delegate shows a letter heading over a nested list of that letter's
 * banks. The shimmer delegate inflates a placeholder row and binds no data.
 */
package com.yandex.pay.core.widgets.banks

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import com.yandex.pay.core.widgets.banks.adapter.BankItemAdapter
import com.yandex.pay.core.widgets.banks.item.BankItemContract
import com.yandex.pay.core.widgets.databinding.YpayItemBankShimmerDelegateBinding
import com.yandex.pay.core.widgets.databinding.YpayItemBanksByLetterDelegateBinding

internal fun banksByLetterItemDelegate(
    onBankSelected: (BankItemContract.Item.Id) -> Unit,
): AdapterDelegate<List<BanksByLetterContract>> = DslViewBindingListAdapterDelegate<BanksByLetterContract.Item, BanksByLetterContract, YpayItemBanksByLetterDelegateBinding>(
    { layoutInflater, root -> YpayItemBanksByLetterDelegateBinding.inflate(layoutInflater, root, false) },
    { item, _, _ -> item is BanksByLetterContract.Item },
    { bind {
        val binding = this.binding
        // A fresh BankItemAdapter is made on every bind, so a recycled row never keeps the
        // previous letter's banks, and a tap on any nested bank passes its Id to onBankSelected.
        val adapter = BankItemAdapter(onBankSelected)

        binding.ypayTextBankLetter.text = item.titleLetter
        adapter.submitList(item.banksList)

        binding.ypayRecyclerBankList.adapter = adapter
    } },
    { parent ->
        LayoutInflater.from(parent.context)
    }
)


/**
 * Shimmer is a single object with no fields, so its bind block has nothing to fill in.
 */
internal fun banksByLetterShimmerDelegate(): AdapterDelegate<List<BanksByLetterContract>> = DslViewBindingListAdapterDelegate<BanksByLetterContract.Shimmer, BanksByLetterContract, YpayItemBankShimmerDelegateBinding>(
    { layoutInflater, root -> YpayItemBankShimmerDelegateBinding.inflate(layoutInflater, root, false) },
    { item, _, _ -> item is BanksByLetterContract.Shimmer },
    { bind {
        // Do nothing
    } },
    { parent ->
        LayoutInflater.from(parent.context)
    }
)
