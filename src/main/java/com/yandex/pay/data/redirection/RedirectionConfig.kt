/*
 * Gives access to nullable redirection config and a suspending wait for loading to finish.
 */
package com.yandex.pay.data.redirection

import com.yandex.pay.data.redirection.models.RedirectionConfigData

internal interface RedirectionConfig {

    val redirectionConfig: RedirectionConfigData?

    suspend fun waitForLoadingFinished()
}
