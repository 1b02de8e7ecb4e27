/*
 * Tests the plugin's Pigeon channels by sending Dart-style messages, each on a name prefixed with
 * PIGEON, encoded with the plugin's codec as a list of arguments. As the tests show, success comes
 * back as a one-element list and failure as a list of code, message and details. Messages the
 * plugin sends to Dart are recorded as pairs of short channel name and decoded arguments. The
 * Dart-side handler answers cart updates and SKU lookups with made-up data, so reader actions can
 * go all the way through the cart and goods flows. Most tests first create the SDK instance, which
 * the later host calls rely on.
 */
package unnamed

import android.os.Build
import android.os.Looper
import com.galvevo.sdk.GalveVoManager
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.alsalin.client.android.MainActivity

@RunWith(RobolectricTestRunner::class)
class GalvevoPluginTest {
    private lateinit var dart: DartExecutor
    private val toDart = mutableListOf<Pair<String, Any?>>()

    @Before
    fun start() {
        // The activity is built only to get a running engine and its Dart executor.
        dart = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine.dartExecutor
        dart.setDartSide { channel, message, reply ->
            val decoded = GalvevoPigeonCodec.decodeMessage(message)
            // The prefix is stripped, so assertions name channels such as
            // "BannerPlaceCallbackFlutterApi.onBannerShown".
            toDart += channel.removePrefix(PIGEON) to decoded
            // Dart's checkout answers with a cart holding the offer it was given, its goods widget with a product a SKU.
            val answer = when {
                // The cart answer holds exactly the offers it was sent, with a fixed total and
                // currency. That is how the added offer shows up in the reader's cart.
                channel.endsWith("onProductCartUpdate") -> listOf(ProductCartData(decoded as List<ProductOfferData>, "4990", null, "RUB"))
                // The first argument is a list of ids. Each id becomes a product named "item
                // <id>".
                channel.endsWith("getSkus") -> listOf(((decoded as List<*>)[0] as List<*>).map { ProductRecord(it as String, "item $it", null, "1", null, null) })
                else -> listOf()
            }
            // Every answer is a list, the shape of a successful reply. Channels not matched above
            // get an empty list.
            reply?.reply(GalvevoPigeonCodec.encodeMessage(answer))
        }
    }

    /**
     * The arguments are encoded as one list, in order. The looper is idled once, with no polling,
     * so only work posted to the main looper has run when the answer is read. A channel with no
     * handler answers null.
     */
    private fun send(api: String, vararg args: Any?): Any? {
        var answer: Any? = "no reply"
        dart.sendFromDart(PIGEON + api, GalvevoPigeonCodec.encodeMessage(args.toList())) { answer = GalvevoPigeonCodec.decodeMessage(it) }
        shadowOf(Looper.getMainLooper()).idle()
        return answer
    }

    @Test
    fun platformVersion() {
        var answer: Any? = null
        val codec = StandardMethodCodec.INSTANCE
        // No looper idling happens here: the answer is read right after the send.
        dart.sendFromDart("galvevo_plugin", codec.encodeMethodCall(MethodCall("getPlatformVersion", null))) { answer = codec.decodeEnvelope(it) }
        assertEquals("Android ${Build.VERSION.RELEASE}", answer)
    }

    @Test
    fun sdkInstanceAndAppearance() {
        assertEquals(listOf(null), send("GalveVoPluginHostApi.createSDKInstance", "key", "default", false, null, "en", "US", null))
        // The first read gives true. After setting false, the next read gives false, so the
        // setting persists between calls.
        assertEquals(listOf(true), send("AppearanceManagerHostApi.getTimerGradientEnable"))
        assertEquals(listOf(null), send("AppearanceManagerHostApi.setTimerGradientEnable", false))
        assertEquals(listOf(false), send("AppearanceManagerHostApi.getTimerGradientEnable"))
    }

    private fun createSdk() = assertEquals(listOf(null), send("GalveVoPluginHostApi.createSDKInstance", "key", "default", false, null, "en", "US", null))

    @Test
    fun storiesListOnItsOwnChannels() {
        createSdk()
        // Registering list1 adds handlers whose names end in ".list1". The unsuffixed name below
        // has no handler.
        assertEquals(listOf(null), send("GalveVoPluginHostApi.addActiveStoriesChannel", "default", "list1"))
        assertNull("no handler without the list's suffix", send("GalveVoAPIListHostApi.setValue", "default", "list1"))
        assertEquals(listOf(null), send("GalveVoAPIListHostApi.setValue.list1", "default", "list1"))
        // The loaded message carries the story count and the list id.
        assertEquals("GalveVoAPIListSubscriberFlutterApi.storiesLoaded.list1" to listOf(2L, "list1"), toDart.last())
        send("GalveVoAPIListHostApi.setValue.list1", "news", "list1")
        assertEquals("ErrorCallbackFlutterApi.loadListError" to listOf("news"), toDart.last())
        assertEquals(listOf("story-not-found", "story 2 is not in the list", "2"), send("GalveVoAPIListHostApi.sendData.list1", "2"))
        // The size is recorded so the next check can show that updating previews sends nothing to
        // Dart.
        val sent = toDart.size
        assertEquals(listOf(null), send("GalveVoAPIListHostApi.updateVisiblePreviews.list1", listOf(1L), "list1"))
        assertEquals("updating the previews sends nothing to Dart", sent, toDart.size)
        // After the "sale" tag is set, reloading the same list yields one story instead of two.
        send("GalveVoManagerHostApi.setTags", listOf("sale"))
        send("GalveVoAPIListHostApi.setValue.list1", "default", "list1")
        assertEquals("GalveVoAPIListSubscriberFlutterApi.storiesLoaded.list1" to listOf(1L, "list1"), toDart.last())
        // The ClassCastException escapes send instead of coming back as an error list, which is
        // the behaviour this line expects.
        assertThrows(ClassCastException::class.java) { send("GalveVoAPIListHostApi.sendStoryData.list1", 2, "default") }
    }

