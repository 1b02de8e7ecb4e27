package unnamed

/**
 * Country code of the token data; TokenData parcels it by name. No caller names a code yet.
 */
public enum class CountryCode
