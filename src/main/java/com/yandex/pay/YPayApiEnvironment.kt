package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

/**
 * Payment API environment.
 * Use [SANDBOX] for sandbox stage testing.
 * Use [PROD] for production environment in real apps.
 */
@PublicApi
public enum class YPayApiEnvironment { PROD, SANDBOX }
