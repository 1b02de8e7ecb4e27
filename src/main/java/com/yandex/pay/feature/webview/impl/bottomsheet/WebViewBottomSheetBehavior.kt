/*
 * Makes a bottom sheet behavior that, once interception is switched on, stops claiming upward
 * touch moves so they reach the sheet's content, while down, downward and other events still go to
 * the standard sheet handling. setInterceptEnabled toggles this, and lastTouchY carries the
 * previous touch position from one event to the next.
 */
package com.yandex.pay.feature.webview.impl.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class WebViewBottomSheetBehavior<T : View> : BottomSheetBehavior<T> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Off by default, so the behavior acts exactly like the base class until
     * setInterceptEnabled(true) is called.
     */
    private var interceptEnabled: Boolean = false

    private var lastTouchY: Float = 0f

    fun setInterceptEnabled(enabled: Boolean) {
        this.interceptEnabled = enabled
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: T,
        event: MotionEvent
    ): Boolean {
        if (!interceptEnabled) {
            return super.onInterceptTouchEvent(parent, child, event)
        }

        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Recording the start point gives the first move a baseline; without it the first
                // comparison would use the previous gesture's last position.
                lastTouchY = event.y
                super.onInterceptTouchEvent(parent, child, event)
            }

            MotionEvent.ACTION_MOVE -> {
                // An upward move is left to the content instead of the sheet.
                if (lastTouchY - event.y > 0f) {
                    // Updated in both branches so each move compares with the event before it:
                    // lastTouchY 500 and event.y 480 gives 20 > 0, so false is returned, and the
                    // next move compares against 480.
                    lastTouchY = event.y
                    false
                } else {
                    lastTouchY = event.y
                    super.onInterceptTouchEvent(parent, child, event)
                }
            }

            else -> super.onInterceptTouchEvent(parent, child, event)
        }
    }
}
