/*
 * Describes a POST to the split plans endpoint whose JSON body comes from the SplitPlansRequestDto
 * given to the constructor. params() serializes that DTO with the default Json configuration and
 * returns the resulting object for body encoding.
 */
package com.yandex.pay.widgets.info.internal.network.requests.split

import com.yandex.pay.widgets.common.network.requests.Request
import com.yandex.pay.widgets.common.network.requests.RequestEncoding
import com.yandex.pay.widgets.common.network.requests.RestMethod

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class GetSplitPlansRequest(
    private val requestDto: SplitPlansRequestDto,
) : Request() {

    override val requestName: String = "get_split_plans"

    override val requestPath: String = "api/v1/split/plans"

    override val method: RestMethod = RestMethod.POST

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject = with(Json.Default) {
        // The jsonObject accessor throws if the DTO does not serialize to a JSON object.
        encodeToJsonElement(
            SplitPlansRequestDto.serializer(),
            requestDto,
        ).jsonObject
    }
}
