/*
 * Holds a catalog product list reply as two deserialized fields, both nullable and null by
 * default.
 */
package unnamed

open class CatalogProductListResponse(
  @field:SerializedName("processingStatus") val processingStatus: ProcessingStatus? = null,
  @field:SerializedName("items")  val items: List<Any>? = null
) {
  override fun toString(): String =
    "CatalogProductListResponse(processingStatus=$processingStatus, items=$items)"
}
