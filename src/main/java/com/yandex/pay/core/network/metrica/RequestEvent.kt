/*
 * Event for one network request. Its parameters default to empty and its description is fixed
 * text.
 */
package com.yandex.pay.core.network.metrica

import com.yandex.pay.core.analytics.api.Event

internal class RequestEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String = "Отправлен запрос"
) : Event()
