/*
 * Base LinearLayout whose coroutine scope exists only while attached: it is null before the first
 * attach and after each detach. Every attach creates a new Main-dispatcher scope, which subclasses
 * must take in onScopeCreated.
 */
package com.yandex.pay.core.widgets.layouts.coroutunes

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class CoroutinesLinearLayout : LinearLayout {

    var scope: CoroutineScope? = null

    abstract fun onScopeCreated(coroutineScope: CoroutineScope)

    open fun onScopeCleared() = Unit

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main).also {
            this.scope = it
        }
        onScopeCreated(scope)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Work launched in the scope is cancelled, and then the field is cleared, so code that
        // reads scope while detached gets null.
        scope?.cancel()
        scope = null
        onScopeCleared()
    }
}
