/*
 * Wraps a short personalization token string as a parcelable inline value class.
 */
package com.yandex.pay.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
public value class ShortPersonalizationToken(public val value: String) : Parcelable
