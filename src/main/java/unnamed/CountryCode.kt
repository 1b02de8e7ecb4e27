package unnamed

/**
 * Alpha-2 country code of the token data, the same codes as CountryCodeDto; TokenData parcels it by name.
 */
public enum class CountryCode {
    RU, US
}
