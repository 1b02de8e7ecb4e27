/*
 * Holds one Ids value, tagged with the JSON name ids.
 */
package unnamed

import cloud.mindbox.mobile_sdk.models.operation.Ids

open class IdsHolder (@field:JsonName("ids") val ids: Ids)
