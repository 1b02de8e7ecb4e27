/*
 * Describes one API call: subclasses fix its name, method, path and encoding, and may add headers
 * and JSON parameters.
 */
package com.yandex.pay.core.network.request

import com.yandex.pay.core.network.common.RestMethod
import kotlinx.serialization.json.JsonObject

internal abstract class Request(configure: (Configuration.() -> Unit)? = null) {

    var configuration = Configuration()

    open fun additionalHeaders(): Map<String, String> = emptyMap()

    open fun params(): JsonObject = JsonObject(emptyMap())

    abstract val requestName: String

    abstract val method: RestMethod

    abstract val requestPath: String

    abstract val requestEncoding: RequestEncoding

    inner class Configuration {
        var useAuth = true
    }

    /**
     * This block runs after configuration is initialized above; placing it earlier would invoke
     * the lambda on an uninitialized property.
     */
    init {
        configure?.invoke(configuration)
    }
}
