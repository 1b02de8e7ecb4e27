package com.yandex.pay.widgets.info.internal.network.requests.cashback

import com.yandex.pay.widgets.common.network.requests.Request
import com.yandex.pay.widgets.common.network.requests.RequestEncoding
import com.yandex.pay.widgets.common.network.requests.RequestParams
import com.yandex.pay.widgets.common.network.requests.RequestParamsFactory
import com.yandex.pay.widgets.common.network.requests.RestMethod
import com.yandex.pay.widgets.common.network.requests.JsonFormats

/**
 * Request for getting cashback
 */
internal class GetCashbackRequest(
    private val requestDto: CashbackRequestDto,
) : Request() {
    override val requestName: String = "cashback"
    override val requestPath: String = "api/v1/cashback"
    override val method: RestMethod = RestMethod.POST
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * The whole DTO is encoded into a single JSON string with its generated serializer. That
     * string is passed as the request params, alongside the Body encoding and POST method set
     * above.
     */
    override fun params(): RequestParams = RequestParamsFactory.create(
        params = JsonFormats.encoder.encodeToString(CashbackRequestDto.serializer(), requestDto),
    )
}
