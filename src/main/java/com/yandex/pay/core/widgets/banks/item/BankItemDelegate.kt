/*
 * Builds the list delegate for bank rows: it inflates the row binding, accepts only Item entries,
 * and on each bind sets title, subtitle visibility, logo and click listener; a click passes the
 * row's bankMemberId to the handler given to bankItemDelegate.
 */
package com.yandex.pay.core.widgets.banks.item

import android.view.LayoutInflater
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.widgets.banks.item.BankItemContract.Item
import com.yandex.pay.core.widgets.databinding.YpayItemBankDelegateBinding

internal fun bankItemDelegate(
  cardSelectionHandler: (id: Item.Id) -> Unit
): AdapterDelegate<List<BankItemContract>> = DslViewBindingListAdapterDelegate<Item, BankItemContract, YpayItemBankDelegateBinding>(
  { inflater, root -> YpayItemBankDelegateBinding.inflate(inflater, root, false) },
  { item, _, _ -> item is Item },
  { cardSelectionHandler.setupBinding(this) },
  { LayoutInflater.from(it.context) }
)

private fun ((Item.Id) -> Unit).setupBinding(
  holder: AdapterDelegateViewBindingViewHolder<Item, YpayItemBankDelegateBinding>
) {
  holder.bind {
    with(holder.binding) {
      with(holder.item as Item) {
        // The item is read again on click, since the holder may have been rebound
        ypayItemBankContainerRoot.setOnClickListener { this@setupBinding.onItemClicked(holder) }
        // The subtitle shows only when subscribing is not available.
        ypayItemBankSubtitle.visibility =
          if (!isSubscribeAvailable) View.VISIBLE else View.GONE

        ypayItemBankTitle.text = bankName

        // A null logoUrl loads the gray bank circle drawable instead.
        ypayItemBankLogo.loadImage(
          logoUrl ?: R.drawable.ypay_ic_bank_gray_circle
        )
      }
    }
  }
}

/**
 * Calls the receiver handler with the id of the item the holder shows at click time.
 */
private fun ((Item.Id) -> Unit).onItemClicked(
  holder: AdapterDelegateViewBindingViewHolder<Item, YpayItemBankDelegateBinding>
) =
  this(
    (holder.item as Item).bankMemberId
  )
