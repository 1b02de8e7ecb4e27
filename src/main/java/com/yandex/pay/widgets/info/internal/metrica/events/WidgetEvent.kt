/*
 * Defines the closed set of widget analytics events. Each one is a data class that turns its
 * constructor values into a flat string map and passes it to the Event base. Numbers and booleans
 * go through toString(), so every parameter value is a string. No subclass shown sets
 * additionalParamsComplex, so it stays null for all of them. Because the class is sealed, a when
 * over WidgetEvent can be exhaustive.
 */
package com.yandex.pay.widgets.info.internal.metrica.events

import com.yandex.pay.core.analytics.api.ComplexObjectParam
import com.yandex.pay.core.analytics.api.Event

/**
 * The name and additionalParams keys are fixed per subclass. Only widgetType, popupType and the
 * other constructor values vary between instances.
 */
internal sealed class WidgetEvent(
    override val name: String,
    override val description: String,
    override val additionalParams: Map<String, String>,
    override val additionalParamsComplex: ComplexObjectParam? = null,
) : Event() {

    /**
     * Carries only widget_type. It marks attachment to the window, not display.
     */
    data class Attached(
        val widgetType: String,
    ) : WidgetEvent(
        name = "widget_attached_to_window",
        description = "Виджет добавлен на экран (но еще не отображен)",
        additionalParams = mapOf(
            "widget_type" to widgetType,
        ),
    )

    /**
     * Values are stringified, for example timeTaken 350L becomes "350" and hasSplit true becomes
     * "true". A false flag is still sent rather than omitted.
     */
    data class Rendered(
        val widgetType: String,
        val timeTaken: Long,
        val hasCashback: Boolean,
        val hasSplit: Boolean,
        val hasCredlim: Boolean,
    ) : WidgetEvent(
        name = "widget_rendered",
        description = "Виджет загрузил данные и отобразился на экране",
        additionalParams = mapOf(
            "widget_type" to widgetType,
            "time_taken" to timeTaken.toString(),
            "has_cashback" to hasCashback.toString(),
            "has_split" to hasSplit.toString(),
            "has_credlim" to hasCredlim.toString(),
        ),
    )

    /**
     * Unlike the widget and popup events, this one has no widget or popup type key. It reports
     * only the sync outcome and its duration.
     */
    data class ConfigSynced(
        val isSuccess: Boolean,
        val syncTimeMs: Long,
    ) : WidgetEvent(
        name = "remote_config_synced_state",
        description = "Синхронизация RemoteConfig завершилась",
        additionalParams = mapOf(
            "is_success" to isSuccess.toString(),
            "sync_time_ms" to syncTimeMs.toString()
        ),
    )

    data class PopupShown(
        val popupType: String,
    ) : WidgetEvent(
        name = "widget_popup_shown",
        description = "На экране показалась шторка с информацией",
        additionalParams = mapOf(
            "popup_type" to popupType,
        ),
    )

    /**
     * is_error travels alongside time_taken, so a failed load is still reported with its duration.
     */
    data class PopupRendered(
        val popupType: String,
        val timeTaken: Long,
        val isError: Boolean,
    ) : WidgetEvent(
        name = "widget_popup_rendered",
        description = "Шторка с информацией загрузила контент",
        additionalParams = mapOf(
            "popup_type" to popupType,
            "time_taken" to timeTaken.toString(),
            "is_error" to isError.toString(),
        ),
    )

    data class PopupLegalsClicked(
        val popupType: String,
    ) : WidgetEvent(
        name = "widget_popup_legals_clicked",
        description = "Пользователь кликнул по лицензионному соглашению",
        additionalParams = mapOf(
            "popup_type" to popupType,
        ),
    )

    data class PopupRetryClicked(
        val popupType: String,
    ) : WidgetEvent(
        name = "widget_popup_retry_clicked",
        description = "Пользователь кликнул по кнопке перезагрузки",
        additionalParams = mapOf(
            "popup_type" to popupType,
        ),
    )
    /**
     * The only event here that carries both widget_type and a second type key, badge_type.
     */
    data class BadgeClicked(
        val widgetType: String,
        val badgeType: String,
    ) : WidgetEvent(
        name = "widget_badge_clicked",
        description = "Пользователь кликнул на бейдж",
        additionalParams = mapOf(
            "widget_type" to widgetType,
            "badge_type" to badgeType,
        )
    )
    /**
     * reason is passed through unchanged as free text. This class does not restrict its values.
     */
    data class PopupHidden(
        val popupType: String,
        val reason: String,
    ) : WidgetEvent(
        name = "widget_popup_hidden",
        description = "Шторка с информацией скрылась с экрана",
        additionalParams = mapOf(
            "popup_type" to popupType,
            "reason" to reason,
        ),
    )
}
