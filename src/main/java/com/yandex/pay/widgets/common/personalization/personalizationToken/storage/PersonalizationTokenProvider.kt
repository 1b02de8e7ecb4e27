package com.yandex.pay.widgets.common.personalization.personalizationToken.storage

import com.yandex.pay.core.models.LongPersonalizationToken

/**
 * Класс для хранения и предоставления персонального пользовательского токена
 */
internal interface PersonalizationTokenProvider {

    /**
     * Возвращает токен если он есть, иначе null
     */
    suspend fun getToken(): LongPersonalizationToken?
}
