package com.yandex.pay.core.widgets.layouts.coroutunes

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class CoroutinesConstraintLayout : ConstraintLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Created once per view. After a detach its job stays cancelled, so a later attach passes a
     * cancelled scope to onScopeCreated.
     */
    var scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    open fun onScopeCreated(coroutineScope: CoroutineScope) = Unit

    open fun onScopeCleared() = Unit

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onScopeCreated(scope)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the job without calling onScopeCleared.
        scope.coroutineContext.cancel()
    }
}
