package com.yandex.pay.core.network.di.mapkeys

import com.yandex.pay.core.network.common.NetworkName
import dagger.MapKey

/**
 * For serving by OkHttp in the multibinding collections
 */
@MapKey
internal annotation class NetworkMapKey(val value: NetworkName)
