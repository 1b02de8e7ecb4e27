/*
 * Keeps one SdkComponent per process, built lazily from the first context supplied.
 */
package com.yandex.pay.di.sdk

import android.content.Context

internal object SdkComponentHolder {

    @Volatile
    private var sdkComponent: SdkComponent? = null

    private fun buildComponent(context: Context): SdkComponent {
        return DaggerSdkComponent.factory().create(context)
    }

    fun getInstance(context: Context): SdkComponent {
        // Double-checked locking: the volatile read avoids the lock once built, and the second
        // check inside the lock stops two threads from each building a component.
        return sdkComponent ?: synchronized(this) {
            sdkComponent ?: buildComponent(context).also { sdkComponent = it }
        }
    }
}
