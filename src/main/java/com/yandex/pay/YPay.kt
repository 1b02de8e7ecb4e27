package com.yandex.pay

import android.annotation.SuppressLint
import android.content.Context
import com.yandex.pay.core.utils.annotation.PublicApi
import com.yandex.pay.data.session.PaymentSessionFacade
import com.yandex.pay.di.sdk.SdkComponentHolder

@PublicApi
public object YPay {
    /**
     * Locale for localization of Yandex Pay dialogs.
     */
    public var locale: Locale = Locale.SYSTEM

    /**
     * Theme for Yandex Pay dialogs.
     */
    public var theme: YPayThemeColorScheme = YPayThemeColorScheme.SYSTEM

    public const val libraryVersion: String = "2.9.0"

    /**
     * Shared by the default parameters of session creation and removal, so calls that omit the key
     * refer to the same session.
     */
    private val DEFAULT_PAYMENT_SESSION_KEY = PaymentSessionKey("YandexPaySessionKey")

    private fun initCrashHandler(context: Context) {
        val sdkComponentHolder = SdkComponentHolder.getInstance(context)
        val crashHandlerInitializer = sdkComponentHolder.crashHandlerInitializer
        crashHandlerInitializer.init()
    }

    /**
     * Creates an instance of Yandex Pay with default [PaymentSessionKey] or get existing one (if already has been created).
     * @param context Application context.
     * @param config Payment session configuration.
     * @param sessionKey [PaymentSessionKey] identifying the session to create or reuse.
     * @return [PaymentSession] with Yandex Pay interactive elements.
     */
    public fun getYandexPaymentSession(
        context: Context,
        config: YPayConfig,
        sessionKey: PaymentSessionKey = DEFAULT_PAYMENT_SESSION_KEY
    ): PaymentSession {
        // Runs on every call, before the session is looked up, so crash handling is set up even
        // when an existing session is reused.
        initCrashHandler(context)

        val sdkComponentHolder = SdkComponentHolder.getInstance(context)
        val paymentSessionFacade = sdkComponentHolder.paymentSessionFacade
        // Returns the session already cached under this key if there is one; otherwise one is
        // created with this config.
        val session = paymentSessionFacade.getSessionWithConfig(
            sessionKey = sessionKey,
            config = config,
        )
        return session
    }

    /**
     * Checks whether Yandex Pay is supported on the current device; always true.
     */
    @SuppressLint("ObsoleteSdkInt")
    public fun isSupported(): Boolean = true

    /**
     * Removes [PaymentSession] instance from internal cache by [PaymentSessionKey]
     * @param context - Application context.
     * @param sessionKey - [PaymentSessionKey] for associated [PaymentSession] instance.
     */
    public fun removePaymentSession(context: Context, sessionKey: PaymentSessionKey = DEFAULT_PAYMENT_SESSION_KEY) {
        val sdkComponentHolder = SdkComponentHolder.getInstance(context)
        val paymentSessionFacade = sdkComponentHolder.paymentSessionFacade
        // A later call with the same key creates a new session instead of reusing the removed one.
        paymentSessionFacade.clearSessionWithKey(sessionKey)
    }

    /**
     * Removes [PaymentSession] instance from internal cache.
     * @param context - Application context.
     * @param session - [PaymentSession] instance for removal.
     */
    public fun removePaymentSession(context: Context, session: PaymentSession) {
        val sdkComponentHolder = SdkComponentHolder.getInstance(context)
        val paymentSessionFacade = sdkComponentHolder.paymentSessionFacade
        // Removes by instance, for callers that no longer hold the key.
        paymentSessionFacade.clearSession(session)
    }
}
