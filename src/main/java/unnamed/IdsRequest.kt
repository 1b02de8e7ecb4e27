package unnamed

/**
 * Request body that carries only the external id, which may be null.
 */
data class IdsRequest(
    @field:JsonName("externalId")
    val externalId: String?
)
