/*
 * Runs one pay session end to end through MainActivity's "yandex_split" method channel under
 * Robolectric. A PayBackendStandIn is started before each test and stopped after it, once the
 * PayFlowAndroid and TestKeyStore setup has run. The test then plays Dart, the browser and the
 * user's return, in that order. It checks the two replies Dart would get.
 */
package unnamed

import android.net.Uri
import android.os.Looper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.alsalin.client.android.MainActivity
import standin.PayBackendStandIn
import start.PayFlowAndroid
import start.TestKeyStore

@RunWith(RobolectricTestRunner::class)
class YandexPayPluginTest {
    private lateinit var backend: PayBackendStandIn

    @Before
    fun start() {
        backend = PayBackendStandIn().start()
        PayFlowAndroid.useTestMetricaKey()
        TestKeyStore.install()
    }

    @After
    fun stop() = backend.stop()

    /**
     * This polls for up to 5 s, idling the main looper and sleeping 20 ms between checks. On
     * timeout it returns without failing, so the assertion that follows is what reports it.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun availabilityAndAPaidSessionAnswerDart() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PayFlowAndroid.installBrowser(main)
        val replies = mutableListOf<Any?>()
        // Each reply envelope is decoded into replies in arrival order. An error envelope throws
        // from decodeEnvelope instead.
        fun call(method: String, args: Any?) = main.flutterEngine.dartExecutor.sendFromDart(
            "yandex_split", StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall(method, args)),
        ) { replies += StandardMethodCodec.INSTANCE.decodeEnvelope(it!!) }

        call("isYandexPayAvailable", null)
        // This is checked with no idling, so the availability reply arrives during the call
        // itself.
        assertEquals(listOf<Any?>(true), replies)

        call("startPaySession", mapOf("merchantId" to "alsalin-merchant", "merchantName" to "Alsalin",
            "merchantUrl" to "https://shop.alsalin.example", "paymentUrl" to "https://shop.alsalin.example/pay/1001", "isSandbox" to true))
        var started: PayFlowAndroid.Started? = null
        // Each step waits until the previous one has happened: the start request, then the URL
        // opened in the browser.
        idleUntil { started = PayFlowAndroid.startRequested(main); started != null }
        var tab: Uri? = null
        idleUntil { tab = PayFlowAndroid.openedInBrowser(started!!); tab != null }
        // The user leaves for the browser and comes back with what the backend returns after
        // finishing the payment at that URL with "success".
        PayFlowAndroid.leaveForBrowser(started!!)
        PayFlowAndroid.comeBack(started!!, backend.finishPayment(tab.toString(), "success"))
        idleUntil { PayFlowAndroid.deliverResult(started!!) }
        shadowOf(Looper.getMainLooper()).idle()
        // The session's reply, 0, follows the earlier true.
        assertEquals(listOf<Any?>(true, 0), replies)
    }
}
