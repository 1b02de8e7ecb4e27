/*
 * Describes the badge fetch as a GET to api/v2/badge whose parameters travel in the query string.
 * params() turns the DTO into a JSON object, using a Json instance that knows the render-data
 * subtypes.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge

import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.CashbackNetworkRenderData
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.NetworkRenderData
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.SplitNetworkRenderData
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.UltimateNetworkRenderData
import com.yandex.pay.widgets.common.network.requests.Request
import com.yandex.pay.widgets.common.network.requests.RequestEncoding
import com.yandex.pay.widgets.common.network.requests.RestMethod
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

internal class GetBadgeRequest(private val requestDto: GetBadgeRequestDto) : Request() {
    /**
     * These registrations let the polymorphic networkRenderData field be encoded from a split,
     * cashback or ultimate instance. With default settings, Json adds a "type" discriminator to
     * that nested object.
     */
    private val json = Json {
        serializersModule = SerializersModule {
            polymorphic(NetworkRenderData::class) {
                subclass(SplitNetworkRenderData.serializer())
                subclass(CashbackNetworkRenderData.serializer())
                subclass(UltimateNetworkRenderData.serializer())
            }
        }
    }

    override val requestPath = "api/v2/badge"
    override val requestName = "get_badge"
    override val requestEncoding = RequestEncoding.Query
    override val method = RestMethod.GET

    /**
     * The DTO is a serializable class, so the encoded element is always an object and the
     * jsonObject cast holds.
     */
    override fun params() = json.encodeToJsonElement(
        GetBadgeRequestDto.serializer(),
        requestDto
    ).jsonObject
}
