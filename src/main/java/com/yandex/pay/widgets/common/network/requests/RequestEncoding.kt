/*
 * Turns a request's JSON parameters into either query parameters or a JSON body, with each request
 * choosing which strategy to use.
 */
package com.yandex.pay.widgets.common.network.requests

import com.yandex.pay.widgets.common.network.serializer.Serializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal interface RequestEncoding {
    fun encodeRequest(params: JsonObject, serializer: Serializer): EncodedRequestParameters

    data object Query : RequestEncoding {
        override fun encodeRequest(
            params: JsonObject,
            serializer: Serializer
        ): EncodedRequestParameters {
            // Primitive values are sent unquoted through their content, while nested objects and
            // arrays become their JSON text, so {"a":"x","b":[1,2]} gives a=x and b=[1,2].
            val queryParams = params.mapValues {
                when (val param = it.value) {
                    is JsonPrimitive -> param.content
                    else -> param.toString()
                }
            }
            return EncodedRequestParameters(queryParams)
        }
    }

    data object Body : RequestEncoding {
        override fun encodeRequest(
            params: JsonObject,
            serializer: Serializer,
        ): EncodedRequestParameters {
            // The whole object becomes one application/json body, so this strategy produces no
            // query parameters.
            val requestBody = params.toString().toRequestBody(
                MEDIA_TYPE.toMediaTypeOrNull()
            )
            return EncodedRequestParameters(body = requestBody)
        }
    }

    companion object {
        private const val MEDIA_TYPE = "application/json"
    }
}
