/*
 * Gson-mapped push token paired with its notification provider name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TokenData(
    @SerializedName("token") val token: String,
    @SerializedName("notificationProvider") val notificationProvider: String
)
