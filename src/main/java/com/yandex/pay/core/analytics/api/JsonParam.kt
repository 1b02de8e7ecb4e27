/*
 * Wraps either an org.json object or an org.json array as one sealed parameter type.
 */
package com.yandex.pay.core.analytics.api

import org.json.JSONArray
import org.json.JSONObject

internal sealed interface JsonParam {
    data class JsonObject(
        val jsonString: JSONObject,
    ) : JsonParam

    data class JsonArray(
        val jsonArray: JSONArray,
    ) : JsonParam
}
