/*
 * Builds the list adapter delegate that shows SBP token entries in the carousel. The binding is
 * inflated without any setup. Each bind fills in the bank logo, the bank name and the cashback
 * badge, then uses the item's selection state to pick the click listener, the container background
 * and the label text.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.design.extensions.setVisible
import com.yandex.pay.core.strings.R.string as strings
import com.yandex.pay.core.widgets.databinding.YpayCarouselBankPaymentTokenDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract
import com.yandex.pay.core.widgets.payments.contracts.UserPaymentMethodInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo

internal fun carouselSbpTokenDelegate(
    sbpTokenSelectionAction: (UserSbpTokenInfo.Id) -> Unit,
): AdapterDelegate<List<CarouselContract>> {
    return DslViewBindingListAdapterDelegate<UserSbpTokenContract, CarouselContract, YpayCarouselBankPaymentTokenDelegateBinding>(
        { layoutInflater, root ->
            YpayCarouselBankPaymentTokenDelegateBinding.inflate(layoutInflater, root, false)
        },
        { item, _, _ -> item is UserSbpTokenContract },
        {
            bind {
                with(binding) {
                    // When bankLogo is null, the safe call passes a null URL, and loadImage
                    // receives it together with the gray-circle drawable.
                    ypayCarouselSbpLogo.loadImage(
                        item.viewState.bankLogo?.lightLogoUrl,
                        R.drawable.ypay_ic_bank_gray_circle,
                    )
                    ypayCarouselSbpBankName.setText(item.viewState.bankName)
                    // Visibility and text are set on every bind, so a recycled view does not keep
                    // the previous token's badge.
                    ypayCarouselSbpCashback.setVisible(item.cashback.isBadgeVisible)
                    ypayCarouselSbpCashback.text = item.cashback.formattedCashback

                    // Views are recycled, so every branch sets the click listener, the background
                    // and the label; leaving any of these out would carry over the previous item's
                    // state.
                    when (item.selection) {
                        UserPaymentMethodInfo.Selection.SELECTED -> {
                            // The listener reads item when it is clicked, so it reports the id of
                            // the token bound at that moment.
                            ypayCarouselSbpContainerMain.setOnClickListener {
                                sbpTokenSelectionAction(item.viewState.id)
                            }
                            ypayCarouselSbpTokenData.background =
                                context.getCompatDrawable(R.drawable.ypay_box_main_container_selected)

                            ypayCarouselSbp.text = getString(strings.ypay_sbp)
                        }

                        UserPaymentMethodInfo.Selection.UNSELECTED -> {
                            ypayCarouselSbpContainerMain.setOnClickListener {
                                sbpTokenSelectionAction(item.viewState.id)
                            }
                            ypayCarouselSbpTokenData.background =
                                context.getCompatDrawable(R.drawable.ypay_box_main_container)

                            ypayCarouselSbp.text = getString(strings.ypay_sbp)
                        }

                        // A no-op listener replaces any selection listener left from an earlier
                        // binding, so tapping a locked token does nothing. The label switches to
                        // the unavailable text.
                        UserPaymentMethodInfo.Selection.LOCKED -> {
                            ypayCarouselSbpContainerMain.setOnClickListener {
                                // do nothing
                            }

                            ypayCarouselSbp.text = getString(strings.ypay_unavailable)
                            ypayCarouselSbpTokenData.background =
                                context.getCompatDrawable(R.drawable.ypay_box_main_container_locked)
                        }
                    }
                }
            }
        },
        { parent -> LayoutInflater.from(parent.context) },
    )
}
