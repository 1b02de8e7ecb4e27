/*
 * Reports whether the given network environment is the development one.
 */
package com.yandex.pay.core.network.utils

import com.yandex.pay.core.network.models.environment.Environment

internal fun isDevBuild(environment: Environment): Boolean = environment == Environment.DEV
