/*
 * Activity-scoped component that exposes the factory for ChromeTabActivityViewModel and is built
 * through its nested no-argument Factory.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.internal.strategy.chrome.presentation.ChromeTabActivityViewModel

@ActivityScope
internal interface ChromeTabComponent {
    fun chromeTabActivityViewModelFactory(): ChromeTabActivityViewModel.Factory

    interface Factory {
        fun create(): ChromeTabComponent
    }
}
