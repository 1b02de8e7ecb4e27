package unnamed

/**
 * JSON keys match the property names; channelId may be null.
 */
data class SettingsOpenRequest(
    @field:JsonKey("target") val target: String,
    @field:JsonKey("channelId") val channelId: String?
)
