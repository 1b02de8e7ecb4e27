/*
 * Draws a cashback info dialog from the states its injected view model emits. The view model is
 * created lazily through injectedViewModel from a factory in the widgets DI component, and render
 * then receives each CashbackDialogState. Loading and Ready both replace the adapter's whole item
 * list and refresh it. Loading shows shimmer placeholders while the appearance animation runs, and
 * Ready shows real texts after stopping that animation. Error only switches the content mode and
 * leaves the items as they were.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback

import android.annotation.SuppressLint
import com.yandex.pay.widgets.info.internal.presentation.dialogs.base.injectedViewModel
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.internal.di.WidgetsComponentHolder
import com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter.WidgetsDialogContent
import com.yandex.pay.widgets.info.internal.presentation.dialogs.base.BaseWidgetsDialogFragment

@Suppress("Unused")
internal class CashbackDialogFragment :
    BaseWidgetsDialogFragment<CashbackDialogState>() {

    /**
     * Goes through WidgetsComponentHolder.getOrThrow, so the widgets component must be set up
     * before the view model is first read.
     */
    override val viewModel: CashbackDialogViewModel by injectedViewModel { savedStateHandle ->
        WidgetsComponentHolder.getOrThrow().dialogsComponentFactory().create().cashbackDialogViewModelFactory().create(
            amount
        )
    }

    /**
     * Both list-filling branches call notifyDataSetChanged, and this lint suppression covers those
     * calls.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun render(state: CashbackDialogState) {
        // The base render runs first for every state, before any branch below.
        super.render(state)
        when(state) {
            is CashbackDialogState.Loading -> {
                // The placeholders mirror the Ready layout: a shimmer header, a shimmer row, and
                // the real benefit steps, which need no data.
                animateAppearance()
                setupContent(
                    false
                )
                adapter.setItems(
                    listOf(
                        WidgetsDialogContent.CommonDialogItem.HeaderShimmer(
                            WidgetsDialogContent.ProductType.CASHBACK
                        ),
                        WidgetsDialogContent.CommonDialogItem.ItemShimmer(
                            WidgetsDialogContent.ProductType.CASHBACK
                        ),
                        WidgetsDialogContent.CommonDialogItem.BenefitSteps(
                            WidgetsDialogContent.ProductType.CASHBACK
                        )
                    )
                )
                adapter.notifyDataSetChanged()
            }

            is CashbackDialogState.Ready -> {
                // Ends the appearance animation that the Loading branch started.
                stopAnimationAppearance()
                setupContent(
                    false
                )
                adapter.setItems(
                    buildList {
                        // The total is truncated to an int and used both to pick the plural form
                        // and as the format argument, so 150.75 shows as 150; plusGiftDays is
                        // handled the same way for the subtitle.
                        add(
                            WidgetsDialogContent.CommonDialogItem.HeaderItem(
                                title = resources.getQuantityString(
                                    R.plurals.ypay_dialog_widget_cashback_header_title_format,
                                    state.cashbackData.totalAmount.toInt(),
                                    state.cashbackData.totalAmount.toInt()
                                ),
                                subtitle = resources.getQuantityString(
                                    R.plurals.ypay_dialog_widget_cashback_header_subtitle_format,
                                    state.plusGiftDays.toInt(),
                                    state.plusGiftDays.toInt()
                                ),
                                productType = WidgetsDialogContent.ProductType.CASHBACK
                            )
                        )
                        // The values row is added only when at least one amount exists; within it,
                        // a null amount gives a null text for that line.
                        if (state.cashbackData.cashback != null || state.cashbackData.plusCardCashback != null) {
                            add(
                                WidgetsDialogContent.CashbackDialogItem.CashBackValues(
                                    cashbackValueText = state.cashbackData.cashback?.let {
                                        getString(
                                            R.string.ypay_dialog_widget_cashback_values_for_payment_format,
                                            it.toInt()
                                        )
                                    },
                                    plusCardValueText = state.cashbackData.plusCardCashback?.let {
                                        getString(
                                            R.string.ypay_dialog_widget_cashback_values_by_pay_card_format,
                                            it.toInt()
                                        )
                                    }
                                )
                            )
                        }
                        // Benefit steps close the list in every Ready case.
                        add(
                            WidgetsDialogContent.CommonDialogItem.BenefitSteps(
                                WidgetsDialogContent.ProductType.CASHBACK
                            )
                        )
                    }
                )
                adapter.notifyDataSetChanged()
            }

            is CashbackDialogState.Error -> {
                // Only the content mode changes here, with true instead of false; the items and
                // the animation are left as the previous state set them.
                setupContent(
                    true
                )
            }
        }
    }
}
