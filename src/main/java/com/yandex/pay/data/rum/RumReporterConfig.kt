/*
 * Holds the settings for a RUM reporter and supplies a default set whose environment follows the
 * build type.
 */
package com.yandex.pay.data.rum

import com.yandex.pay.core.utils.ext.isReleaseBuild

public data class RumReporterConfig(
    val path: String,
    val project: String,
    val page: String,
    val service: String,
    val rumId: String,
    val environment: RumEnvironment,
    val uid: String?
) {
    /**
     * The default is a getter, so each read builds a new instance and checks isReleaseBuild again.
     */
    public companion object {
        /** default config for pay-sdk **/
        public val defaultConfig: RumReporterConfig
            get() = RumReporterConfig(
                path = "690.32",
                project = "pay",
                page = "payment",
                service = "android",
                rumId = "ru.pay",
                environment = if (isReleaseBuild) {
                    // Release builds use production and all other builds use development.
                    RumEnvironment.PRODUCTION
                } else {
                    RumEnvironment.DEVELOPMENT
                },
                uid = null
            )
    }
}
