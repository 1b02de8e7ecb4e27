/*
 * Wraps an optional Ids value annotated with field name ids.
 */
package unnamed

import cloud.mindbox.mobile_sdk.models.operation.Ids

open class IdsWrapper(
    @field:JsonFieldName("ids")
    val ids: Ids? = null,
)
