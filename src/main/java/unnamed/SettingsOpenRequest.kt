/*
 * Gson-mapped request naming a settings target and an optional channel id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SettingsOpenRequest(
    @field:SerializedName("target") val target: String,
    @field:SerializedName("channelId") val channelId: String?
)
