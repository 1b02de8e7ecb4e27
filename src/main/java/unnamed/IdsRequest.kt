/*
 * Request body holding one optional external id, serialized as externalId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IdsRequest(
    @field:SerializedName("externalId")
    val externalId: String?
)
