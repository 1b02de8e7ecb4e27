/*
 * Describes one API call: subclasses give its path, name, HTTP method and encoding, and may
 * override the extra headers and JSON parameters, which are empty by default.
 */
package com.yandex.pay.widgets.common.network.requests

import kotlinx.serialization.json.JsonObject

internal abstract class Request {
    abstract val requestPath: String
    abstract val requestName: String
    abstract val method: RestMethod
    abstract val requestEncoding: RequestEncoding

    open fun additionalHeaders(): Map<String, String> = emptyMap()

    open fun params(): JsonObject = JsonObject(emptyMap())
}
