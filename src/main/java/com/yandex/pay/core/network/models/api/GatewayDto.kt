package com.yandex.pay.core.network.models.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Наименование платежного шлюза
 */
@JvmInline
@Parcelize
@Serializable
public value class GatewayDto(public val value: String) : Parcelable
