/*
 * Base ConstraintLayout that gives subclasses a Main-dispatcher coroutine scope tied to window
 * attachment. Each attach hands the scope to onScopeCreated, after replacing it if a detach
 * cancelled it. Each detach cancels the scope and then calls onScopeCleared.
 */
package com.yandex.pay.core.widgets.layouts.coroutunes

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

abstract class CoroutinesConstraintLayout : ConstraintLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Cancelled on detach and created again on the next attach, so onScopeCreated always
     * receives an active scope.
     */
    var scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    open fun onScopeCreated(coroutineScope: CoroutineScope) = Unit

    open fun onScopeCleared() = Unit

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The scope built at construction is still active on first attach and is reused; after a
        // detach it is cancelled, so a fresh one is made here.
        if (!scope.isActive) {
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        }
        onScopeCreated(scope)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the job and then calls onScopeCleared.
        scope.coroutineContext.cancel()
        onScopeCleared()
    }
}
