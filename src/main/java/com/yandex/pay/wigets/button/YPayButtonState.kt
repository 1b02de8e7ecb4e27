/*
 * Holds the whole rendering state of the pay button: which content is shown, the personalization,
 * and the host settings that the view bundles from its properties.
 */
package com.yandex.pay.wigets.button

import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.YPayButtonLocale
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization

internal data class YPayButtonState(
    var contentState: ContentState,
    var personalizationConfig: YPayButtonPersonalization,
    var hostConfiguration: HostConfiguration,
) {

    enum class ContentState {
        CONTENT, LOADING, ERROR
    }

    /**
     * An immutable snapshot of the four values that the view bundles in setState.
     */
    data class HostConfiguration(
        val colorScheme: YPayButtonColorScheme, val cornerRadius: Float, val hasOutline: Boolean,
        val locale: YPayButtonLocale,
    )

    companion object {

        /**
         * This getter builds a new instance on every access, so changing the var fields of one
         * copy never alters a later default. Its corner radius is 0, while the view falls back to
         * a dimension resource.
         */
        val defaultState: YPayButtonState
            get() = YPayButtonState(
                contentState = ContentState.CONTENT,
                personalizationConfig = YPayButtonPersonalization(null, false),
                hostConfiguration = HostConfiguration(
                    colorScheme = YPayButtonColorScheme.SYSTEM,
                    cornerRadius = 0f,
                    hasOutline = true,
                    locale = YPayButtonLocale.SYSTEM
                ),
            )
    }
}
