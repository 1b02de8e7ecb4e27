/*
 * Lets callers suspend until redirection config is ready, or try reading it now and possibly get
 * null.
 */
package com.yandex.pay.data.redirection

import com.yandex.pay.data.redirection.models.RedirectionConfigData

internal interface RedirectionConfigProvider {

    suspend fun waitRedirectionConfig()

    fun tryGetRedirectionConfig(): RedirectionConfigData?
}
