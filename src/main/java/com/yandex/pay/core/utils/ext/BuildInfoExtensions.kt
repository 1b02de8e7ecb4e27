/*
 * Expose flags from the generated BuildConfig as inline properties; release simply means not
 * debug.
 */
package com.yandex.pay.core.utils.ext

import com.yandex.pay.core.utils.BuildConfig

public inline val isDebugBuild: Boolean get() = BuildConfig.DEBUG

public inline val isReleaseBuild: Boolean get() = !BuildConfig.DEBUG

internal inline val isInternalBuild: Boolean get() = BuildConfig.IS_INTERNAL
