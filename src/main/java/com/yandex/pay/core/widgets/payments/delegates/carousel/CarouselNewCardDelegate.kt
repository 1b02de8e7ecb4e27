/*
 * Renders add-new-card items in the carousel. The factory pairs a view-binding inflater with a
 * bind block. On each bind, the holder's current AddNewCardContract item sets the cashback badge,
 * the click handler and the selection background. Nothing is kept between binds, so every bind
 * rewrites all three.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.widgets.databinding.YpayCarouselNewCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract

/**
 * Claims list elements that are AddNewCardContract. A tap on the card area calls
 * newCardSelectionHandler with no arguments, so the caller decides what selection means.
 */
internal fun carouselNewCardDelegate(
    newCardSelectionHandler: () -> Unit,
): AdapterDelegate<List<CarouselContract>> =
    adapterDelegateViewBinding<AddNewCardContract, CarouselContract, YpayCarouselNewCardDelegateBinding>(
        viewBinding = { layoutInflater, root -> createNewCardBinding(layoutInflater, root) }
    ) {
        bindNewCardHolder(newCardSelectionHandler, this)
    }

private fun createNewCardBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup
): YpayCarouselNewCardDelegateBinding {
    // Passing false leaves the view detached, because the RecyclerView adds holder views itself.
    return YpayCarouselNewCardDelegateBinding.inflate(layoutInflater, root, false)
}

private fun bindNewCardHolder(
    newCardSelectionHandler: () -> Unit,
    holder: AdapterDelegateViewBindingViewHolder<AddNewCardContract, YpayCarouselNewCardDelegateBinding>
) {
    // The block runs on every bind, after holder.item is set, so it reads the current item each
    // time.
    holder.bind {
        bindNewCardItemData(holder, newCardSelectionHandler, it)
    }
}

private fun bindNewCardItemData(
    holder: AdapterDelegateViewBindingViewHolder<AddNewCardContract, YpayCarouselNewCardDelegateBinding>,
    newCardSelectionHandler: () -> Unit,
    payloads: List<Any>
) {
    val item = holder.item

    holder.binding.ypayCarouselNewCardCashback.isVisible = item.cashback.isBadgeVisible
    holder.binding.ypayCarouselNewCardCashback.text = item.cashback.formattedCashback

    holder.binding.ypayPlusNewCardData.setOnClickListener {
        handleNewCardClick(newCardSelectionHandler, it)
    }

    // Both branches assign a background because recycled holders keep the previous item's
    // drawable. For example, a holder that showed a selected card and is rebound to an unselected
    // one would stay highlighted without the else branch.
    if (item.isSelected) {
        holder.binding.ypayPlusNewCardData.background = holder.context.getCompatDrawable(
            R.drawable.ypay_box_main_container_selected
        )
    } else {
        holder.binding.ypayPlusNewCardData.background = holder.context.getCompatDrawable(
            R.drawable.ypay_box_main_container
        )
    }
}

private fun handleNewCardClick(newCardSelectionHandler: () -> Unit, view: View) {
    newCardSelectionHandler()
}
