package com.yandex.pay.core.network.connectivity

import kotlinx.coroutines.flow.StateFlow

/**
 * State is only updated while the observer is subscribed; isNetworkAvailable works regardless.
 */
internal interface NetworkConnection {
    sealed interface State {
        object Available : State
        object Lost : State

        /**
         * Initial state of [NetworkConnection] when state is unknown, because
         *  [NetworkConnection] is not observing yet.
         */
        object Initial : State
    }

    val state: StateFlow<State>

    fun isNetworkAvailable(): Boolean
}
