// Stand-in for the stories SDK's appearance settings (com.galvevo.sdk is not served): keeps what it is given, for the
// readers and lists to use; the getters return it.
package com.galvevo.sdk

import com.galvevo.sdk.stories.ui.reader.StoriesGradientObject

class AppearanceManager {
    private var hasLike = false
    private var hasFavorite = false
    private var hasShare = false
    private var closePosition = 0
    private var timerGradientEnable = true
    private var timerGradient: StoriesGradientObject? = null
    private var readerBackgroundColor = 0
    private var readerRadius = 0
    private var coverQuality = 0
    private var customIcons: List<Any?> = emptyList()

    fun csHasLike(value: Boolean) = apply { hasLike = value }
    fun csHasFavorite(value: Boolean) = apply { hasFavorite = value }
    fun csHasShare(value: Boolean) = apply { hasShare = value }
    fun csClosePosition(value: Int) = apply { closePosition = value }
    fun csTimerGradientEnable(value: Boolean) = apply { timerGradientEnable = value }
    fun csTimerGradientEnable() = timerGradientEnable
    fun csTimerGradient(value: StoriesGradientObject) = apply { timerGradient = value }
    fun csReaderBackgroundColor(value: Int) = apply { readerBackgroundColor = value }
    fun csReaderRadius(value: Int) = apply { readerRadius = value }
    fun csCoverQuality(value: Int) = apply { coverQuality = value }

    /** Goods widget, like, favourite, refresh, sound, close and share icons; null keeps the SDK's own. */
    fun csCustomIcons(vararg icons: Any?) = apply { customIcons = icons.toList() }
    fun csCustomIcons() = customIcons
}
