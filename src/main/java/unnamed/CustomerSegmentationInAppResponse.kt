/*
 * Pairs an optional in-app segmentation result with an optional segment.
 */
package unnamed

data class CustomerSegmentationInAppResponse (
    @JsonName("segmentation")
    val segmentation: SegmentationInAppResponse?,

    @JsonName("segment")
    val segment: Segment?
)
