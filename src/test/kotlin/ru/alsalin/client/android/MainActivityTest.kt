/*
 * Checks that building MainActivity registers VarioqubPlugin and puts a handler on every channel
 * Dart uses, looked up by name. The pigeon "init" channel is the one probe for the whole pigeon
 * API.
 */
package ru.alsalin.client.android

import com.yandex.varioqub.flutter.VarioqubPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import io.flutter.plugin.platform.PlatformViewsController
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startRegistersThePluginsAndChannels() {
        val engine = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine
        for (plugin in listOf(VarioqubPlugin::class.java)) {
            assertTrue("${plugin.simpleName} registered", engine.plugins.has(plugin))
        }
        for (channel in listOf("dev.flutter.pigeon.VarioqubPigeon.init", "galvevo_plugin", "yandex_split", "ypay_ultimate_widget/methods", "ru.alsalin/push", "ru.alsalin/websocket", "ru.alsalin/yandex_auth")) {
            assertTrue("$channel has a handler", engine.dartExecutor.hasHandler(channel))
        }
        var reply: Any? = null
        // Disposes view id 1, which was never created. Any reply, an error envelope included,
        // shows that the engine's platform views channel answers.
        engine.dartExecutor.sendFromDart(PlatformViewsController.CHANNEL, StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall("dispose", mapOf("id" to 1)))) { reply = it }
        // The looper is not idled, so this holds only if the reply arrives during sendFromDart.
        assertNotNull("the engine's platform views channel answers", reply)
    }
}
