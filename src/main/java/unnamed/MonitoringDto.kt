/*
 * Carries a nullable list of MonitoringLog entries, bound to the key logs.
 */
package unnamed

data class MonitoringDto(

    @field:JsonKey("logs")

    val logs: List<MonitoringLog>?

)
