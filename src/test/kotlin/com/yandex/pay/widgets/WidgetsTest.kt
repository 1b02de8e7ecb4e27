/*
 * Runs the widgets plugin inside a Robolectric host activity and drives it as Dart would, encoding
 * method calls with the standard method codec and sending them through the engine's Dart executor.
 * Messages the plugin sends toward Dart go to a Dart-side handler, which records each as "channel
 * method" and answers with a null success. A backend object is started before the activity is
 * built, and it records the requests it receives. After each test, the SDK and badges are cleared
 * and the backend is stopped. Asynchronous work is awaited by idling the main looper in a polling
 * loop until a condition holds.
 */
package com.yandex.pay.widgets

import android.os.Looper
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeAlign
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeRenderData
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeTheme
import com.yandex.pay.widgets.badge.api.model.renderdata.CashbackBadgeColor
import com.yandex.pay.widgets.badge.api.model.renderdata.CashbackBadgeVariant
import com.yandex.pay.widgets.info.internal.di.WidgetsComponentHolder
import com.yandex.pay.widgets.info.internal.domain.model.CashbackValues
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.yandex.pay.widgets.info.internal.presentation.main.WidgetsDialogActivity
import com.yandex.pay.widgets.info.internal.presentation.utils.YPayWidgetsPaymentDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import io.flutter.plugin.platform.PlatformViewsController
import ru.alsalin.client.android.MainActivity
import standin.WidgetsBackendStandIn
import start.PayFlowAndroid
import start.WidgetsHostActivity
import unnamed.WidgetViewFactory
import unnamed.YPayUltimatePlugin

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * One codec encodes the calls sent to the plugin and decodes the messages it sends back, so
     * both directions use the standard method-call format.
     */
    private val codec = StandardMethodCodec.INSTANCE
    private lateinit var main: MainActivity
    private lateinit var dart: DartExecutor

    private lateinit var backend: WidgetsBackendStandIn
    /**
     * Entries look like "ypay_ultimate_widget_view_7 onCheckoutButtonClick", the channel and
     * method joined by one space. Tests compare the whole list, so any extra message to Dart fails
     * them.
     */
    private val toDart = mutableListOf<String>()

    @Before
    fun start() {
        // The backend is started before the activity and its engine exist. Tests later read its
        // request log and flip its down flag.
        backend = WidgetsBackendStandIn().start()
        PayFlowAndroid.useTestMetricaKey()
        start.TestKeyStore.install()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        dart = main.flutterEngine.dartExecutor
        // The handler decodes every outgoing message as a method call. It answers only when a
        // reply object is given, because reply is nullable.
        dart.setDartSide { channel, message, reply ->
            toDart += channel + " " + codec.decodeMethodCall(message).method
            reply?.reply(codec.encodeSuccessEnvelope(null))
        }
    }

    @After
    fun stop() {
        // Clearing runs after every test, including tests that never called init. This keeps SDK
        // state from one test out of the next.
        call(METHODS, "clear", null)
        com.yandex.pay.widgets.badge.api.YPayBadges.clear()
        backend.stop()
    }

    /** Creates the platform view [type] as the engine would, with Dart's creation parameters, and lays it out. */
    private fun createView(type: String, id: Int, params: Map<String, Any?>): View {
        // The arguments map carries id, viewType and params, the same keys the engine's create
        // call uses. The view is then looked up by that same id, so ids must differ between views
        // created in one test.
        call(PlatformViewsController.CHANNEL, "create", mapOf("id" to id, "viewType" to type, "params" to params))
        return main.flutterEngine.platformViewsController.getPlatformViewById(id).view
    }

    /**
     * Only visible views count: an invisible or gone group drops all its descendants' text.
     * Non-text leaves such as images add nothing. For example, a gone row holding "3,000" yields
     * an empty list.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The id is resolved by its resource name in the app's package. An unknown name or a missing
     * view ends in a NullPointerException from the !! operator.
     */
    private fun <T : View> find(root: View, name: String): T =
        root.findViewById<T>(root.resources.getIdentifier(name, "id", root.context.packageName))!!

    /** A method call from the Dart side; the reply's value, or the error code it carries. */
    private fun call(channel: String, method: String, args: Any?): Any? {
        // "no reply" marks that the callback has not run yet. If nothing answers within the wait,
        // that marker string is what the caller gets back.
        var answer: Any? = "no reply"
        dart.sendFromDart(channel, codec.encodeMethodCall(MethodCall(method, args))) { reply ->
            answer = try { codec.decodeEnvelope(reply!!) } catch (e: FlutterException) { e.code }
        }
        idleUntil { answer != "no reply" }
        return answer
    }

    /**
     * Timing out does not fail the test. The loop simply returns, and the assertions that follow
     * do the checking. The condition is checked after each idle, with 20 ms sleeps in between so
     * background threads can finish. With the default of 5000 ms, that is at most about 250
     * rounds.
     */
    private fun idleUntil(millis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    @Test
    fun initAndClearTheWidgetsSdk() {
        assertEquals("initialized", call(METHODS, "init", mapOf("merchantId" to MERCHANT, "testMode" to true)))
        assertEquals("cleared", call(METHODS, "clear", null))
    }

    @Test
    fun initWithoutArgumentsOrContextAnswersCodedErrors() {
        // A plugin made here is never attached to an engine, so init fails for lack of a context.
        // Its result callbacks are captured by hand.
        assertEquals("INVALID_ARGS", call(METHODS, "init", "not a map"))
        var code: String? = null
        YPayUltimatePlugin().onMethodCall(MethodCall("init", mapOf("merchantId" to MERCHANT)), object : MethodChannel.Result {
            override fun success(result: Any?) = Unit
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { code = errorCode }
            override fun notImplemented() = Unit
        })
        assertEquals("NO_CONTEXT", code)
    }

    @Test
    fun ultimateWidgetShowsTheSplitPlansAndItsClicksReachDartAndTheSplitSheet() {
        call(METHODS, "init", mapOf("merchantId" to MERCHANT, "testMode" to true))
        val view = createView("ypay_ultimate_widget_view", 7, mapOf("sum" to 12000.0, "hasCheckoutButton" to true, "withHeaderClickListener" to false))
        // The widget fills in asynchronously after the plans arrive, so the test waits until the
        // amount text appears.
        idleUntil { texts(view).any { it.contains("3,000") } }
        // 12 000 in the stand-in's first plan: four payments of 3 000 two weeks apart; a button a plan, by months.
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("2 mo", "6 mo", "12 mo")))
        assertTrue(texts(view).toString(), texts(view).any { it.contains("3,000") })
        // Exactly one request proves the plans are fetched once per widget.
        assertEquals(listOf("POST api/v1/split/plans"), backend.requests.toList())

        find<View>(view, "ypayCheckoutButton").performClick()
        // The header is created with withHeaderClickListener false. Its click adds nothing to the
        // Dart log, which is why the log holds only the checkout message.
        find<View>(view, "ypayTitle").performClick()
        idleUntil { toDart.isNotEmpty() }
        assertEquals(listOf("ypay_ultimate_widget_view_7 onCheckoutButtonClick"), toDart)
        // nextStartedActivity takes the intent off the activity's started list.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WidgetsDialogActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun splitInfoWidgetRendersTheSplitLineAndAnswersItsHeight() {
        // As YandexPayPlugin registers it for the `yandex_split` view type.
        main.flutterEngine.platformViewsController.registerViewFactory("yandex_split", WidgetViewFactory(dart, main.applicationContext))
        val view = createView("yandex_split", 3, mapOf("merchantId" to MERCHANT, "isSandbox" to true, "sum" to 12000.0))
        // Taken off the window and put back before it has loaded, it loads all the same.
        (view.parent as ViewGroup).apply { removeView(view); addView(view) }
        // The split line alone: the plan's period, its four payments, and the credit limit of the configuration.
        idleUntil { texts(view).contains("Without overpayment for 2 months ") }
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("Without overpayment for 2 months ", "Credit limit up to 150,000 ₽ ")))
        // The count is exactly four, one for each payment of the plan.
        assertEquals(texts(view).toString(), 4, texts(view).count { it == "RUB3,000" })
        // The method channel is named from the view type and id. Its reported height must equal
        // the view's measured height.
        val height = call("yandex_split_3", "getContentHeight", null) as Int
        assertTrue("height $height", height > 0)
        assertEquals(view.measuredHeight, height)
    }

    @Test
    fun publicViewsRenderFromTheBackEndAndTheSimpleWidgetOpensTheCashbackSheet() {
        val host = Robolectric.buildActivity(WidgetsHostActivity::class.java).setup().get()
        // The badge, the preview and the simple block load independently, so the test waits for
        // all three.
        idleUntil { host.badge.background != null && texts(host.preview).contains("6 mo") && find<ImageView>(host.simple, "ypayBlockBadge").drawable != null }
        assertTrue("badge image", host.badge.background != null && host.badge.visibility == View.VISIBLE)
        assertTrue(texts(host.preview).toString(), texts(host.preview).containsAll(listOf("2 mo", "6 mo", "12 mo")))
        // containsAll checks that both badge endpoints were hit, in any order.
        assertTrue(backend.requests.toString(), backend.requests.containsAll(listOf("GET api/v2/badge", "GET api/v1/badge")))
        // Switched from the simple to the detailed cashback badge, it measures again for the detailed shape.
        host.badge.setRenderData(BadgeRenderData.CashbackBadgeRenderData(BadgeTheme.LIGHT, BadgeAlign.LEFT, CashbackBadgeColor.PRIMARY, CashbackBadgeVariant.SIMPLE))
        shadowOf(Looper.getMainLooper()).idle()
        host.badge.setRenderData(BadgeRenderData.CashbackBadgeRenderData(BadgeTheme.LIGHT, BadgeAlign.LEFT, CashbackBadgeColor.PRIMARY, CashbackBadgeVariant.DETAILED))
        shadowOf(Looper.getMainLooper()).idle()
        // The detailed shape sets the height from the width by a fixed ratio, truncated to an Int.
        assertEquals((host.badge.width * (96f / 980f)).toInt(), host.badge.height)

        find<View>(host.simple, "ypayCashbackBlock").performClick()
        // The intent from the click is what builds the dialog activity below.
        val started = shadowOf(host).nextStartedActivity
        // Recreated, as on rotation, the activity keeps the one sheet it restores.
        val sheet = Robolectric.buildActivity(WidgetsDialogActivity::class.java, started).setup().recreate().get()
        // 12 000 at the stand-in's rates: 600 points for any card and 360 more with the Plus card.
        idleUntil { texts(sheet(sheet)).contains("960 points for the purchase") }
        assertTrue(texts(sheet(sheet)).toString(), texts(sheet(sheet)).containsAll(listOf("960 points for the purchase", "600 for the payment", "360 with the Pay card")))
    }

    @Test
    fun badgeHidesAsItsPolicySaysWhenTheBackEndFails() {
        // The backend is marked down before the host activity exists, so the badge's first load
        // already fails.
        backend.down = true
        val host = Robolectric.buildActivity(WidgetsHostActivity::class.java).setup().get()
        idleUntil { host.badge.visibility == View.GONE }
        assertEquals(View.GONE, host.badge.visibility)
    }

    @Test
    fun ultimateWidgetStaysBlankBeforeInit() {
        val view = createView("ypay_ultimate_widget_view", 9, mapOf("sum" to 12000.0))
        // The condition is never true, so this waits the full second to give any stray request
        // time to appear.
        idleUntil(1000) { false }
        assertEquals(emptyList<String>(), backend.requests.toList())
        assertEquals(emptyList<String>(), texts(view).filter { it.isNotBlank() })
    }

    @Test
    fun plansAndCashbackAreMappedFromTheReplies() = runBlocking {
        call(METHODS, "init", mapOf("merchantId" to MERCHANT, "testMode" to true))
        // getOrThrow needs the component that init creates, which is why init is called first.
        val component = WidgetsComponentHolder.getOrThrow()
        val split = component.getSplitPlansUseCase(BigDecimal("12000")).getOrThrow()
        assertEquals("split-4", split.defaultPlanId)
        // Destructuring takes the first two plans in the order the use case returns them.
        val (four, six) = split.plans
        // Four payments two weeks apart: no fee, months counted from the span, fee plans offered by the others.
        assertEquals(listOf(2, 6), listOf(four.months, six.months))
        assertEquals(SplitPlanValues.OverpaymentType.WithoutOverpayment, four.overpaymentType)
        assertEquals(SplitPlanValues.OverpaymentType.Overpayment("720.00"), six.overpaymentType)
        assertTrue(four.feePlansAvailable && !four.isPromo)
        assertTrue(four.paymentsInterval is SplitPlanValues.PaymentsInterval.Months)

        // The total is the sum of the two parts: 600 + 360 = 960.
        assertEquals(CashbackValues(BigDecimal("960"), BigDecimal("600"), BigDecimal("360")), component.getCashbackUseCase(BigDecimal("12000")).getOrThrow())
        // Cashback that rounds to no points at all is no cashback.
        assertTrue(component.getCashbackUseCase(BigDecimal("10")).isFailure)
    }

    @Test
    fun paymentDatesKeepTheZeroInTheirDay() {
        val format = YPayWidgetsPaymentDateFormat(Locale.US)
        // GregorianCalendar months start at 0, so 0 is January.
        assertEquals(listOf("5 Jan", "10 Jan", "30 Jan"), listOf(5, 10, 30).map { format.format(GregorianCalendar(2027, 0, it).time) })
    }

    /** The sheet the dialog activity shows, in its own window. */
    private fun sheet(activity: FragmentActivity): View =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView

    @Test
    fun splitSheetShowsTheErrorAndItsRetryLoadsThePlans() {
        call(METHODS, "init", mapOf("merchantId" to MERCHANT, "testMode" to true))
        // The backend goes down after init but before the view exists, so the widget's first plan
        // request fails.
        backend.down = true
        val view = createView("ypay_ultimate_widget_view", 8, mapOf("sum" to 12000.0))
        idleUntil { backend.requests.isNotEmpty() }
        // After the failed request is seen, an extra half second lets the widget settle on its
        // error state before the click.
        idleUntil(500) { false }
        find<View>(view, "ypaySubtitle").performClick()
        val dialog = Robolectric.buildActivity(WidgetsDialogActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { texts(sheet(dialog)).contains("Could not load") }
        assertTrue(texts(sheet(dialog)).toString(), texts(sheet(dialog)).contains("Could not load"))

        // The backend is brought back first, so the retry's request succeeds and replaces the
        // error text.
        backend.down = false
        find<View>(sheet(dialog), "ypay_retry_button").performClick()
        idleUntil { texts(sheet(dialog)).contains("RUB3,000 today, the rest later") }
        assertTrue(texts(sheet(dialog)).toString(), texts(sheet(dialog)).contains("RUB3,000 today, the rest later"))
        assertTrue(texts(sheet(dialog)).toString(), !texts(sheet(dialog)).contains("Could not load"))
    }

    private companion object {
        /**
         * The method channel that init, clear and the error-code tests use.
         */
        const val METHODS = "ypay_ultimate_widget/methods"
        const val MERCHANT = "alsalin-merchant"
    }
}
