package unnamed

/**
 * Data class, so equal token and provider mean equal instances.
 */
data class TokenData(
    @Rl0("token") val token: String,
    @Rl0("notificationProvider") val notificationProvider: String
)
