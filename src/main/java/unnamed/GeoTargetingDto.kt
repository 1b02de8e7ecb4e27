/*
 * Holds optional city, region and country identifiers, which Gson maps to snake_case JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GeoTargetingDto(
    @field:SerializedName("city_id") val cityId: String?,
    @field:SerializedName("region_id") val regionId: String?,
    @field:SerializedName("country_id") val countryId: String?
)
