/*
 * Wraps a click callback so that rapid repeated clicks within one second call it only once.
 */
package com.yandex.pay.widgets.info.internal.presentation.utils

import android.view.View

internal class SafeClickListener(val callback: (View) -> Unit) : View.OnClickListener {

    val clickThreshold = 1000L
    var lastClickStamp = 0L

    override fun onClick(view: View) {
        val currentTimestamp = System.currentTimeMillis()
        // Strictly more than 1000 ms must pass, and rejected clicks leave the stamp unchanged.
        if (currentTimestamp - lastClickStamp > clickThreshold) {
            lastClickStamp = currentTimestamp
            callback.invoke(view)
        }
    }
}
