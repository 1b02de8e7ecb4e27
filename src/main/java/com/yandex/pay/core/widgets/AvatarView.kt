/*
 * Image view that shows a user avatar from an AvatarStateView; assigning stateView stores the
 * value and redraws at once. A missing avatar falls back to the placeholder drawable, and a
 * non-empty user name sets the accessibility description.
 */
package com.yandex.pay.core.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.yandex.pay.core.design.extensions.getCompatDrawable

public class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var defaultPlaceholder: Int = com.yandex.pay.core.design.R.drawable.ypay_ic_avatar_placeholder

    @Volatile
    public var stateView: AvatarStateView = AvatarStateView.DEFAULT_STATE
        set(value) {
            field = value
            render(value)
        }

    init {
        // Clips drawing to the outline of the background set on the next line.
        clipToOutline = true
        background = context.getCompatDrawable(com.yandex.pay.core.design.R.drawable.ypay_bg_avatar_round)
        setImageDrawable(context.getCompatDrawable(defaultPlaceholder))
    }

    private fun render(stateView: AvatarStateView) {
        setImageDrawable(
            stateView.avatar ?: resources.getDrawable(defaultPlaceholder, context.theme)
        )
        // An empty or null name leaves the previous contentDescription in place rather than
        // clearing it.
        if (stateView.userName.orEmpty().isNotEmpty()) {
            contentDescription = context.getString(
                com.yandex.pay.core.strings.R.string.ypay_accessibility_user_account_format,
                stateView.userName
            )
        }
    }
}
