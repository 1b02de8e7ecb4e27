/*
 * Host activity that reads a dialog type, amount, theme and month count from its intent and shows
 * one matching dialog fragment. The theme is turned into a local night mode before super.onCreate,
 * so the first inflation already uses the chosen day or night resources. Without a dialog type or
 * an amount the activity finishes at once. If a fragment tagged with the type's name already
 * exists, which happens after recreation, nothing new is shown.
 */
package com.yandex.pay.widgets.info.internal.presentation.main

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme
import com.yandex.pay.widgets.info.internal.presentation.dialogs.DialogType
import com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback.CashbackDialogFragment
import com.yandex.pay.widgets.info.internal.presentation.dialogs.split.SplitDialogFragment
import java.math.BigDecimal

internal class WidgetsDialogActivity : AppCompatActivity() {
    /**
     * Intent and argument keys shared with WidgetsDialogLaunchers, which writes them, and with the
     * fragments, which read the amount and months.
     */
    companion object {
        const val THEME_KEY = "ypay_theme"
        const val DIALOG_TYPE_KEY = "ypay_widgets_dialog_type"
        const val AMOUNT_KEY = "ypay_amount"
        const val SELECTED_SPLIT_PLAN_MONTHS_KEY = "ypay_selected_split_months"
    }
    
    public override fun attachBaseContext(newBase: Context) {
        val configuration = newBase.resources.configuration
        // Attaches a context created from the base's own current configuration in place of the raw
        // base.
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }
    
    public override fun onCreate(savedInstanceState: Bundle?) {
        // API 33 and later use the typed getter; older versions use the deprecated one and cast
        // with as?, so a value of another type becomes null.
        @Suppress("DEPRECATION")
        val theme = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                intent.getSerializableExtra(THEME_KEY, RenderTheme::class.java)
            else -> intent.getSerializableExtra(THEME_KEY)?.let { it as? RenderTheme }
        }
        
        @Suppress("DEPRECATION")
        val dialogType = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                intent.getParcelableExtra(DIALOG_TYPE_KEY, DialogType::class.java)
            else -> intent.getParcelableExtra<Parcelable>(DIALOG_TYPE_KEY)
                ?.let { it as? DialogType }
        }
        
        @Suppress("DEPRECATION")
        val amount = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                intent.getSerializableExtra(AMOUNT_KEY, BigDecimal::class.java)
            else -> intent.getSerializableExtra(AMOUNT_KEY)?.let { it as? BigDecimal }
        }
        
        // Absent months read as -1 and are forwarded unchanged to the split dialog.
        val selectedSplitPlanMonths = intent.getIntExtra(SELECTED_SPLIT_PLAN_MONTHS_KEY, -1)
        
        // A null theme leaves the night mode as the system sets it.
        theme?.let { safeTheme ->
            when (safeTheme) {
                RenderTheme.LIGHT -> delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
                RenderTheme.DARK -> delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
            }
        }
        
        // Called after localNightMode is set so the configuration change applies before any view
        // is created.
        super.onCreate(savedInstanceState)
        
        // A missing type or amount closes the activity, since neither dialog can be built without
        // them.
        if (dialogType == null || amount == null) return finish()
        
        // A dialog restored by the fragment manager after recreation is kept as it is.
        if (supportFragmentManager.findFragmentByTag(dialogType.name) != null) return
        
        when (dialogType) {
            DialogType.CASHBACK_INFO_WIDGET -> {
                val fragment = CashbackDialogFragment()
                val args = Bundle().apply { putSerializable(AMOUNT_KEY, amount) }
                fragment.arguments = args
                // The tag is dialogType.name, which is what the recreation check above looks up.
                fragment.show(supportFragmentManager, dialogType.name)
            }
            DialogType.SPLIT_INFO_WIDGET -> {
                val fragment = SplitDialogFragment()
                val args = Bundle().apply {
                    putSerializable(AMOUNT_KEY, amount)
                    // Carries -1 when the launcher did not supply a month count.
                    putInt(SELECTED_SPLIT_PLAN_MONTHS_KEY, selectedSplitPlanMonths)
                }
                fragment.arguments = args
                fragment.show(supportFragmentManager, dialogType.name)
            }
        }
    }
}
