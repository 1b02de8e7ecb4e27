/*
 * Serializable snapshot of screen and window sizes, timezone, color depth, language and a Java
 * flag, written under snake_case JSON keys.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * All properties are private, so outside code sets them only through the constructor.
 */
@Serializable
internal data class BrowserDataDto(
    @SerialName("screen_width")
    private val screenWidth: Int,
    @SerialName("screen_height")
    private val screenHeight: Int,
    @SerialName("window_width")
    private val windowWidth: Int,
    @SerialName("window_height")
    private val windowHeight: Int,
    @SerialName("timezone")
    private val timezone: Int,
    @SerialName("screen_color_depth")
    private val screenColorDepth: Int,
    @SerialName("language")
    private val language: String,
    @SerialName("java_enabled")
    private val javaEnabled: Boolean,
)
