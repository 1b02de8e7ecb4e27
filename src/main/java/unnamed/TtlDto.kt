/*
 * Gson-mapped holder for a single string read from the JSON key inapps.
 */
package unnamed

import com.google.gson.annotations.SerializedName

internal data class TtlDto(
    @SerializedName("inapps") val inApps: String,
)
