/*
 * JSON-mapped segmentation check reply; either field may be null.
 */
package unnamed

data class SegmentationCheckResponse(
    @JsonName("status") val status: String?,
    @JsonName("customerSegmentations") val customerSegmentations: List<CustomerSegmentation>?
)
