/*
 * Builds a list adapter delegate that draws UserCardContract items out of a BasePaymentContract
 * list through a view binding. On each bind it sets a click listener that sends the item's card id
 * to the given handler. It then fills in the title, logo and cashback badge. Last, it picks the
 * subtitle text and radio icon from the item's selection state.
 */
package com.yandex.pay.core.widgets.payments.delegates.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.widgets.databinding.YpayBaseCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.BasePaymentContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserPaymentMethodInfo
import com.yandex.pay.core.design.R as DesignR

internal fun baseCardDelegate(
    cardSelectionHandler: (id: UserCardInfo.Id) -> Unit
): AdapterDelegate<List<BasePaymentContract>> =
    adapterDelegateViewBinding<UserCardContract, BasePaymentContract, YpayBaseCardDelegateBinding>(
        { inflater: LayoutInflater, parent: ViewGroup -> YpayBaseCardDelegateBinding.inflate(inflater, parent, false) }
    ) {
        bind {
            // The listener reads item when the click happens, so it reports the card bound to this
            // view at that moment. The handler is called for every selection state, LOCKED
            // included.
            binding.root.setOnClickListener {
                val id = item.stateView.cardId
                cardSelectionHandler.invoke(id)
            }

            val cardInfo = item.stateView

            binding.ypayCardInfo.setText(getString(R.string.ypay_card_title))
            // A null bankLogo passes a null URL, and the card network image resource goes along as
            // loadImage's second argument.
            binding.ypayCardLogo.loadImage(cardInfo.bankLogo?.lightLogoUrl, cardInfo.cardNetworkImageRes)
            // The badge text is set even when the badge is hidden.
            binding.ypayCashbackBadge.isVisible = item.stateView.cashback.isBadgeVisible
            binding.ypayCashbackBadge.text = item.stateView.cashback.formattedCashback

            // SELECTED and UNSELECTED show the same network and last-four text and differ only in
            // the radio icon.
            when (item.selection) {
                UserPaymentMethodInfo.Selection.SELECTED -> {
                    binding.ypayCardNetworkLast4.text = getString(
                        R.string.ypay_dot_divider,
                        item.stateView.cardNetwork,
                        item.stateView.last4Digits
                    )
                    binding.ypayRadioAccessoryState.setImageDrawable(context.getCompatDrawable(DesignR.drawable.ypay_ic_card_item_radio_checked))
                }

                UserPaymentMethodInfo.Selection.UNSELECTED -> {
                    binding.ypayCardNetworkLast4.text = getString(
                        R.string.ypay_dot_divider,
                        item.stateView.cardNetwork,
                        item.stateView.last4Digits
                    )
                    binding.ypayRadioAccessoryState.setImageDrawable(context.getCompatDrawable(DesignR.drawable.ypay_ic_card_item_radio_not_checked))
                }

                // A locked card replaces the last-four line with a message built from the card
                // network alone.
                UserPaymentMethodInfo.Selection.LOCKED -> {
                    binding.ypayCardNetworkLast4.text = getString(
                        R.string.ypay_shop_not_accept_card,
                        cardInfo.cardNetwork
                    )
                    binding.ypayRadioAccessoryState.setImageDrawable(context.getCompatDrawable(DesignR.drawable.ypay_ic_card_item_radio_locked))
                }
            }
        }
    }
