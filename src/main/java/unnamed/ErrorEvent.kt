package unnamed

/**
 * Событие с типом "error".
 * @param [version] Версия
 * @param [action] Действие
 * @param [payload] Данные события
 * @param [id] Идентификатор события
 * @property [timestamp] Время события
 */
data class ErrorEvent(

    @field:SerializedKey("version")
    override val version: Int,

    @field:SerializedKey("action")
    override val action: ActionType,

    @field:SerializedKey("payload")
    override val payload: String?,

    @field:SerializedKey("id")
    override val id: String,

    @field:SerializedKey("timestamp")
    override val timestamp: Long
) : BaseMessage() {

    /**
     * type is a fixed body property, not a constructor parameter, so the generated equals and copy
     * ignore it; it is always "error".
     */
    @field:SerializedKey("type")
    override val type: String = "error"

    /**
     * Built from the same fields as equals, plus type, which is constant, so objects that are
     * equal still have equal hash codes.
     */
    override fun hashCode(): Int {
        var result = version.hashCode()
        result = result * 31 + action.hashCode()
        result = result * 31 + (payload?.hashCode() ?: 0)
        result = result * 31 + id.hashCode()
        result = result * 31 + timestamp.hashCode()
        return result * 31 + type.hashCode()
    }

    override fun toString(): String =
        "Error(version=$version, action=$action, payload=$payload, id=$id, timestamp=$timestamp, type=$type)"
}
