package com.yandex.pay.core.network.api.mobpayment

import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.VerifyBindingResponseDto
import com.yandex.pay.core.network.models.sdkconfig.InternalSdkConfigResponseDto
import com.yandex.pay.core.network.models.trust.ServiceToken

/**
 * API для взаимодействия с mobile payment
 */
internal interface MobilePaymentApi {

    /**
     * Скачать конфиг с настройками SDK
     * @param serviceToken сервис токен
     * @param merchantId идентификатор мерчанта
     * @param packageName имя пакета приложения
     */
    suspend fun getInternalSdkConfig(
        serviceToken: ServiceToken,
        merchantId: String,
        packageName: String,
    ): Result<InternalSdkConfigResponseDto>

    /**
     * Верификация привязки
     * @param uid идентификатор пользователя
     * @param oAuthToken oauth токен клиента
     * @param serviceToken сервис токен
     * @param verifyBindingRequestDto тело запроса
     */
    suspend fun verifyBinding(
        uid: String,
        oAuthToken: String,
        serviceToken: ServiceToken,
        verifyBindingRequestDto: VerifyBindingRequestDto,
    ): Result<VerifyBindingResponseDto>
}
