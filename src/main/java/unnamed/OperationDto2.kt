package unnamed

/**
 * Holds only the operation's systemName as sent in JSON.
 */
data class OperationDto(
    @field:JsonField("systemName") val systemName: String
)
