package com.yandex.pay.core.design.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Default [OnApplyWindowInsetsListener] implementation:
 * applies the system bars insets as the view padding and consumes the insets.
 */
interface WindowInsetsListener : OnApplyWindowInsetsListener {

    /**
     * Pads the view by the system bars insets on every side.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updatePadding(
            left = systemBars.left,
            top = systemBars.top,
            right = systemBars.right,
            bottom = systemBars.bottom
        )
        // Consuming stops the insets from reaching child views, so only this view is padded.
        return WindowInsetsCompat.CONSUMED
    }
}
