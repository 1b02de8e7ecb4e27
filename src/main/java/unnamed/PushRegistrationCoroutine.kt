/*
 * Runs a family of resumable coroutine bodies in one state machine, where the kind field picks the
 * body and label records where it stopped. invoke calls create to build a fresh instance holding
 * the same captured values, puts the start value into receiver when the body needs it, and then
 * drives invokeSuspend with Unit. Before each suspending call, a body saves its locals into
 * receiver or arg and sets label. A later invokeSuspend(result) reloads those locals and continues
 * from that point. The bodies stream a channel or store into a sink, send updates to an actor,
 * register sources, push tokens and services, run image requests and listen for window layout
 * changes.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.work.CoroutineWorker
import coil.target.GenericViewTarget
import java.util.concurrent.atomic.AtomicInteger

/**
 * Suspend lambda holding several coroutine bodies; [kind] selects which one runs.
 * [receiver], [arg] and [extra] carry the captured values of the selected body.
 */
class PushRegistrationCoroutine : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the selected body. It is 0 on the first run and is set before each
     * suspending call so that the next invokeSuspend continues after that call. Any value the body
     * does not expect throws IllegalStateException.
     */
    @JvmField var label: Int = 0
    /**
     * Fixed at construction and read by both create and invokeSuspend. Values 0 to 11 are handled
     * explicitly, and any other value runs the layout-listener body, which create rebuilds as kind
     * 12.
     */
    @JvmField val kind: Int
    /**
     * For kinds 0, 1, 3, 4, 8, 10, 11 and 12, create fills this with the start value, such as a
     * scope, sink or producer. For kinds 5, 6, 7 and 9 it holds the first captured value. Several
     * bodies also reuse it as a spill slot across suspension.
     */
    @JvmField var receiver: Any? = null
    /**
     * Second captured value; kinds 3 and 4 also reuse it for the state spilled during kind 3's
     * first emit.
     */
    @JvmField var arg: Any? = null
    /**
     * Last captured value; it is never reassigned after construction.
     */
    @JvmField val extra: Any?

    constructor(processor: Processor, completion: ContinuationHandle?) : super(2, completion) {
        kind = 3
        extra = processor
    }

    /**
     * Kind 4 (update): arg holds the processor and extra holds the update function. The cast to
     * SuspendLambdaBase throws ClassCastException for any other function type.
     */
    constructor(processor: Processor, function: Function2<*, *, *>, completion: ContinuationHandle?) : super(2, completion) {
        kind = 4
        arg = processor
        extra = function as SuspendLambdaBase
    }

    /**
     * Two-value form: receiver stays null until create stores the start value in it.
     */
    constructor(first: Any?, second: Any?, completion: ContinuationHandle?, kind: Int) : super(2, completion) {
        this.kind = kind
        arg = first
        extra = second
    }

    /**
     * Three-value form for kinds that take no start value, so all three slots are captured values.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: ContinuationHandle?, kind: Int) : super(2, completion) {
        this.kind = kind
        receiver = first
        arg = second
        extra = third
    }

    /**
     * Each call returns a new instance so that label and the spill slots are never shared between
     * runs. Kinds 2, 5, 6, 7 and 9 ignore value; the others keep it in receiver for their body to
     * read on label 0.
     */
    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        when (kind) {
            0 -> {
                val coroutine = PushRegistrationCoroutine(arg as FlowSink, extra as Logger, completion, 0)
                coroutine.receiver = value
                return coroutine
            }
            1 -> {
                val coroutine = PushRegistrationCoroutine(arg as SuspendAction, extra, completion, 1)
                coroutine.receiver = value
                return coroutine
            }
            2 -> return PushRegistrationCoroutine(arg as FutureHolder, extra as CoroutineWorker, completion, 2)
            3 -> {
                val coroutine = PushRegistrationCoroutine(extra as Processor, completion)
                coroutine.receiver = value
                return coroutine
            }
            4 -> {
                val coroutine = PushRegistrationCoroutine(arg as Processor, extra as Function2<*, *, *>, completion)
                coroutine.receiver = value
                return coroutine
            }
            5 -> return PushRegistrationCoroutine(receiver as Registrar3, arg as Uri, extra as InputEvent, completion, 5)
            6 -> return PushRegistrationCoroutine(receiver as Context, arg as String, extra as String, completion, 6)
            7 -> return PushRegistrationCoroutine(receiver as Context, arg as PushTarget, extra as Map<*, *>, completion, 7)
            8 -> {
                val coroutine = PushRegistrationCoroutine(arg as PushService, extra as Context, completion, 8)
                coroutine.receiver = value
                return coroutine
            }
            9 -> return PushRegistrationCoroutine(receiver as Context, arg as TokenSource, extra as String, completion, 9)
            10 -> {
                val coroutine = PushRegistrationCoroutine(arg as Context, extra, completion, 10)
                coroutine.receiver = value
                return coroutine
            }
            11 -> {
                val coroutine = PushRegistrationCoroutine(arg as ImageRequestConfig, extra as ImageLoaderCore, completion, 11)
                coroutine.receiver = value
                return coroutine
            }
            else -> {
                val coroutine = PushRegistrationCoroutine(arg as LayoutInfoTracker, extra as Activity, completion, 12)
                coroutine.receiver = value
                return coroutine
            }
        }
    }

    /**
     * p2 is the continuation used to build the instance. The result is either the body's final
     * value or the COROUTINE_SUSPENDED marker, except for kind 2, which runs the body and then
     * always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            2 -> {
                val coroutine = create(p1, p2 as ContinuationHandle) as PushRegistrationCoroutine
                val unit = UnitValue.INSTANCE
                coroutine.invokeSuspend(unit)
                unit
            }
            else -> (create(p1, p2 as ContinuationHandle) as PushRegistrationCoroutine).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    /**
     * Every branch follows the same shape: on label 0 it rethrows a failed result, then reads its
     * captured values, sets label and calls a suspending function. When that call returns the
     * marker, the marker is passed up and the later resume arrives with label 1 or higher.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // When resuming, result can carry the exception of the awaited call, and
                        // throwOnFailure rethrows it here.
                        ResultSupport.throwOnFailure(result)
                        val scope = receiver as CoroutineScopeHandle
                        val sink = arg as FlowSink
                        // Kind 0: the Logger produces a channel in the given scope, and every
                        // element is forwarded into the sink until the channel ends.
                        val channel = (extra as Logger).produceChannel(scope)
                        label = 1
                        val emitted = FlowEmitters.emitAllFrom(sink, channel, true, this)
                        if (emitted === suspended) return suspended
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return UnitValue.INSTANCE
            }
            1 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                var value: Any? = UnitValue.INSTANCE
                // Kind 1: runs the action and turns any throwable, whether from the call itself or
                // delivered on resume, into a failure value instead of letting it escape.
                val outcome: Any? = when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val action = arg as SuspendAction
                        try {
                            label = 1
                            if (action.perform(this, extra) === suspended) return suspended
                            value
                        } catch (e: Throwable) {
                            ResultSupport.createFailure(e)
                        }
                    }
                    1 -> try {
                        ResultSupport.throwOnFailure(result)
                        value
                    } catch (e: Throwable) {
                        ResultSupport.createFailure(e)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // For example, if the action throws IOException, outcome is a ResultFailure, value
                // becomes ChannelClosed(IOException), and the caller receives ChannelOutcome
                // wrapping that value. On success the wrapped value is Unit.
                if (outcome is ResultFailure) {
                    value = ChannelClosed(ResultValues.exceptionOrNull(outcome))
                }
                return ChannelOutcome(value)
            }
            2 -> {
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        receiver = arg as FutureHolder
                        label = 1
                        throw IllegalStateException("Not implemented")
                    }
                    // Kind 2 resume: the awaited result completes the holder's future, so waiters
                    // on that future see the same value.
                    1 -> {
                        val holder = receiver as FutureHolder
                        ResultSupport.throwOnFailure(result)
                        holder.future.complete(result)
                        return UnitValue.INSTANCE
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Kind 3 reads the current store state in the processor scope's context and emits it
            // when it holds data, then collects later state changes. Label 2 means the first emit
            // has finished, and label 3 means the collection has ended.
            3 -> {
                val processor = extra as Processor
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state: StoreState
                val sink: FlowSink
                // Restores the sink and state that were spilled just before the first emit.
                if (label == 2) {
                    state = arg as StoreData
                    sink = receiver as FlowSink
                    ResultSupport.throwOnFailure(result)
                } else {
                    val loaded: Any?
                    when (label) {
                        0 -> {
                            ResultSupport.throwOnFailure(result)
                            sink = receiver as FlowSink
                            receiver = sink
                            label = 1
                            // StoreLambda kind 2 runs under the processor scope's coroutine
                            // context, and its result is read as a StoreState below.
                            loaded = ContextRunner.withContext(processor.scope.coroutineContext, StoreLambda(processor, null, 2), this)
                            if (loaded === suspended) return suspended
                        }
                        1 -> {
                            sink = receiver as FlowSink
                            ResultSupport.throwOnFailure(result)
                            loaded = result
                        }
                        3 -> {
                            ResultSupport.throwOnFailure(result)
                            return UnitValue.INSTANCE
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    state = loaded as StoreState
                    // Only data is emitted. An uninitialized state throws, a read error rethrows
                    // its cause, and a final state ends the body without collecting. Any other
                    // state skips the emit and goes straight to collecting.
                    if (state is StoreData) {
                        val value = state.value
                        // Saved before the suspending emit so that the label 2 branch can rebuild
                        // both locals.
                        receiver = sink
                        arg = state
                        label = 2
                        if (sink.emit(value, this) === suspended) return suspended
                    } else {
                        if (state is StoreUninitialized) {
                            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        if (state is StoreReadError) {
                            throw state.cause
                        }
                        if (state is StoreFinal) {
                            return UnitValue.INSTANCE
                        }
                    }
                }
                // Builds the change stream: the state flow is mapped by a read action, filtered,
                // compared against the state already handled, and wrapped with a completion action
                // bound to the processor.
                val stream = processor.stateHolder.flow as StateStream
                val readAction = StoreLambda(processor, null, 0)
                val db = FlowTransform(0, readAction, stream)
                val filter = StateFilter(2, null)
                val filtered = FlowTransform(3, db, filter)
                val comparator = StateComparator(state, null)
                val compared = FlowTransform(2, filtered, comparator)
                val wrapped = FlowWrapper(compared, 0)
                val completion = StoreCompletion(processor, null)
                val flow = CompletingFlow(wrapped, completion)
                // The spill slots are cleared because nothing after the last suspension reads
                // them, so they do not keep the sink and state alive during a long collection.
                receiver = null
                arg = null
                label = 3
                // A collector of this type is not collected into; its stored error is thrown
                // instead.
                if (sink is AbortingCollector) {
                    throw sink.error
                }
                val collected = flow.collect(sink, this)
                // When collection finishes without suspending, the body ends with Unit. Otherwise
                // the later resume lands in label 3, which also returns Unit.
                if (collected !== suspended) return UnitValue.INSTANCE
                return suspended
            }
            // Kind 4 packs the update function, a new deferred, the current state and the caller's
            // context into a message for the actor. It then waits on the deferred for the update's
            // return value.
            4 -> {
                val processor = arg as Processor
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val scope = receiver as CoroutineScopeHandle
                        val deferred = Deferreds.create()
                        val current = processor.stateHolder.current()
                        val message = UpdateMessage(extra as Function2<*, *, *>, deferred, current, scope.coroutineContext)
                        val actor = processor.actor
                        val sendResult = (actor.messages as MessageChannel).trySend(message)
                        // A channel closed with a cause rethrows that cause. A channel closed
                        // normally throws ChannelClosedException instead.
                        if (sendResult is ChannelClosed) {
                            val cause = sendResult.cause
                            throw cause ?: ChannelClosedException("Channel was closed normally")
                        }
                        // Any other refused send fails with IllegalStateException.
                        if (sendResult is ChannelFailure) {
                            throw IllegalStateException("Check failed.")
                        }
                        // Only the sender that moves the pending count from 0 starts the actor
                        // loop. For example, the first update sees 0 and launches the loop, while
                        // a concurrent second update sees 1 and relies on the loop that is already
                        // running.
                        if (((actor.pendingCount as ValueBox).value as AtomicInteger).getAndIncrement() == 0) {
                            ContextRunner.launch(actor.scope as CoroutineScopeHandle, null, null, ActorLoop(actor, null, 10), 3)
                        }
                        label = 1
                        val awaited = deferred.await(this)
                        if (awaited === suspended) return suspended
                        return awaited
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Kind 5: registers the URI and input event through the Registrar3 api, then returns
            // Unit once that call completes.
            5 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val api = (receiver as Registrar3).api
                        val uri = arg as Uri
                        val event = extra as InputEvent
                        label = 1
                        if (api.registerSource(uri, event, this) === suspended) return suspended
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return UnitValue.INSTANCE
            }
            // Kind 6: waits for the APP_STARTED event. The bootstrap below sits after the when, so
            // it runs whether the wait finished at once or after a resume.
            6 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        label = 1
                        if (AppEventAwaiter.INSTANCE.await(AppEvent.APP_STARTED, this) === suspended) return suspended
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                PushBootstrap.INSTANCE.start(receiver as Context, arg as String, extra as String)
                return UnitValue.INSTANCE
            }
            // Kind 7: runs a PushMessageTask through TaskRunner with a TimeoutFallback built from
            // Boolean.FALSE. The runner's value is returned directly, so it may be the suspension
            // marker; label 1 then returns the resumed value.
            7 -> {
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val context = receiver as Context
                        val target = arg as PushTarget
                        val data = extra as Map<*, *>
                        label = 1
                        val fallback = java.lang.Boolean.FALSE
                        val task = PushMessageTask(context, target, data, null)
                        val timeout = TimeoutFallback(fallback, 1)
                        return TaskRunner.INSTANCE.run(task, timeout, this)
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Kind 8: initializes the service and catches any throwable from the call or from the
            // resume. Success returns Unit; failure logs the service name with the saved scope and
            // returns null, so callers can tell the two apart.
            8 -> {
                val service = arg as PushService
                val scope: CoroutineScopeHandle
                val outcome: Any? = when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        scope = receiver as CoroutineScopeHandle
                        val context = extra as Context
                        try {
                            // The scope is kept in receiver so that the label 1 branch still has
                            // it for logging.
                            receiver = scope
                            label = 1
                            service.initialize(context)
                            UnitValue.INSTANCE
                        } catch (e: Throwable) {
                            ResultSupport.createFailure(e)
                        }
                    }
                    1 -> {
                        scope = receiver as CoroutineScopeHandle
                        try {
                            ResultSupport.throwOnFailure(result)
                            UnitValue.INSTANCE
                        } catch (e: Throwable) {
                            ResultSupport.createFailure(e)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val error = ResultValues.exceptionOrNull(outcome)
                if (error == null) {
                    return outcome
                }
                Logger2.logError("initPushServices: " + service.serviceName() + " failed to initialize", scope, error)
                return null
            }
            // Kind 9: builds a TokenRequest from the source's tag and the captured string, then
            // runs a TokenRegistrationTask through ScopeRunner and returns Unit.
            9 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val context = receiver as Context
                        val request = TokenRequest((arg as TokenSource).getTag(), extra as String)
                        label = 1
                        val done = ScopeRunner.runScoped(TokenRegistrationTask(request, context, null), this)
                        if (done === suspended) return suspended
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return UnitValue.INSTANCE
            }
            // Kind 10 asks every registered push service for a token concurrently, waits up to
            // 5000 ms for all of them, and returns a map from service name to token.
            10 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val scope: CoroutineScopeHandle
                val tokens: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        scope = receiver as CoroutineScopeHandle
                        val services: Any? = PushRegistry.services
                        // With no services it returns the empty map at once, and no timing is
                        // started or logged.
                        if ((services as List<*>).isEmpty()) {
                            return EmptyMapValue.INSTANCE
                        }
                        Timings.start("GET_PUSH_TOKENS")
                        val iterable = services as Iterable<PushService>
                        val context = arg as Context
                        // Capacity comes from the collection's size, or 10 if the size cannot be
                        // read.
                        val jobs = ArrayList<Any?>(CollectionSupport.sizeOrDefault(iterable, 10))
                        for (service in iterable) {
                            jobs.add(ContextRunner.async(scope, null, PushTokenTask(service, context, extra, null, 4), 3))
                        }
                        receiver = scope
                        label = 1
                        // The scope is spilled for the resume branch. The awaited value is
                        // iterated below as pairs of service name and nullable token.
                        tokens = DeferredSupport.awaitAllWithTimeout(jobs, 5000L, this)
                        if (tokens === suspended) return suspended
                    }
                    1 -> {
                        scope = receiver as CoroutineScopeHandle
                        ResultSupport.throwOnFailure(result)
                        tokens = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Keep only services that returned a non-empty token.
                val received = ArrayList<Any?>()
                for (entry in tokens as Iterable<ValuePair>) {
                    val name = entry.first as String
                    val token = entry.second as String?
                    val pair = if (token != null && token.length != 0) {
                        ValuePair(name, token)
                    } else {
                        null
                    }
                    if (pair != null) {
                        received.add(pair)
                    }
                }
                val map: Map<*, *> = MapSupport.toMap(received)
                // Stops the timer started before the jobs were launched, so the logged time covers
                // both the launches and the wait.
                val elapsed = Timings.stop("GET_PUSH_TOKENS")
                Logger2.logInfo(scope, "Push tokens for ${map.keys} received in $elapsed")
                return map
            }
            // Kind 11 starts the image request as a job on the immediate main dispatcher, awaits
            // it and returns its result.
            11 -> {
                val request = arg as ImageRequestConfig
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val scope = receiver as CoroutineScopeHandle
                        val job = ContextRunner.async(scope, MainDispatchers.INSTANCE.immediate, ImageRequestTask(extra as ImageLoaderCore, request, null, 1), 2)
                        val target = request.target
                        // For view targets, the job is registered with the view's request holder
                        // so that the request is tied to that view.
                        if (target is GenericViewTarget<*>) {
                            ViewTargetRequests.forView(target.view).setRequest(job)
                        }
                        label = 1
                        val awaited = job.await(this)
                        if (awaited === suspended) return suspended
                        return awaited
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                val tracker = arg as LayoutInfoTracker
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val producer = receiver as ProducerScopeHandle
                        // The callback forwards each layout update into the producer. It is
                        // registered on the backend with an InlineExecutor for the captured
                        // activity.
                        val callback = ProducerCallback(producer, 1)
                        (tracker.backend as LayoutInfoBackend).registerListener(extra as Activity, InlineExecutor(2), callback)
                        // The CleanupAction built from the tracker and callback is passed to
                        // awaitClose as its close action, which runs once the producer channel
                        // closes.
                        val cleanup = CleanupAction(27, tracker, callback)
                        label = 1
                        if (ProducerSupport.awaitClose(producer, cleanup, this) === suspended) return suspended
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The body ends only after awaitClose returns, either directly or on resume in
                // label 1.
                return UnitValue.INSTANCE
            }
        }
    }
}
