package com.yandex.pay.data.redirection.models

/**
 * An app that can run the payment, as the redirection config names it.
 */
internal data class HostApp(
    val packageName: String,
    val fingerprints: List<String>,
    val redirectionStrategy: RedirectionStrategy,
    val minPaySdkVersion: Int,
    val minAmSdkVersion: Int,
)
