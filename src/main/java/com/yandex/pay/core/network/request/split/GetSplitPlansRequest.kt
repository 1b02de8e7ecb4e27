/*
 * Posts to the split plans path with a SplitPlansRequestDto serialized to JSON under Body
 * encoding, using the default Request setup with no auth override.
 */
package com.yandex.pay.core.network.request.split

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import unnamed.RequestBodies
import unnamed.RequestParams

class GetSplitPlansRequest(
    private val splitPlansRequestDto: SplitPlansRequestDto
) : Request() {
    override val requestName: String = "get_split_plans"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String = "api/v1/split/plans"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * The DTO is encoded with its generated serializer each time params() is called, and the
     * resulting string is wrapped by RequestBodies.json.
     */
    override fun params(): RequestParams = RequestBodies.json(
        Json.instance.encode(
            SplitPlansRequestDto.serializer(),
            splitPlansRequestDto
        )
    )
}
