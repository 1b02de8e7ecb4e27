package unnamed

/**
 * Every id may be null when that geo level is absent.
 */
data class GeoTargetingDto(
    @field:JsonField("city_id") val cityId: String?,
    @field:JsonField("region_id") val regionId: String?,
    @field:JsonField("country_id") val countryId: String?
)
