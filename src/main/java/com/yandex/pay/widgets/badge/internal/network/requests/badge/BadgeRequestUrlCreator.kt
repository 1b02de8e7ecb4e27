/*
 * Turns a GetBadgeRequestDto into the full badge URL. The DTO is wrapped in GetBadgeRequest, its
 * params are encoded by that request's own encoding, and the result is added to the payments base
 * URL as a path plus query parameters.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge

import com.yandex.pay.widgets.badge.internal.di.BadgesScope
import com.yandex.pay.widgets.badge.internal.network.utils.addQueryParameters
import com.yandex.pay.widgets.common.network.api.NetworkEnvironment
import com.yandex.pay.widgets.common.network.serializer.Serializer
import okhttp3.HttpUrl.Companion.toHttpUrl

@BadgesScope
internal class BadgeRequestUrlCreator(
    private val networkEnvironment: NetworkEnvironment,
    private val serializer: Serializer
) {
    fun createUrl(getBadgeRequestDto: GetBadgeRequestDto): String {
        val badgeRequest = GetBadgeRequest(requestDto = getBadgeRequestDto)

        val encodedRequest = badgeRequest.requestEncoding.encodeRequest(
            params = badgeRequest.params(),
            serializer = serializer
        )
        // toHttpUrl throws IllegalArgumentException when paymentsUrl is not a well-formed http or
        // https URL.
        val baseUrl = networkEnvironment.paymentsUrl.toHttpUrl()

        // addPathSegments splits on slashes, so "api/v2/badge" adds three segments after any
        // existing base path.
        val urlBuilder = baseUrl.newBuilder()
            .addPathSegments(badgeRequest.requestPath)

        return urlBuilder.addQueryParameters(encodedRequest.parameters)
            .build()
            .toString()
    }
}
