/*
 * Activity that shows nothing and reports RESULT_CANCELED in onCreate; setResult runs before
 * finish so the caller receives it.
 */
package com.yandex.pay.internal.strategy.error.presentation

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

internal class ErrorResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
