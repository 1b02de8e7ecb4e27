/*
 * Item models for the widgets dialog list, grouped into common items tagged with a ProductType,
 * cashback-only items and split-only items; the sealed hierarchy lets a when over items be checked
 * for completeness.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter

import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues

internal sealed interface WidgetsDialogContent {

    /**
     * Tag that lets one common item class serve both the cashback and the split dialogs.
     */
    enum class ProductType {
        CASHBACK,
        SPLIT,
    }

    sealed interface CommonDialogItem : WidgetsDialogContent {

        data class ItemShimmer(
            val productType: ProductType
        ) : CommonDialogItem

        data class HeaderShimmer(
            val productType: ProductType
        ) : CommonDialogItem

        data class HeaderItem(
            val title: String,
            val subtitle: String,
            val productType: ProductType
        ) : CommonDialogItem

        data class BenefitSteps(
            val productType: ProductType
        ) : CommonDialogItem
    }

    sealed interface CashbackDialogItem : WidgetsDialogContent {

        data class CashBackValues(
            val cashbackValueText: String?,
            val plusCardValueText: String?,
        ) : CashbackDialogItem
    }

    sealed interface SplitDialogItem : WidgetsDialogContent {

        /**
         * Carries the domain SplitPlanValues unchanged, unlike the other value items, which hold
         * text that is already formatted.
         */
        data class SplitValues(
            val splitPlanValues: SplitPlanValues,
        ) : SplitDialogItem

        data class SplitCredlimValues(
            val credlimPlanText: String,
        ) : SplitDialogItem
    }
}
