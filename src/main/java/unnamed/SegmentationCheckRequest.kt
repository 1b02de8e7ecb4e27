/*
 * Carries an optional list of segmentations, read and written under the JSON key "segmentations".
 */
package unnamed

data class SegmentationCheckRequest(
    @field:JsonField("segmentations") val segmentations: List<Segmentation>?
)
