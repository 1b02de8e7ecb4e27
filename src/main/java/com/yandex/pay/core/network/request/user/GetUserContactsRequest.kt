/*
 * Lists the contacts with a GET that takes no arguments and has no params() override. It uses the
 * same collection path that CreateUserContactRequest posts to.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class GetUserContactsRequest : Request() {

    override val requestName = "get_user_contacts"

    override val method: RestMethod = RestMethod.GET

    override val requestPath = "api/v1/contacts"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
