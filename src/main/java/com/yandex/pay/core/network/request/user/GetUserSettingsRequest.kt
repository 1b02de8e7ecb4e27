/*
 * Reads the user's settings with a GET that takes no arguments and has no params() override.
 * SetUserSettingsRequest writes to the same path with PUT and a body.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class GetUserSettingsRequest : Request() {

    override val requestName: String = "user_settings"

    override val method: RestMethod = RestMethod.GET

    override val requestPath = "api/mobile/v1/user_settings"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
