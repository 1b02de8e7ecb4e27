/*
 * Gson maps a required flag and a nullable shouldShowRequestPermissionRationale flag under their
 * own JSON names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PermissionActionDetails(

    @field:SerializedName("required")

    val required: Boolean,

    @field:SerializedName("shouldShowRequestPermissionRationale")

    val shouldShowRequestPermissionRationale: Boolean?

)
