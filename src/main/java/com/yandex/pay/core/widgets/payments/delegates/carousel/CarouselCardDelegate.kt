/*
 * Builds the adapter delegate for a bank card tile in the payment carousel. It handles only
 * UserCardContract entries of a CarouselContract list and inflates the carousel card binding. On
 * each bind it writes the title, the network and last four digits, the logo, the cashback badge
 * and a background that depends on selection. Tapping the card data area passes the card id to
 * cardSelectionHandler; the caller owns selection and rebinds with a new selection value.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.widgets.databinding.YpayCarouselCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserPaymentMethodInfo

internal fun carouselCardDelegate(
    cardSelectionHandler: (id: UserCardInfo.Id) -> Unit
): AdapterDelegate<List<@JvmSuppressWildcards CarouselContract>> =
    adapterDelegateViewBinding<UserCardContract, CarouselContract, YpayCarouselCardDelegateBinding>(
        { layoutInflater, root -> YpayCarouselCardDelegateBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            // Only the card data view is clickable, not the root. The listener reads item at click
            // time, so a recycled tile reports the card it currently shows.
            binding.ypayCardSmallData.setOnClickListener {
                cardSelectionHandler(item.stateView.cardId)
            }

            binding.ypayCarouselCardName.text = getString(R.string.ypay_card_title)
            // The divider string takes two format arguments: the network first, then the last four
            // digits.
            binding.ypayCarouselCardNetworkWithLast4.text = getString(
                R.string.ypay_dot_divider,
                item.stateView.cardNetwork,
                item.stateView.last4Digits
            )
            // Unlike the SBP row, the drawable resource passed with the logo URL comes from the
            // card itself (its network image) rather than being fixed.
            binding.ypayCarouselCardLogo.loadImage(
                item.stateView.bankLogo?.lightLogoUrl,
                item.stateView.cardNetworkImageRes
            )

            binding.ypayCarouselCardCashback.isVisible = item.stateView.cashback.isBadgeVisible
            binding.ypayCarouselCardCashback.text = item.stateView.cashback.formattedCashback

            // Selection is shown only through this view's background. Every branch assigns it, so
            // a recycled tile never keeps another card's state.
            when (item.selection) {
                UserPaymentMethodInfo.Selection.SELECTED -> {
                    binding.ypayCardSmallData.background = getCompatDrawable(
                        context,
                        DesignR.drawable.ypay_box_main_container_selected
                    )
                }
                UserPaymentMethodInfo.Selection.UNSELECTED -> {
                    binding.ypayCardSmallData.background = getCompatDrawable(
                        context,
                        DesignR.drawable.ypay_box_main_container
                    )
                }
                // LOCKED uses the locked container background, as the SBP token row does.
                UserPaymentMethodInfo.Selection.LOCKED -> {
                    binding.ypayCardSmallData.background = getCompatDrawable(
                        context,
                        DesignR.drawable.ypay_box_main_container_locked
                    )
                }
            }
        }
    }
