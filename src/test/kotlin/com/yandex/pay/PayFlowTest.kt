package com.yandex.pay

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.PayBackendStandIn
import start.PayFlowAndroid
import start.PayHostActivity

@RunWith(RobolectricTestRunner::class)
class PayFlowTest {
    private lateinit var backend: PayBackendStandIn

    @Before
    fun startBackend() {
        backend = PayBackendStandIn().start()
        PayFlowAndroid.useTestMetricaKey()
        start.TestKeyStore.install()
    }

    @After
    fun stopBackend() {
        YPay.removePaymentSession(RuntimeEnvironment.getApplication())
        backend.stop()
    }

    private fun idleUntil(millis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val config = YPayConfig(
        MerchantData(MerchantId("alsalin-merchant"), MerchantName("Alsalin"), MerchantUrl("https://shop.alsalin.example")),
        YPayApiEnvironment.SANDBOX,
    )
    private val params get() = PaymentData.PaymentUrlFlowData("https://shop.alsalin.example/pay/1001")

    @Test
    fun payButtonShowsTheCashbackAndItsClickRunsThePayment() {
        val host = Robolectric.buildActivity(PayHostActivity::class.java).setup().get()
        PayFlowAndroid.installBrowser(host)
        val session = YPay.getYandexPaymentSession(host, config)
        session.bindTo(host.button, SessionListenerArgs(listOf(PaymentMethodType.CARD, PaymentMethodType.SPLIT)))
        host.button.setOnClickListener(host.buttonLauncher, object : YPayButton.OnClickListener {
            override fun onClick(yPayButtonLauncher: YPayButtonLauncher) =
                yPayButtonLauncher.launch(YPayContractParams(session, params))
        })
        host.button.measure(1080, 200)
        host.button.layout(0, 0, 1080, 200)
        val subtitle = host.button.findViewById<android.widget.TextView>(com.yandex.pay.widgets.button.R.id.textSubtitle)!!
        idleUntil { subtitle.text.contains("5%") }
        assertEquals("5% or in split", subtitle.text.toString())
        host.button.performClick()
        var started: PayFlowAndroid.Started? = null
        idleUntil { started = PayFlowAndroid.startRequested(host); started != null }
        assertEquals("ChromeTabPaymentActivity", started?.activity?.javaClass?.simpleName)
    }

    @Test
    fun contractPaysThroughTheChromeTab() {
        val host = Robolectric.buildActivity(PayHostActivity::class.java).setup().get()
        PayFlowAndroid.installBrowser(host)
        val session = YPay.getYandexPaymentSession(host, config)
        host.launcher.launch(YPayContractParams(session, params))
        val started = PayFlowAndroid.startRequested(host)
        assertNotNull(started)
        var tab: android.net.Uri? = null
        idleUntil { tab = PayFlowAndroid.openedInBrowser(started!!); tab != null }
        assertNotNull(tab)
        PayFlowAndroid.leaveForBrowser(started!!)
        PayFlowAndroid.comeBack(started, backend.finishPayment(tab.toString(), "success"))
        idleUntil { PayFlowAndroid.deliverResult(started) }
        assertEquals("order-1", (host.result as YPayResult.Success).orderId.value)
        assertEquals(null, (host.result as YPayResult.Success).metadata)
    }
}
