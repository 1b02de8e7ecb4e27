/*
 * Deletes one contact with a DELETE whose only input is the id in the path; params() is not
 * overridden.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class DeleteContactRequest(contactId : String) : Request() {

    override val requestName = "delete_contact"

    override val method: RestMethod = RestMethod.DELETE

    /**
     * contactId "c7" gives api/v1/contacts/c7, the same form GetUserContactRequest uses.
     */
    override val requestPath = "api/v1/contacts/$contactId"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body
}
