/*
 * Lets a caller observe every touch event that reaches this layout's intercept step without
 * changing whether the layout intercepts it. The listener runs first, and then the default
 * ConstraintLayout decision is returned.
 */
package com.yandex.pay.base.presentation.views.popup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

internal class InterceptTouchConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var interceptTouchListener: ((ev: MotionEvent) -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        interceptTouchListener?.invoke(ev)
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    fun setInterceptTouchListener(onListen: (ev: MotionEvent) -> Unit) {
        interceptTouchListener = onListen
    }
}
