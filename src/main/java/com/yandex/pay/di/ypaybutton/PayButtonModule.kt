/*
 * Lets the button graph inject PayButtonStoreHost and receive a PayButtonStoreHostImpl.
 */
package com.yandex.pay.di.ypaybutton

import com.yandex.pay.button.PayButtonStoreHost
import com.yandex.pay.button.PayButtonStoreHostImpl
import dagger.Binds
import dagger.Module

@Module
internal interface PayButtonModule {
    @Binds
    fun bindPayButtonStoreHost(impl: PayButtonStoreHostImpl): PayButtonStoreHost
}
