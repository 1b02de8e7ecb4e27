/*
 * Immutable value of four fields, each annotated with a JsonName equal to its property name.
 */
package unnamed

data class UpdateData
    (
    @field:JsonName("isNotificationsEnabled")
    val isNotificationsEnabled: Boolean,

    @field:JsonName("instanceId")
    val instanceId: String,

    @field:JsonName("version")
    val version: Int,

    @field:JsonName("tokens")
    val tokens: List<Token>

)
