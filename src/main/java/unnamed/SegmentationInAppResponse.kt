/*
 * Maps the "ids" JSON field to a nullable id list.
 */
package unnamed

data class SegmentationInAppResponse(
    @field:JsonField("ids")
    val ids: IdList?
)
