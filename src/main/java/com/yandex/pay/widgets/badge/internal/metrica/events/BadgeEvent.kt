/*
 * Sealed set of analytics events for badge rendering and remote-config sync. Each subclass fixes
 * its event name and description, and turns its numeric or boolean fields into the string map that
 * the Event base class expects. No subclass passes additionalParamsComplex, so it stays null.
 */
package com.yandex.pay.widgets.badge.internal.metrica.events

import com.yandex.pay.core.analytics.api.ComplexObjectParam
import com.yandex.pay.core.analytics.api.Event

internal sealed class BadgeEvent(
    override val name: String,
    override val description: String,
    override val additionalParams: Map<String, String>,
    override val additionalParamsComplex: ComplexObjectParam? = null,
) : Event() {

    data class BadgeRendered(
        val totalCount: Long,
        val averageTime: Long,
        val extraParams: Map<String, String>,
    ) : BadgeEvent(
        name = "badge_rendered_aggregate",
        description = "Бейдж отрисован (успешно установлена нужная картинка)",
        additionalParams = buildMap {
            /**
             * For example, totalCount 3 and averageTime 120 give "total_count"="3" and
             * "average_time"="120".
             */
            put("total_count", totalCount.toString())
            put("average_time", averageTime.toString())
            /**
             * Because putAll runs last, an extraParams entry keyed "total_count" or "average_time"
             * overwrites the computed value.
             */
            putAll(extraParams)
        },
    )

    data class BadgeSkipped(
        val totalCount: Long,
        val averageTime: Long,
    ) : BadgeEvent(
        name = "badge_skipped_aggregate",
        description = "Бейдж не был отрисован (остался пустым)",
        additionalParams = buildMap {
            put("total_count", totalCount.toString())
            put("average_time", averageTime.toString())
        },
    )

    /**
     * Here mapOf is used instead of buildMap, and isSuccess becomes "true" or "false".
     */
    data class ConfigSynced(
        val isSuccess: Boolean,
        val syncTimeMs: Long,
    ) : BadgeEvent(
        name = "remote_config_synced_state",
        description = "Синхронизация RemoteConfig завершилась",
        additionalParams = mapOf(
            "is_success" to isSuccess.toString(),
            "sync_time_ms" to syncTimeMs.toString(),
        ),
    )
}
