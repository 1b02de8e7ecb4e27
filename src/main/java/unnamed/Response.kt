package unnamed

/**
 * This class is used to define responses to action
 *
 * @property version Message version
 * @property action [ActionType]
 * @property payload Message payload
 * @property id Message ID
 * @property timestamp Messages timestamp
 * @property type Message type, "response" by default
 */
public data class Response(
    @field:JsonField("version")
    override val version: Int,
    @field:JsonField("action")
    override val action: ActionType,
    @field:JsonField("payload")
    override val payload: String?,
    @field:JsonField("id")
    override val id: String,
    @field:JsonField("timestamp")
    override val timestamp: Long,
    @field:JsonField("type")
    override val type: String = "response"
) : BaseMessage()
