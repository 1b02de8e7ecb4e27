package unnamed

/**
 * Настройки
 * @param operations Описание доступных операций
 * @param ttl TTL
 */
data class SettingsDto (

    /* Описание доступных операций */
    @Rl0("operations")
    val operations: Map<String, OperationDto2>?,

    /* TTL */
    @Rl0("ttl")
    val ttl: TtlDto?,


    @Rl0("slidingExpiration")
    val slidingExpiration: SlidingExpirationDto?,


    @Rl0("inapp")
    val inapp: InAppDto?,

    @Rl0("featureToggles")
    val featureToggles: Map<String, Boolean>?,

    @Rl0("baseAddresses")
    val baseAddresses: BaseAddressesDto? = null

)
