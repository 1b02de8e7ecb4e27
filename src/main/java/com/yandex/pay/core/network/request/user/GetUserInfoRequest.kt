/*
 * Fetches user info with a fixed GET that takes no constructor arguments and has no params()
 * override. Unlike every other path here, its path starts with web-api rather than api.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class GetUserInfoRequest : Request() {

    override val requestName: String = "user_info"

    override val method: RestMethod = RestMethod.GET

    override val requestPath = "web-api/mobile/v1/user_info"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
