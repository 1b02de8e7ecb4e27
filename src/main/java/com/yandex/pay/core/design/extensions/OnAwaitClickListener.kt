/*
 * A click listener that drops clicks arriving within minClickIntervalInMillis of the last accepted
 * click and forwards the rest to onSingleClick.
 */
package com.yandex.pay.core.design.extensions

import android.view.View

internal abstract class OnAwaitClickListener(private val minClickIntervalInMillis: Long) : View.OnClickListener {

    private var lastClickTimeMillis: Long? = null

    override fun onClick(v: View) {
        val currentTimestamp: Long = System.currentTimeMillis()

        lastClickTimeMillis?.let {
            // The bound is inclusive: with a 500 ms interval, clicks at 1000 and 1500 keep only
            // the first, while 1501 is accepted; dropped clicks do not reset the timer.
            if (currentTimestamp - it <= minClickIntervalInMillis) {
                return
            }
        }
        lastClickTimeMillis = currentTimestamp

        onSingleClick(v)
    }

    abstract fun onSingleClick(view: View)
}
