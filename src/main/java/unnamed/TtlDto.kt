package unnamed

/**
 * Reads the "inapps" key into inApps as a plain string.
 */
internal data class TtlDto(
    @JsonKey("inapps") val inApps: String,
)
