/*
 * Renders NewSbpTokenContract items in the carousel. The factory pairs a view-binding inflater
 * with a bind block, and each bind reads the holder's item to set the cashback badge. From the
 * item's accessory state, the bind then picks both the container's click behaviour and its
 * background. Selected and unselected items both forward clicks to onNewTokenSelected, while
 * locked items get a listener that does nothing.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.setVisible
import com.yandex.pay.core.widgets.databinding.YpayCarouselNewBankPaymentTokenDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract
import com.yandex.pay.core.widgets.payments.contracts.NewSbpTokenContract

/**
 * Claims list elements that are NewSbpTokenContract. The callback takes no arguments, so it is not
 * told which item was tapped or what state that item was in.
 */
internal fun carouselNewSbpTokenDelegate(
    onNewTokenSelected: () -> Unit
): AdapterDelegate<List<CarouselContract>> =
    adapterDelegateViewBinding<NewSbpTokenContract, CarouselContract, YpayCarouselNewBankPaymentTokenDelegateBinding>(
        viewBinding = { layoutInflater, root -> createNewSbpTokenBinding(layoutInflater, root) }
    ) {
        bindNewSbpTokenHolder(onNewTokenSelected, this)
    }

private fun createNewSbpTokenBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup
): YpayCarouselNewBankPaymentTokenDelegateBinding {
    return YpayCarouselNewBankPaymentTokenDelegateBinding.inflate(layoutInflater, root, false)
}

private fun bindNewSbpTokenHolder(
    onNewTokenSelected: () -> Unit,
    holder: AdapterDelegateViewBindingViewHolder<NewSbpTokenContract, YpayCarouselNewBankPaymentTokenDelegateBinding>
) {
    holder.bind {
        bindNewSbpTokenItemData(holder, onNewTokenSelected, it)
    }
}

private fun bindNewSbpTokenItemData(
    holder: AdapterDelegateViewBindingViewHolder<NewSbpTokenContract, YpayCarouselNewBankPaymentTokenDelegateBinding>,
    onNewTokenSelected: () -> Unit,
    payloads: List<Any>
) {
    val item = holder.item

    holder.binding.ypayCarouselNewPaymentTokenCashback.setVisible(item.cashback.isBadgeVisible)
    holder.binding.ypayCarouselNewPaymentTokenCashback.text = item.cashback.formattedCashback

    // The when is used as an expression, so it must cover every AccessoryState, and a new enum
    // value fails to compile until it gets its own listener and drawable. Each branch sets a
    // listener as well as returning the drawable, so a recycled holder never keeps the handler
    // from its previous item.
    val cardAccessory = when(item.accessoryState) {
        NewSbpTokenContract.AccessoryState.SELECTED -> {
            holder.binding.ypayCarouselNewPaymentTokenData.setOnClickListener {
                handleSelectedSbpTokenClick(onNewTokenSelected, it)
            }
            holder.context.getCompatDrawable(
                R.drawable.ypay_box_main_container_selected
            )
        }
        NewSbpTokenContract.AccessoryState.UNSELECTED -> {
            holder.binding.ypayCarouselNewPaymentTokenData.setOnClickListener {
                handleUnselectedSbpTokenClick(onNewTokenSelected, it)
            }
            holder.context.getCompatDrawable(
                R.drawable.ypay_box_main_container
            )
        }
        // A locked item gets an empty listener rather than none, which replaces any forwarding
        // listener left from an earlier bind of this holder. Setting a listener also leaves the
        // view clickable, so taps land but do nothing.
        NewSbpTokenContract.AccessoryState.LOCKED -> {
            holder.binding.ypayCarouselNewPaymentTokenData.setOnClickListener {
                handleLockedSbpTokenClick(it)
            }
            holder.context.getCompatDrawable(
                R.drawable.ypay_box_main_container_locked
            )
        }
    }

    // The drawable is assigned once after the when, so whichever branch ran decides the background
    // on every bind.
    holder.binding.ypayCarouselNewPaymentTokenData.background = cardAccessory
}

private fun handleSelectedSbpTokenClick(onNewTokenSelected: () -> Unit, view: View) {
    onNewTokenSelected()
}

private fun handleUnselectedSbpTokenClick(onNewTokenSelected: () -> Unit, view: View) {
    onNewTokenSelected()
}

// A locked token ignores clicks.
private fun handleLockedSbpTokenClick(view: View) {

}
