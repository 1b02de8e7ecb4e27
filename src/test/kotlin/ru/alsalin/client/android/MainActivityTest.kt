package ru.alsalin.client.android

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import io.flutter.plugin.platform.PlatformViewsController
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startBuildsTheEngineAndRegistersTheChannels() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = activity.flutterEngine.dartExecutor
        var reply: Any? = null
        dart.sendFromDart(PlatformViewsController.CHANNEL, StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall("dispose", mapOf("id" to 1)))) { reply = it }
        assertNotNull("the engine's platform views channel answers", reply)
    }
}
