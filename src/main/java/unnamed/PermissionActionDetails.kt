package unnamed

/**
 * The rationale flag is nullable and may be absent, unlike required.
 */
data class PermissionActionDetails(

    @field:JsonKey("required")

    val required: Boolean,

    @field:JsonKey("shouldShowRequestPermissionRationale")

    val shouldShowRequestPermissionRationale: Boolean?

)
