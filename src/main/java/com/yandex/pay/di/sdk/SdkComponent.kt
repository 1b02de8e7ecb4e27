/*
 * Dagger root component for the SDK: given the application context, it provides the crash handler
 * initializer, the payment session facade and a factory for per-session subcomponents.
 */
package com.yandex.pay.di.sdk

import android.content.Context
import com.yandex.pay.core.analytics.api.crashmetrica.CrashHandlerInitializer
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.di.scopes.SdkScope
import com.yandex.pay.data.session.PaymentSessionFacade
import com.yandex.pay.di.session.SessionComponent
import dagger.BindsInstance
import dagger.Component

@SdkScope
@Component
internal interface SdkComponent {
    val crashHandlerInitializer: CrashHandlerInitializer
    val paymentSessionFacade: PaymentSessionFacade

    fun sessionComponentFactory(): SessionComponent.Factory

    @Component.Factory
    interface Factory {
        /**
         * The context is bound under the ApplicationContext qualifier, so only injection points
         * with that qualifier receive it.
         */
        fun create(@BindsInstance @ApplicationContext context: Context): SdkComponent
    }
}
