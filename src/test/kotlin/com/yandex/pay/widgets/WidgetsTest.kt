package com.yandex.pay.widgets

import android.os.Looper
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.alsalin.client.android.MainActivity
import start.PayFlowAndroid
import unnamed.YPayUltimatePlugin

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val codec = StandardMethodCodec.INSTANCE
    private lateinit var main: MainActivity
    private lateinit var dart: DartExecutor

    @Before
    fun start() {
        PayFlowAndroid.useTestMetricaKey()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        dart = main.flutterEngine.dartExecutor
    }

    /** A method call from the Dart side; the reply's value, or the error code it carries. */
    private fun call(channel: String, method: String, args: Any?): Any? {
        var answer: Any? = "no reply"
        dart.sendFromDart(channel, codec.encodeMethodCall(MethodCall(method, args))) { reply ->
            answer = try { codec.decodeEnvelope(reply!!) } catch (e: FlutterException) { e.code }
        }
        idleUntil { answer != "no reply" }
        return answer
    }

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
        assertEquals("INVALID_ARGS", call(METHODS, "init", "not a map"))
        var code: String? = null
        YPayUltimatePlugin().onMethodCall(MethodCall("init", mapOf("merchantId" to MERCHANT)), object : MethodChannel.Result {
            override fun success(result: Any?) = Unit
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { code = errorCode }
            override fun notImplemented() = Unit
        })
        assertEquals("NO_CONTEXT", code)
    }

    private companion object {
        const val METHODS = "ypay_ultimate_widget/methods"
        const val MERCHANT = "alsalin-merchant"
    }
}
