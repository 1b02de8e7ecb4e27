/*
 * Wraps a gateway merchant id string in a value class that can be serialized and parcelled.
 */
package com.yandex.pay.core.network.models.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Parcelize
@JvmInline
@Serializable
public value class GatewayMerchantIdDto(
    public val value: String,
) : Parcelable
