/*
 * Writes debug and error logcat messages only in debug builds; release builds drop them.
 */
package com.yandex.pay.core.utils.ext

import android.util.Log

internal object DebugLog {
    fun d(tag: String, msg: String) {
        debugBuildOnly {
            Log.d(tag, msg)
        }
    }
    fun e(tag: String, msg: String) {
        debugBuildOnly {
            Log.e(tag, msg)
        }
    }
}
