/*
 * Records which payment strategy was chosen, always under the event name redirect_to_form. Each
 * subtype puts its own label in the type parameter and names the target app. The three successful
 * strategies also attach the installed app list, while Error leaves it out.
 */
package com.yandex.pay.metrica

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.Signal

/**
 * Subtypes pass only additionalParams, so name and description always come from these defaults.
 */
internal sealed class StrategySelectionEvent(
    override val name: String = "redirect_to_form",
    override val description: String = "Выбрана платежная стратегия",
    override val additionalParams: Map<String, String>,
) : Event(), Signal {

    companion object {
        private const val STRATEGY_TYPE = "type"
        private const val APPS_LIST = "installed_apps_list"
        private const val TARGET_APP_NAME = "redirection_app_name"
    }

    /**
     * appsList is flattened with joinToString's default comma-and-space separator, so listOf("a",
     * "b") becomes "a, b" and an empty list becomes an empty string.
     */
    data class Native(
        val appName: String,
        val appsList: List<String>
    ) : StrategySelectionEvent(
        additionalParams = mapOf(
            STRATEGY_TYPE to "native",
            TARGET_APP_NAME to appName,
            APPS_LIST to appsList.joinToString()
        )
    )

    data class AccountManager(
        val appName: String,
        val appsList: List<String>
    ) : StrategySelectionEvent(
        additionalParams = mapOf(
            STRATEGY_TYPE to "account_manager",
            TARGET_APP_NAME to appName,
            APPS_LIST to appsList.joinToString()
        )
    )

    /**
     * Logged with the type label web rather than a label matching the class name.
     */
    data class ChromeTab(
        val appName: String,
        val appsList: List<String>
    ) : StrategySelectionEvent(
        additionalParams = mapOf(
            STRATEGY_TYPE to "web",
            TARGET_APP_NAME to appName,
            APPS_LIST to appsList.joinToString()
        )
    )

    data class Error(
        val appName: String
    ) : StrategySelectionEvent(
        additionalParams = mapOf(
            STRATEGY_TYPE to "error",
            TARGET_APP_NAME to appName,
        )
    )
}
