/*
 * Turns a request's JSON parameters into an EncodedRequestParameters, with each encoding choosing
 * whether they travel as query parameters or as a JSON body.
 */
package com.yandex.pay.core.network.request

import com.yandex.pay.core.network.common.MimeType
import com.yandex.pay.core.network.serializer.Serializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.RequestBody.Companion.toRequestBody

internal sealed interface RequestEncoding {

    @SuppressWarnings("SpreadOperator")
    fun encodeRequest(params: JsonObject, serializer: Serializer): EncodedRequestParameters

    data object Query : RequestEncoding {
        override fun encodeRequest(
            params: JsonObject,
            serializer: Serializer,
        ): EncodedRequestParameters {
            return EncodedRequestParameters(
                parameters = params.mapValues {
                    it.value.jsonPrimitive.content
                }
            )
        }
    }

    data object QueryForPost : RequestEncoding {
        override fun encodeRequest(
            params: JsonObject,
            serializer: Serializer,
        ): EncodedRequestParameters {
            return EncodedRequestParameters(
                parameters = params.mapValues {
                    it.value.jsonPrimitive.content
                },
                body = "".toRequestBody(null)
            )
        }
    }

    data object Body : RequestEncoding {
        override fun encodeRequest(
            params: JsonObject,
            serializer: Serializer,
        ): EncodedRequestParameters {
            val mediaType = MimeType.APPLICATION_JSON.asMediaType()
            // The parameters map stays empty; the whole object is written as JSON text, for
            // example {"a":1}, with the JSON media type.
            return EncodedRequestParameters(
                body = params.toString().toRequestBody(mediaType)
            )
        }
    }
}
