/*
 * Request naming an in-app message, its display time and optional string tags, serialized under
 * Gson field names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InAppShowRequest (

    @SerializedName("inappId")
    val inAppId: String,

    @SerializedName("timeToDisplay")
    val timeToDisplay: String,

    @SerializedName("tags")
    val tags: Map<String, String>?

)
