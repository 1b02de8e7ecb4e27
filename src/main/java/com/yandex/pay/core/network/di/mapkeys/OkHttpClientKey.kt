package com.yandex.pay.core.network.di.mapkeys

import dagger.MapKey

/**
* For serving by OkHttp in the multibinding collections
*/
@MapKey
annotation class OkHttpClientKey(val withAuth: Authorization) {

    /**
     * Map key values that pick the client with or without the auth header.
     */
    enum class Authorization { YES, NO }
}
