/*
 * Keeps one state value observable as a read-only StateFlow and changes it only through reducers.
 */
package com.yandex.pay.core.mvi.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

public abstract class BaseStateFlowRepository<T>(initialState: T) {

    private val mutableStateFlow: MutableStateFlow<T> = MutableStateFlow(initialState)

    public val stateFlow: StateFlow<T> = mutableStateFlow.asStateFlow()

    public val currentState: T
        get() = mutableStateFlow.value

    public fun reduce(reducer: T.() -> T) {
        // update may rerun the reducer when a concurrent change wins, so reducers should be pure.
        mutableStateFlow.update { it.reducer() }
    }
}
