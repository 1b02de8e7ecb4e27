/*
 * Reads the internal session dependencies and the pay config from the launching Intent of the
 * given activity, failing fast when either extra is absent.
 */
package com.yandex.pay.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.base.core.models.config.BaseConfig

internal class ConfigDataIntentParser(private val activity: Activity) {

    fun getInternalDependencies(): InternalSessionDependencies {
        return activity.intent.getParcelableExtra(EXTRA_KEY_INTERNAL_CONFIG_REQUEST) ?: throw IllegalStateException("no data provided")
    }

    fun getPayConfig(): BaseConfig {
        return activity.intent.getParcelableExtra(EXTRA_KEY_CONFIG_REQUEST) ?: throw IllegalStateException("no data provided")
    }

    companion object {
        /**
         * Launchers must put the extras under these exact keys, or the getters throw
         * IllegalStateException.
         */
        internal const val EXTRA_KEY_CONFIG_REQUEST = "config_extra_key"
        internal const val EXTRA_KEY_INTERNAL_CONFIG_REQUEST = "bolt_internal_dependencies_extra_key"
    }
}
