package unnamed

import com.galvevo.sdk.GalveVoManager
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/** Pigeon host API GalveVoManagerHostApi: the SDK instance's settings (sound, user, tags, placeholders, language, cache). */
class ContextHolder(messenger: BinaryMessenger) {
    val service: GalveVoManager
        get() = GalveVoManager.getInstance() ?: throw ChannelException("no-sdk-instance", "createSDKInstance was not called", null)
    val cache get() = service

    init {
        listOf("soundOn", "configure", "setPlaceholders", "setOptions", "setTags", "setUserId", "userLogout", "clearCache", "setLang",
            "setOpenStoriesReader").forEachIndexed { type, method ->
            BasicMessageChannel(messenger, "dev.flutter.pigeon.galvevo_plugin.GalveVoManagerHostApi.$method", GalvevoPigeonCodec)
                .setMessageHandler(ChannelMessageHandler(this, type))
        }
    }

    /** Applies the settings Dart gives at once; a null one stays as it is. */
    fun configure(soundOn: Boolean?, userId: String?, userSign: String?, languageCode: String?, countryCode: String?, tags: List<Any?>?,
                  placeholders: Map<Any?, Any?>?) {
        soundOn?.let { service.soundOn(it) }
        userId?.let { service.setUserId(it, userSign) }
        languageCode?.let { service.setLang(java.util.Locale(it, countryCode ?: "")) }
        tags?.let { service.setTags(ArrayList(it.map { tag -> tag as String })) }
        placeholders?.let { service.setPlaceholders(it.entries.associate { (k, v) -> k as String to v as String }) }
    }
}
