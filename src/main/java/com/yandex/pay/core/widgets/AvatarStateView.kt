/*
 * Immutable avatar state holding an optional image and user name, with an all-null default.
 */
package com.yandex.pay.core.widgets

import android.graphics.drawable.Drawable

data class AvatarStateView(
    val avatar: Drawable?,
    val userName: String?
) {
    companion object {
        val DEFAULT_STATE = AvatarStateView(avatar = null, userName = null)
    }
}
