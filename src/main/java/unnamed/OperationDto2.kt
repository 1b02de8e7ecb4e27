/*
 * Holds one required systemName value, which Gson reads from the JSON key systemName.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OperationDto(
    @field:SerializedName("systemName") val systemName: String
)
