/*
 * Robolectric tests of the payment flow from end to end. A local backend answers the SDK's
 * requests, PayHostActivity hosts the pay button and the result launcher, and PayFlowAndroid
 * helpers drive the started activities and the browser. A typical test launches the contract,
 * waits until a payment page URL is opened, comes back with a deep link built by
 * backend.finishPayment, and checks host.result. start() readies the backend, the test key and the
 * keystore before the host activity is built; stop() removes the payment session and stops the
 * backend.
 */
package com.yandex.pay

import android.net.Uri
import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import standin.PayBackendStandIn
import start.PayFlowAndroid
import start.PayHostActivity
import start.TestKeyStore

@RunWith(RobolectricTestRunner::class)
class PayFlowTest {
    private lateinit var backend: PayBackendStandIn
    private lateinit var host: PayHostActivity
    /**
     * The same config is used in every test, and a session looked up for it is reused until it is
     * removed.
     */
    private val config = YPayConfig(
        MerchantData(MerchantId("alsalin-merchant"), MerchantName("Alsalin"), MerchantUrl("https://shop.alsalin.example")),
        YPayApiEnvironment.SANDBOX,
    )
    private val paymentData = PaymentData.PaymentUrlFlowData("https://shop.alsalin.example/pay/1001")

    @Before
    fun start() {
        backend = PayBackendStandIn().start()
        PayFlowAndroid.useTestMetricaKey()
        TestKeyStore.install()
        // Built last, after the backend, test key and keystore are in place, since the tests use
        // this activity to reach the SDK.
        host = Robolectric.buildActivity(PayHostActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        // Removes the payment session kept for the application, so tests do not share one.
        YPay.removePaymentSession(RuntimeEnvironment.getApplication())
        backend.stop()
    }

    /**
     * Checks done before each round, then runs pending main-looper tasks and sleeps 20 ms until
     * done holds or millis pass. With the default 5000 ms that is at most about 250 rounds. It
     * returns quietly on timeout, so callers assert afterwards.
     */
    private fun idleUntil(millis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Launches the contract from the host and runs it until the payment page is open in the browser. */
    private fun launchToPaymentPage(): Pair<PayFlowAndroid.Started, Uri> {
        // A browser must be installed before launch; without one the flow opens the error screen
        // instead, as the no-browser test shows.
        PayFlowAndroid.installBrowser(host)
        host.launcher.launch(YPayContractParams(YPay.getYandexPaymentSession(host, config), paymentData))
        // !! fails the test here if the launch requested no start activity.
        val started = PayFlowAndroid.startRequested(host)!!
        var tab: Uri? = null
        // tab receives the URL that the flow opened in the browser, and polling stops once it is
        // set.
        idleUntil { tab = PayFlowAndroid.openedInBrowser(started); tab != null }
        // Plays the switch to the browser so that finish can play the return.
        PayFlowAndroid.leaveForBrowser(started)
        return started to tab!!
    }

    /**
     * Returns to the started activity with link, which is a deep link or null for a plain return.
     * It then idles until the result is delivered to the host and reads host.result, which stays
     * null if nothing arrives within the wait.
     */
    private fun finish(started: PayFlowAndroid.Started, link: String?): YPayResult? {
        PayFlowAndroid.comeBack(started, link)
        idleUntil { PayFlowAndroid.deliverResult(started) }
        return host.result
    }

    @Test
    fun payButtonShowsTheCashbackAndItsClickPaysThroughTheLauncher() {
        PayFlowAndroid.installBrowser(host)
        val session = YPay.getYandexPaymentSession(host, config)
        // Binding the button to the session for card and split makes it load its cashback
        // subtitle.
        session.bindTo(host.button, SessionListenerArgs(listOf(PaymentMethodType.CARD, PaymentMethodType.SPLIT)))
        host.button.setOnClickListener(host.buttonLauncher, object : YPayButton.OnClickListener {
            override fun onClick(yPayButtonLauncher: YPayButtonLauncher) =
                yPayButtonLauncher.launch(YPayContractParams(session, paymentData))
        })
        // Measure and layout at 1080 by 200 give the button its views and a size before the
        // subtitle is read.
        host.button.measure(1080, 200)
        host.button.layout(0, 0, 1080, 200)
        val subtitle = host.button.findViewById<TextView>(com.yandex.pay.widgets.button.R.id.textSubtitle)!!
        // The subtitle text arrives asynchronously from the backend, so the test waits for the
        // percentage before comparing the whole string.
        idleUntil { subtitle.text.contains("5%") }
        assertEquals("5% or in split", subtitle.text.toString())

        // The click runs the listener, which launches through the button's own launcher rather
        // than host.launcher.
        host.button.performClick()
        var started: PayFlowAndroid.Started? = null
        idleUntil { started = PayFlowAndroid.startRequested(host); started != null }
        var tab: Uri? = null
        idleUntil { tab = PayFlowAndroid.openedInBrowser(started!!); tab != null }
        // The backend builds the success deep link for the opened page, and order-1 is the order
        // id it answers with.
        val result = finish(started!!, backend.finishPayment(tab.toString(), "success"))
        assertEquals("order-1", (result as YPayResult.Success).orderId.value)
    }

    @Test
    fun payButtonGivesUpOnMissingParametersAndTakesTheNextClick() {
        PayFlowAndroid.installBrowser(host)
        val session = YPay.getYandexPaymentSession(host, config)
        session.bindTo(host.button, SessionListenerArgs(listOf(PaymentMethodType.CARD)))
        var clicks = 0
        host.button.setOnClickListener(host.buttonLauncher, object : YPayButton.OnClickListener {
            override fun onClick(yPayButtonLauncher: YPayButtonLauncher) {
                // The first click launches nothing, and only later clicks supply the contract
                // parameters.
                if (++clicks > 1) yPayButtonLauncher.launch(YPayContractParams(session, paymentData))
            }
        })
        host.button.performClick()
        // Advances the looper's virtual clock 14 s without real waiting, past the time the button
        // waits for parameters.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14))
        assertEquals(YPayResult.Failure("Timeout. YPayContractParams was not provided", null), host.result)

        // After the timeout the button must accept a new click, and this one launches.
        host.button.performClick()
        var started: PayFlowAndroid.Started? = null
        idleUntil { started = PayFlowAndroid.startRequested(host); started != null }
        assertTrue("the second click launches", clicks == 2 && started != null)
    }

    @Test
    fun payButtonKeepsToTheSizeItsParentAllows() {
        // Builds specs that allow at most the given size.
        val atMost = { size: Int -> MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST) }
        // Measured twice, since a parent may measure a child more than once, and the second pass
        // must still fit within 60 by 30.
        repeat(2) { host.button.measure(atMost(60), atMost(30)) }
        assertTrue("${host.button.measuredWidth}x${host.button.measuredHeight}", host.button.measuredWidth <= 60 && host.button.measuredHeight <= 30)
    }

    @Test
    fun contractPaysThroughTheChromeTab() {
        val (started, tab) = launchToPaymentPage()
        // Before the page opens, the SDK fetches a redirect id from the backend.
        assertTrue("redirect id fetched", "POST api/v1/orders/by-payment-url/redirect" in backend.requests)
        // The browser URL carries the merchant's payment URL and the merchant id as query
        // parameters.
        assertEquals(paymentData.paymentUrl, tab.getQueryParameter("link"))
        assertEquals("alsalin-merchant", tab.getQueryParameter("merchantId"))
        val result = finish(started, backend.finishPayment(tab.toString(), "success"))
        assertEquals("order-1", (result as YPayResult.Success).orderId.value)
        // A success that arrives by deep link carries no metadata.
        assertEquals(null, result.metadata)
    }

    @Test
    fun deepLinkFailureAndCancelReachTheCaller() {
        // Each launch is a separate flow: failure becomes Failure with the backend's message, and
        // cancel becomes Cancelled.
        val (failed, failedTab) = launchToPaymentPage()
        assertEquals(YPayResult.Failure("transaction error", null), finish(failed, backend.finishPayment(failedTab.toString(), "failure")))
        val (cancelled, cancelledTab) = launchToPaymentPage()
        assertEquals(YPayResult.Cancelled, finish(cancelled, backend.finishPayment(cancelledTab.toString(), "cancel")))
    }

    @Test
    fun comingBackWithoutTheLinkPollsTheOrderUntilItFailed() {
        val (started, tab) = launchToPaymentPage()
        backend.finishPayment(tab.toString(), "failure")
        // Coming back without a link makes the SDK ask the backend for the order's state, which
        // finishPayment already set to failure.
        assertEquals(YPayResult.Failure("transaction error", null), finish(started, null))
        assertTrue("order meta polled", "GET api/v1/orders/meta/by-payment-url" in backend.requests)
    }

    @Test
    fun withoutABrowserThePaymentIsCancelledByTheErrorScreen() {
        // No browser is installed here, so the flow opens ErrorResultActivity.
        host.launcher.launch(YPayContractParams(YPay.getYandexPaymentSession(host, config), paymentData))
        // The activity is requested during launch itself, so no waiting is needed.
        val started = PayFlowAndroid.startRequested(host)!!
        assertEquals("ErrorResultActivity", started.activity.javaClass.simpleName)
        idleUntil { PayFlowAndroid.deliverResult(started) }
        // Closing the error screen reports Cancelled, not Failure.
        assertEquals(YPayResult.Cancelled, host.result)
    }

    @Test
    fun aSessionIsReusedForItsKeyAndRebuiltAfterRemoval() {
        val first = YPay.getYandexPaymentSession(host, config)
        // The same context and config return the very same session object.
        assertSame(first, YPay.getYandexPaymentSession(host, config))
        YPay.removePaymentSession(host, first)
        assertNotSame(first, YPay.getYandexPaymentSession(host, config))
    }
}