    @Test
    fun bannerPlaceLoadsAndShows() {
        createSdk()
        // The id set here is the one a later loadBanner call loads.
        send("BannerCarouselHostApi.updateBannerId", "main")
        assertEquals(listOf(null), send("BannerPlaceManagerHostApi.loadBannerPlace", "main"))
        send("BannerPlaceManagerHostApi.showByIndex", "main", 2L)
        // toDart[0] is the first message: the place and its banner count.
        assertEquals("BannerPlaceCallbackFlutterApi.onBannerPlaceLoaded" to listOf("main", 3L), toDart[0])
        // Index 2 selects the third banner. The index travels as a Long.
        assertEquals("BannerPlaceCallbackFlutterApi.onBannerShown" to listOf(BannerDataDto("13", "main", "third banner"), 2L), toDart.last())
        send("BannerCarouselHostApi.updateBannerId", "nowhere")
        send("BannerCarouselHostApi.loadBanner")
        assertEquals("BannerPlaceCallbackFlutterApi.onBannerPlaceLoadError" to listOf("nowhere", "banner place nowhere not found"), toDart.last())
    }

    @Test
    fun inAppMessagesAndSingleStory() {
        createSdk()
        assertEquals(listOf(null), send("InAppMessagesHostApi.showByEvent", "welcome", false))
        assertEquals("InAppMessageCallbackFlutterApi.showInAppMessage" to listOf(InAppMessageDataDto(42, "welcome", "Hello there")), toDart.last())
        // An error list ends with details, here null.
        assertEquals(listOf("in-app-message-error", "in-app message 99 not found", null), send("InAppMessagesHostApi.showById", "99", false))
        send("IASSingleStoryHostApi.showOnce", "1")
        send("IASSingleStoryHostApi.showOnce", "1")
        // Showing the same story twice gives onShow the first time and alreadyShown the second.
        assertEquals(listOf("ShowStoryOnceCallbackFlutterApi.onShow", "ShowStoryOnceCallbackFlutterApi.alreadyShown"),
            toDart.map { it.first }.filter { it.startsWith("ShowStoryOnce") })
        send("IASSingleStoryHostApi.show", "7")
        assertEquals("SingleLoadCallbackFlutterApi.singleLoadError" to listOf("7", "story 7 not found"), toDart.last())
    }

    @Test
    fun readerEventsReachDart() {
        createSdk()
        // setUpGoods runs before the story is shown, so the reader's cart and goods calls go to
        // Dart's handler.
        send("AppearanceManagerHostApi.setUpGoods")
        send("IASSingleStoryHostApi.show", "2")
        // single() requires exactly one onShowStory message, and its first argument is the story
        // item.
        val story = toDart.single { it.first == "IASCallBacksFlutterApi.onShowStory" }.second as List<*>
        // The reader belongs to the SDK singleton that createSdk made. The test drives it
        // directly, as a user tapping would.
        val reader = GalveVoManager.getInstance()!!.reader!!
        reader.like()
        reader.favorite()
        shadowOf(Looper.getMainLooper()).idle()
        val slide = SlideDto(story[0] as StoryItem, 0, "slide 1 of 2")
        assertEquals(listOf("IASCallBacksFlutterApi.onLikeStoryTap" to listOf(slide, true), "IASCallBacksFlutterApi.onFavoriteTap" to listOf(slide, true)),
            toDart.takeLast(2))
        reader.addToCart()
        shadowOf(Looper.getMainLooper()).idle()
        // The cart comes from the handler's reply, which echoes the offer sent, so it holds
        // "sku-1".
        assertEquals(listOf("sku-1"), reader.cart!!.offers.map { it.offerId })
        reader.goods()
        shadowOf(Looper.getMainLooper()).idle()
        reader.selectGoods()
        shadowOf(Looper.getMainLooper()).idle()
        // The selected item is the product the handler built for "sku-1".
        assertEquals("GoodsItemSelectedCallbackFlutterApi.goodsItemSelected" to listOf(ProductRecord("sku-1", "item sku-1", null, "1", null, null)), toDart.last())
    }

    @Test
    fun failingCallsAnswerWithTheErrorList() {
        createSdk()
        // A failure inside a handler comes back as an error list: the exception's simple name,
        // then its toString.
        val error = send("InAppMessagesHostApi.showById", "abc", false) as List<*>
        assertEquals(listOf("NumberFormatException", "java.lang.NumberFormatException: For input string: \"abc\""), error.take(2))
        assertThrows(ClassCastException::class.java) { send("GalveVoPluginHostApi.createSDKInstance", 5, "default", false, null, null, null, null) }
    }

    companion object {
        /**
         * Every Pigeon channel name starts with this prefix.
         */
        const val PIGEON = "dev.flutter.pigeon.galvevo_plugin."
    }
}
