/*
 * Fetches a single contact with a GET; the id is inserted into the path, and no params() override
 * adds anything else.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class GetUserContactRequest(contactId : String) : Request() {

    override val requestName = "get_user_contact"

    override val method: RestMethod = RestMethod.GET

    /**
     * contactId "c7" gives api/v1/contacts/c7.
     */
    override val requestPath = "api/v1/contacts/$contactId"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body
}
