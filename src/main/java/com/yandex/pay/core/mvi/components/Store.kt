/*
 * A host owns a Store, and intent launches a coroutine with an IntentContext. Inside that
 * coroutine, reducer replaces the state and sideEffect queues a one-time effect. observe collects
 * both while the lifecycle is started. State is a StateFlow, so collectors see only the latest
 * value and repeated equal values are skipped. Effects go through a buffered channel, and each
 * effect is received by a single collector.
 */
package com.yandex.pay.core.mvi.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds a state and a queue of one-time side effects. Intents run in [scope] on the config's main
 * dispatcher; a reducer replaces the state atomically.
 */
public class Store<S : Any, E : Any> internal constructor(
    initialState: S,
    private val scope: CoroutineScope,
    private val config: StoreConfig,
) {
    private val mutableState = MutableStateFlow(initialState)
    /**
     * Channel.BUFFERED holds up to the default capacity of 64 unread effects, and past that post
     * suspends until a collector reads.
     */
    private val sideEffects = Channel<E>(Channel.BUFFERED)

    public val stateFlow: StateFlow<S> = mutableState.asStateFlow()
    /**
     * receiveAsFlow delivers each effect to exactly one collector. Effects posted while nothing is
     * collecting wait in the buffer instead of being dropped.
     */
    public val sideEffectFlow: Flow<E> = sideEffects.receiveAsFlow()

    internal fun launchIntent(block: suspend IntentContext<S, E>.() -> Unit): Job =
        scope.launch(config.coroutineDispatchers.main) { IntentContext(this@Store).block() }

    /**
     * update retries the block when another writer wins the race, so the block may run more than
     * once and must not have side effects.
     */
    internal fun reduce(block: StateContext<S>.() -> S) = mutableState.update { StateContext(it).block() }

    internal suspend fun post(sideEffect: E) = sideEffects.send(sideEffect)
}

public interface StoreHost<S : Any, E : Any> {
    public val store: Store<S, E>
}

public class IntentContext<S : Any, E : Any> internal constructor(internal val store: Store<S, E>) {
    public val state: S get() = store.stateFlow.value
}

public class StateContext<S : Any> internal constructor(public val state: S)

public fun <S : Any, E : Any> store(initialState: S, scope: CoroutineScope, config: StoreConfig): Store<S, E> =
    Store(initialState, scope, config)

/** A store living as long as its host: the view model's scope, else the app scope. */
public fun <S : Any, E : Any> store(host: StoreHost<S, E>, initialState: S, config: StoreConfig): Store<S, E> =
    Store(initialState, (host as? ViewModel)?.viewModelScope ?: config.coroutineScopes.appScope, config)

public fun <S : Any, E : Any> StoreHost<S, E>.intent(block: suspend IntentContext<S, E>.() -> Unit): Job =
    store.launchIntent(block)

public suspend fun <S : Any, E : Any> IntentContext<S, E>.reducer(block: StateContext<S>.() -> S) {
    store.reduce(block)
}

public suspend fun <S : Any, E : Any> IntentContext<S, E>.sideEffect(sideEffect: E) {
    store.post(sideEffect)
}

/** Renders states and side effects while [lifecycleOwner] is started. */
public fun <S : Any, E : Any> StoreHost<S, E>.observe(
    lifecycleOwner: LifecycleOwner,
    render: (S) -> Unit,
    sideEffect: (E) -> Unit,
) {
    lifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle cancels both collectors on stop and restarts them on start. The state
        // collector then renders the current value again at once.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { store.stateFlow.collect { render(it) } }
            launch { store.sideEffectFlow.collect { sideEffect(it) } }
        }
    }
}
