/*
 * Dagger subcomponent scoped to one pay button, exposing its store host and built from a session
 * component.
 */
package com.yandex.pay.di.ypaybutton

import com.yandex.pay.button.PayButtonStoreHost
import com.yandex.pay.core.di.scopes.ButtonScope
import dagger.BindsInstance
import dagger.Subcomponent
import kotlinx.coroutines.CoroutineScope

@ButtonScope
@Subcomponent(modules = [PayButtonModule::class])
internal interface YPayButtonComponent {
    val buttonStoreHost: PayButtonStoreHost

    @Subcomponent.Factory
    interface Factory {
        /**
         * The supplied scope is bound as the unqualified CoroutineScope for everything in the
         * button graph.
         */
        fun create(@BindsInstance buttonCoroutineScope: CoroutineScope): YPayButtonComponent
    }
}
