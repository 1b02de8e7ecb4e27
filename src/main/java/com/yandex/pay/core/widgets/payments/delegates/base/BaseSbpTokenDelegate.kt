/*
 * Builds the list-adapter delegate that draws an SBP token row among payment methods. It claims
 * only UserSbpTokenContract items from a BasePaymentContract list and inflates the bank-token row
 * binding. On each bind it fills the title, cashback badge, logo and selection state from the
 * item. Taps only report the token id through cardSelectionHandler; the caller decides the
 * selection and supplies the next item, whose selection value this bind then reflects.
 */
package com.yandex.pay.core.widgets.payments.delegates.base

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.design.extensions.setVisible
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.widgets.databinding.YpayBaseBankPaymentTokenDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.BasePaymentContract
import com.yandex.pay.core.widgets.payments.contracts.UserPaymentMethodInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo

internal fun baseSbpTokenDelegate(
    cardSelectionHandler: (id: UserSbpTokenInfo.Id) -> Unit
): AdapterDelegate<List<@JvmSuppressWildcards BasePaymentContract>> =
    adapterDelegateViewBinding<UserSbpTokenContract, BasePaymentContract, YpayBaseBankPaymentTokenDelegateBinding>(
        { layoutInflater, root -> YpayBaseBankPaymentTokenDelegateBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            // The listener is replaced on every bind and reads item when clicked, so a recycled
            // row reports the id of the item it shows now.
            binding.root.setOnClickListener {
                cardSelectionHandler(item.viewState.id)
            }

            val viewState = item.viewState

            binding.ypaySbpTokenTitle.text =
                getString(R.string.ypay_account_in, item.viewState.bankName)

            // Visibility and text are set separately, so the cashback text is written even while
            // the badge is hidden.
            binding.ypaySbpTokenBadgeCashback.setVisible(item.cashback.isBadgeVisible)
            binding.ypaySbpTokenBadgeCashback.text = item.cashback.formattedCashback

            // The row passes the nullable light logo URL together with a fixed gray bank-circle
            // drawable resource.
            binding.ypaySbpTokenLogo.loadImage(
                viewState.bankLogo?.lightLogoUrl,
                DesignR.drawable.ypay_ic_bank_gray_circle
            )

            // Each branch sets both the subtitle and the radio icon because rows are recycled; a
            // branch that skipped either would keep the previous item's value. SELECTED and
            // UNSELECTED share the SBP subtitle and differ only in their icon, while LOCKED shows
            // the unavailable text with a locked icon.
            when (item.selection) {
                UserPaymentMethodInfo.Selection.SELECTED -> {
                    binding.ypaySbpTokenSubtitle.text =
                        getString(R.string.ypay_sbp)
                    binding.ypaySbpTokenRadioAccessory.setImageDrawable(
                        getCompatDrawable(context, DesignR.drawable.ypay_ic_card_item_radio_checked)
                    )
                }
                UserPaymentMethodInfo.Selection.UNSELECTED -> {
                    binding.ypaySbpTokenSubtitle.text =
                        getString(R.string.ypay_sbp)
                    binding.ypaySbpTokenRadioAccessory.setImageDrawable(
                        getCompatDrawable(context, DesignR.drawable.ypay_ic_card_item_radio_not_checked)
                    )
                }
                UserPaymentMethodInfo.Selection.LOCKED -> {
                    binding.ypaySbpTokenSubtitle.text =
                        getString(R.string.ypay_unavailable)
                    binding.ypaySbpTokenRadioAccessory.setImageDrawable(
                        getCompatDrawable(context, DesignR.drawable.ypay_ic_card_item_radio_locked)
                    )
                }
            }
        }
    }
