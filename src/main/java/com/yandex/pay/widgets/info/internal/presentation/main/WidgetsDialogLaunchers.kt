/*
 * Starts WidgetsDialogActivity with extras written under that activity's own keys. Both launch
 * overloads build a fresh bundle through a shared helper. The first writes only type, amount and
 * theme, so the activity reads the months as -1. The second adds the selected month count for the
 * split dialog. The value types must match the activity's reads: a Parcelable dialog type, with
 * the amount and theme stored as Serializable.
 */
package com.yandex.pay.widgets.info.internal.presentation.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme
import com.yandex.pay.widgets.info.internal.presentation.dialogs.DialogType
import com.yandex.pay.widgets.info.internal.presentation.main.WidgetsDialogActivity.Companion.AMOUNT_KEY
import com.yandex.pay.widgets.info.internal.presentation.main.WidgetsDialogActivity.Companion.DIALOG_TYPE_KEY
import com.yandex.pay.widgets.info.internal.presentation.main.WidgetsDialogActivity.Companion.SELECTED_SPLIT_PLAN_MONTHS_KEY
import com.yandex.pay.widgets.info.internal.presentation.main.WidgetsDialogActivity.Companion.THEME_KEY
import java.math.BigDecimal

internal object WidgetsDialogLaunchers {
    /**
     * Fills a new bundle with the given block and starts the activity with it as the intent
     * extras.
     */
    private fun Context.launchDialogWithArgs(
        buildBundle: Bundle.() -> Unit
    ) = startActivity(Intent(this, WidgetsDialogActivity::class.java).also {
        it.putExtras(Bundle().apply { buildBundle() })
    })
    
    fun launch(
        context: Context,
        dialogType: DialogType,
        amount: BigDecimal,
        theme: RenderTheme
    ) = context.launchDialogWithArgs {
        putParcelable(DIALOG_TYPE_KEY, dialogType)
        putSerializable(AMOUNT_KEY, amount)
        putSerializable(THEME_KEY, theme)
    }
    
    /**
     * Same extras as the first launch, plus the month count that WidgetsDialogActivity passes on
     * to SplitDialogFragment.
     */
    fun launch(
        context: Context,
        dialogType: DialogType,
        amount: BigDecimal,
        selectedSplitPlanMonths: Int,
        theme: RenderTheme
    ) = context.launchDialogWithArgs {
        putParcelable(DIALOG_TYPE_KEY, dialogType)
        putSerializable(AMOUNT_KEY, amount)
        putInt(SELECTED_SPLIT_PLAN_MONTHS_KEY, selectedSplitPlanMonths)
        putSerializable(THEME_KEY, theme)
    }
}
