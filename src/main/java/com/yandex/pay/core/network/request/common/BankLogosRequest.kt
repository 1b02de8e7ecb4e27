/*
 * Issues a GET to web-api/mobile/v3/bank_logos with query encoding; it sets only the fixed request
 * properties and takes no arguments or configure block.
 */
package com.yandex.pay.core.network.request.common

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class BankLogosRequest : Request() {

    override val requestName: String = "bank_logos"

    override val method: RestMethod = RestMethod.GET

    override val requestPath: String = "web-api/mobile/v3/bank_logos"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query

}
