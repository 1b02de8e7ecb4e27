/*
 * Shows the split-payment dialog, building its view model through the widgets DI component from
 * the base fragment's amount and an optional chosen plan length read from the fragment arguments.
 * Each state from the view model arrives in render, which lets the base class handle it first and
 * then fills the list adapter. Loading shows shimmer placeholders, Ready shows the header, split
 * values, optional credit limit dates and benefit steps, and Error switches to the error layout.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.split

import com.yandex.pay.widgets.info.internal.presentation.dialogs.base.injectedViewModel
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.internal.di.WidgetsComponentHolder
import com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter.WidgetsDialogContent.CommonDialogItem
import com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter.WidgetsDialogContent.ProductType
import com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter.WidgetsDialogContent.SplitDialogItem
import com.yandex.pay.widgets.info.internal.presentation.dialogs.base.BaseWidgetsDialogFragment

internal class SplitDialogFragment : BaseWidgetsDialogFragment<SplitDialogState>() {

    override val viewModel: SplitDialogViewModel by injectedViewModel {
        WidgetsComponentHolder.getOrThrow().dialogsComponentFactory().create().splitDialogViewModelFactory()
            .create(amount, selectedSplitPlanMonths)
    }

    /**
     * Read lazily, once. Bundle.getInt gives 0 when the key is absent, so the value is null only
     * when the fragment has no arguments at all.
     */
    private val selectedSplitPlanMonths: Int? by lazy {
        arguments?.getInt("ypay_selected_split_months")
    }

    override fun render(state: SplitDialogState) {
        super.render(state)
        when (state) {

            // Plays the appearance animation while shimmer rows stand in for the header and item
            // rows; the benefit steps already appear as they will when ready.
            SplitDialogState.Loading -> {
                animateAppearance()
                setupContent(isError = false)
                adapter.setItems(
                    mutableListOf(
                        CommonDialogItem.HeaderShimmer(ProductType.SPLIT),
                        CommonDialogItem.ItemShimmer(ProductType.SPLIT),
                        CommonDialogItem.BenefitSteps(ProductType.SPLIT)
                    )
                )
                // The whole list is redrawn because its contents are replaced wholesale rather
                // than edited item by item.
                adapter.notifyDataSetChanged()
            }

            is SplitDialogState.Ready -> {
                // Stops the loading animation before the real rows replace the shimmers.
                stopAnimationAppearance()
                setupContent(isError = false)
                adapter.setItems(
                    buildList {
                        add(
                            CommonDialogItem.HeaderItem(
                                title = getString(
                                    R.string.ypay_dialog_widget_split_header_title_format,
                                    state.splitData.todayAmountFormatted
                                ),
                                subtitle = getString(R.string.ypay_dialog_widget_split_header_subtitle),
                                productType = ProductType.SPLIT
                            )
                        )
                        add(SplitDialogItem.SplitValues(state.splitData))
                        // Credit limit dates are added only when present and the plan is not a
                        // promo one, so a promo plan with dates shows just the header, values and
                        // benefit steps.
                        state.credLimDates?.takeIf { !state.splitData.isPromo }?.let {
                            add(SplitDialogItem.SplitCredlimValues(it))
                        }
                        add(CommonDialogItem.BenefitSteps(ProductType.SPLIT))
                    }
                )
                adapter.notifyDataSetChanged()
            }

            // Only switches the content to its error layout; the adapter items are left as they
            // were.
            SplitDialogState.Error -> setupContent(isError = true)
        }
    }
}
