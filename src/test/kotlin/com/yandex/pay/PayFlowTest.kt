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
    fun stopBackend() = backend.stop()

    private fun idleUntil(millis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun contractPaysThroughTheChromeTab() {
        val host = Robolectric.buildActivity(PayHostActivity::class.java).setup().get()
        PayFlowAndroid.installBrowser(host)
        val session = YPay.getYandexPaymentSession(host, YPayConfig(
            MerchantData(MerchantId("alsalin-merchant"), MerchantName("Alsalin"), MerchantUrl("https://shop.alsalin.example")),
            YPayApiEnvironment.SANDBOX))
        val paymentUrl = "https://shop.alsalin.example/pay/1001"
        host.launcher.launch(YPayContractParams(session, PaymentData.PaymentUrlFlowData(paymentUrl)))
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
