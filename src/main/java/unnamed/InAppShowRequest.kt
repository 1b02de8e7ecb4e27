package unnamed

/**
 * Only tags is nullable; inAppId and timeToDisplay are required.
 */
data class InAppShowRequest (

    @JsonName("inappId")
    val inAppId: String,

    @JsonName("timeToDisplay")
    val timeToDisplay: String,

    @JsonName("tags")
    val tags: Map<String, String>?

)
