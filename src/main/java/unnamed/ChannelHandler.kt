/*
 * A message is read as its argument list, or as an empty list when it is null. call runs the
 * setting chosen by kind, and its result, which is null for every kind but 5, is wrapped as a
 * one-item list. Any throwable becomes an error list instead. A ChannelException keeps its code,
 * message and details; any other throwable uses its class name, its toString, and its cause plus
 * stack trace.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel

/**
 * Serves one AppearanceManagerHostApi method, chosen by [kind] as AppearancePlugin registers them; replies [result]
 * or [code, message, details].
 */
class ChannelHandler(private val plugin: AppearancePlugin, private val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val args = message as List<Any?>? ?: emptyList()
        reply.reply(
            try {
                listOf(call(args))
            } catch (e: Throwable) {
                if (e is ChannelException) listOf(e.code, e.errorMessage, e.details)
                else listOf(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
            }
        )
    }

    private fun call(args: List<Any?>): Any? {
        val manager = plugin.appearanceManager
        // Reads the asset path at the given index and loads it as a bitmap through the plugin. It
        // yields null when the argument is missing or null.
        fun icon(index: Int): Bitmap? = (args.getOrNull(index) as String?)?.let { plugin.loadAssetBitmap(it) }
        when (kind) {
            // Numbers go through Number because the decoder may give Int or Long; for example, 2
            // and 2L both give 2.
            0 -> manager.csCoverQuality((args[0] as Number).toInt())
            1 -> manager.csHasFavorite(args[0] as Boolean)
            2 -> manager.csHasShare(args[0] as Boolean)
            3 -> manager.csClosePosition((args[0] as Number).toInt())
            4 -> manager.csTimerGradientEnable(args[0] as Boolean)
            // This is the only getter: the current gradient flag goes back to Dart instead of the
            // usual null.
            5 -> return manager.csTimerGradientEnable()
            6 -> plugin.sendTimerGradient(args[0] as List<*>, args[1] as List<*>)
            7 -> manager.csReaderBackgroundColor((args[0] as Number).toInt())
            // The radius arrives in dp and is converted to pixels before it reaches the manager.
            8 -> manager.csReaderRadius(AppearancePlugin.dipToPx(plugin, (args[0] as Number).toFloat()))
            9 -> {
                plugin.likeIcon = icon(0)
                plugin.likeIconSelected = icon(1)
                plugin.likeIconSet = LikeIcon(plugin.likeIcon, plugin.likeIconSelected)
            }
            10 -> manager.csHasLike(args[0] as Boolean)
            11 -> {
                plugin.dislikeIcon = icon(0)
                plugin.cornerIcon = icon(1)
            }
            12 -> {
                plugin.favoriteIcon = icon(0)
                plugin.reserveIcon = icon(1)
                plugin.favoriteIconSet = FavoriteIcon(plugin.favoriteIcon, plugin.reserveIcon)
            }
            13 -> {
                plugin.shareIcon = icon(0)
                plugin.shareIconImage = icon(1)
                plugin.shareIconSet = ShareIcon(plugin.shareIcon, plugin.shareIconImage)
            }
            14 -> {
                plugin.closeIcon = icon(0)
                plugin.closeIconImage = icon(1)
                plugin.closeIconSet = CloseIcon(plugin.closeIcon, plugin.closeIconImage)
            }
            15 -> {
                plugin.refreshIcon = icon(0)
                plugin.refreshIconSet = RefreshIcon(plugin.refreshIcon, icon(1))
            }
            16 -> {
                plugin.soundIcon = icon(0)
                plugin.soundIconSet = SoundIcon(plugin.soundIcon, icon(1))
            }
            else -> plugin.goodsIcons = GoodsIcon(plugin.appearanceFlutterApi)
        }
        // After kind 9, or any kind of 12 and above (the goods icons included), the plugin resends
        // its custom icons. For example, kind 13 sets the share icons and then sends them, while
        // kind 11 only stores its two icons.
        if (kind == 9 || kind >= 12) plugin.sendCustomIcons()
        return null
    }
}
