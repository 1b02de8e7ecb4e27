/*
 * Shows the pay SDK views in one screen with no layout resource, for tests to build and inspect.
 * The merchant id and the sum come from intent extras under the companion's keys, and each has a
 * fallback. Both SDKs are initialised before any of the three views is constructed. The views are
 * then stacked in a vertical LinearLayout, each at full width.
 */
package start

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.yandex.pay.inventory.api.YPayInventory
import com.yandex.pay.inventory.api.YPayMerchantId
import com.yandex.pay.inventory.api.YPayNetworkEnvironment
import com.yandex.pay.widgets.badge.api.YPayBadges
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig
import com.yandex.pay.widgets.badge.api.model.config.BadgesEnvironment
import com.yandex.pay.widgets.badge.api.model.config.HidingPolicy
import com.yandex.pay.widgets.badge.api.model.config.MerchantId
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeAlign
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeRenderData
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeTheme
import com.yandex.pay.widgets.badge.api.model.renderdata.SplitBadgeColor
import com.yandex.pay.widgets.badge.api.model.renderdata.SplitBadgeVariant
import com.yandex.pay.widgets.badge.api.view.YPayBadgeView
import com.yandex.pay.widgets.info.api.view.YPayBnplPreviewWidgetView
import com.yandex.pay.widgets.info.api.view.YPaySimpleWidgetView
import com.yandex.pay.widgets.info.api.widgets
import java.math.BigDecimal

/**
 * A plain host of the widgets' public views, which no screen of the program uses: it starts the widgets and badges
 * SDKs for the merchant and sum of its intent, then shows a split badge, the BNPL preview widget and the simple widget.
 */
class WidgetsHostActivity : AppCompatActivity() {
    /**
     * These are public so a test can reach the views after onCreate. They are set only in
     * onCreate, and reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var badge: YPayBadgeView
    lateinit var preview: YPayBnplPreviewWidgetView
    lateinit var simple: YPaySimpleWidgetView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the AppCompat delegate and every view built
        // below use it. A MaterialComponents theme descends from Theme.AppCompat, which
        // AppCompatActivity requires.
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        // A missing merchant extra falls back to the fixed id.
        val merchant = intent.getStringExtra(MERCHANT) ?: "alsalin-merchant"
        // The sum must be a plain decimal string: "4990.50" gives 4990.50, but "12,000" throws
        // NumberFormatException from BigDecimal. A missing extra gives 12000.
        val sum = BigDecimal(intent.getStringExtra(SUM) ?: "12000")
        // The inventory SDK is configured in its builder block against the sandbox network.
        // widgets {} is chained on its result with an empty configuration.
        YPayInventory.init {
            appContext = this@WidgetsHostActivity
            merchantId = YPayMerchantId(merchant)
            environment = YPayNetworkEnvironment.SANDBOX
        }.widgets {}
        // The badges SDK takes its own MerchantId wrapper around the same merchant string, and
        // also uses the sandbox.
        YPayBadges.init(this, BadgesConfig(BadgesEnvironment.SANDBOX, MerchantId(merchant), HidingPolicy.GONE))
        // The badge gets the sum before its render data: a split badge that is light,
        // left-aligned, primary-coloured and detailed.
        badge = YPayBadgeView(this).apply {
            setSum(sum)
            setRenderData(BadgeRenderData.SplitBadgeRenderData(BadgeTheme.LIGHT, BadgeAlign.LEFT, SplitBadgeColor.PRIMARY, SplitBadgeVariant.DETAILED))
        }
        preview = YPayBnplPreviewWidgetView(this).apply { setSum(sum) }
        simple = YPaySimpleWidgetView(this).apply { setSum(sum) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // One LayoutParams instance is shared by all three addView calls: match the parent's
            // width and wrap the content's height.
            val wide = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(badge, wide)
            addView(preview, wide)
            addView(simple, wide)
        })
    }

    companion object {
        /**
         * These are the intent extra keys. Callers put the merchant id and the sum, the sum as a
         * decimal string.
         */
        const val MERCHANT = "merchant"
        const val SUM = "sum"
    }
}
