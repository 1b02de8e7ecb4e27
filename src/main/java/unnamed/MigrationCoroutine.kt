/*
 * A single class runs twelve coroutine bodies, chosen by kind, and all of them share two slots,
 * first and second. invoke asks create for a fresh instance bound to the new completion and then
 * runs invokeSuspend on that copy, so the receiver only serves as a template and is never resumed
 * itself. In each kind, invokeSuspend casts first and second to its own types and records a state
 * before every suspending call. If the callee suspends, it returns the suspended marker straight
 * away, and a later resume re-enters with state showing where to continue. Kinds 8 and 10 have two
 * suspension points, and every other kind has one.
 */
package unnamed

import android.net.Uri
import java.util.concurrent.atomic.AtomicInteger
import ru.alsalin.client.android.MainApplication

/** Coroutine body shared by several suspend lambdas; [kind] selects the one that runs. */
class MigrationCoroutine : ur0, Function2<Any?, Any?, Any?> {
    /**
     * Resume position: 0 before the first run, and 1 or 2 after the matching suspension point. Any
     * other value on entry makes the branch throw IllegalStateException.
     */
    @JvmField
    var state: Int = 0

    /**
     * Set once by each constructor and read by both create and invokeSuspend, so a copy made by
     * create runs the same branch as its template.
     */
    @JvmField
    val kind: Int

    /**
     * Kinds 1, 2, 3, 5, 9 and 11 fill this with the argument given to create, while kinds 0, 4, 6,
     * 7 and 8 copy it from the template. Kind 10 starts with it null and uses it as scratch space,
     * holding the consumer only while suspended at state 1.
     */
    @JvmField
    var first: Any? = null

    /**
     * Passed unchanged from the template to every copy that create builds, so it holds whatever
     * the template captured.
     */
    @JvmField
    val second: Any?

    constructor(second: Any?, completion: om?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
    }

    /**
     * Builds the instance that actually runs. For example, a kind-9 template called with the
     * string "a" yields a new kind-9 coroutine whose first is "a" and whose second is the
     * template's second. Kinds 0, 4, 6, 7, 8 and 10 ignore value.
     */
    override fun create(value: Any?, completion: om): om {
        when (kind) {
            0 -> return MigrationCoroutine(first, second, completion, 0)
            1 -> {
                val coroutine = MigrationCoroutine(second, completion, 1)
                coroutine.first = value
                return coroutine
            }
            2 -> {
                val coroutine = MigrationCoroutine(second, completion, 2)
                coroutine.first = value
                return coroutine
            }
            3 -> {
                val coroutine = MigrationCoroutine(second, completion, 3)
                coroutine.first = value
                return coroutine
            }
            // Goes through the dedicated constructor, which fixes kind to 4. A first that is not a
            // Function2, or a second that is not an oo, throws ClassCastException here.
            4 -> return MigrationCoroutine(first as Function2<Any?, Any?, Any?>, second as oo, completion)
            5 -> {
                val coroutine = MigrationCoroutine(second, completion, 5)
                coroutine.first = value
                return coroutine
            }
            6 -> return MigrationCoroutine(first, second, completion, 6)
            7 -> return MigrationCoroutine(first, second, completion, 7)
            8 -> return MigrationCoroutine(first, second, completion, 8)
            9 -> {
                val coroutine = MigrationCoroutine(second, completion, 9)
                coroutine.first = value
                return coroutine
            }
            10 -> return MigrationCoroutine(second, completion, 10)
            else -> {
                val coroutine = MigrationCoroutine(second, completion, 11)
                coroutine.first = value
                return coroutine
            }
        }
    }

    /**
     * Casting completion to om throws ClassCastException for other types. Bw0.a is passed as the
     * initial result of the new copy, whose state is still 0.
     */
    override fun invoke(argument: Any?, completion: Any?): Any? {
        return (create(argument, completion as om) as MigrationCoroutine).invokeSuspend(Bw0.a)
    }

    /**
     * On a resume, result is the value delivered by the suspended callee. Every branch hands
     * result to GZ.L before going on.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended: Any = Sm.COROUTINE_SUSPENDED
                // A resume at state 1 skips straight to the final return, because the suspended
                // call has already finished.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GZ.L(result)
                } else {
                    GZ.L(result)
                    val flow = first as tB
                    val collector = bf(second as Rl, 0)
                    // State is set before the call so that, if collect suspends, the resume takes
                    // the state-1 path and does not collect a second time.
                    state = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Bw0.a
            }
            1 -> {
                val suspended: Any = Sm.COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GZ.L(result)
                } else {
                    GZ.L(result)
                    val scope = first as bc0
                    val channelFlow = second as Dg
                    state = 1
                    // The scope taken from first is the only argument besides the continuation.
                    if (channelFlow.d(scope, this) === suspended) {
                        return suspended
                    }
                }
                return Bw0.a
            }
            2 -> {
                val suspended: Any = Sm.COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GZ.L(result)
                } else {
                    GZ.L(result)
                    val collector = first as vB
                    val producer = second as Eg
                    state = 1
                    if (producer.g(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Bw0.a
            }
            3 -> {
                val suspended: Any = Sm.COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GZ.L(result)
                } else {
                    GZ.L(result)
                    val api = first as So
                    val items = second as List<Any?>
                    state = 1
                    // items and api are passed in the order the callee expects, list first.
                    if (fM0.a(items, api, this) === suspended) {
                        return suspended
                    }
                }
                return Bw0.a
            }
            // Unlike the other single-step kinds, this one returns the call's own value, or the
            // suspended marker, instead of a fixed result. After a resume, value still equals
            // result, so the resumed value is returned.
            4 -> {
                val suspended: Any = Sm.COROUTINE_SUSPENDED
                var value = result
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GZ.L(result)
                } else {
                    GZ.L(result)
                    val function = first as Function2<Any?, Any?, Any?>
                    // Only the b field of the holder reaches the function, never the holder
                    // itself.
                    val argument = (second as oo).b
                    state = 1
                    value = function.invoke(argument, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            5 -> {
                val suspended: Any = Sm.COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GZ.L(result)
                } else {
                    GZ.L(result)
                    val item = first as K00
                    val source = second as mp
                    state = 1
                    // The call is static, so source is passed explicitly along with item.
                    if (mp.c(source, item, this) === suspended) {
                        return suspended
                    }
                }
                return Bw0.a
            }
            6 -> {
                val suspended: Any = Sm.COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GZ.L(result)
                } else {
                    GZ.L(result)
                    // Only the handler field of the holder is used, and it is called with the Uri
                    // taken from second.
                    val handler = (first as MigrationHolder).handler
                    val uri = second as Uri
                    state = 1
                    if (handler.handle(uri, this) === suspended) {
                        return suspended
                    }
                }
                return Bw0.a
            }
            7 -> {
                // When shouldRun returns false, the branch logs nothing, never calls run, and
                // returns at state 0. A description "x" produces the log text "Run migration 'x'"
                // before run is called.
                val step = first as MigrationStep
                val suspended: Any = Sm.COROUTINE_SUSPENDED
                val unit = Bw0.a
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GZ.L(result)
                } else {
                    GZ.L(result)
                    if (step.shouldRun()) {
                        val logger = second as MigrationLogger
                        val message = "Run migration '" + step.getDescription() + "'"
                        fM0.A(logger, message)
                        state = 1
                        step.run()
                        if (unit === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            // There are two ordered steps: await Database for MigrationSet.MIGRATION, then execute
            // the migrations. A resume at state 1 falls through to the execution step, and a
            // resume at state 2 returns.
            8 -> {
                val suspended: Any = Sm.COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        GZ.L(result)
                        return Bw0.a
                    }
                    GZ.L(result)
                } else {
                    GZ.L(result)
                    state = 1
                    if (Database.INSTANCE.await(MigrationSet.MIGRATION, this) === suspended) {
                        return suspended
                    }
                }
                // This point is reached both when a fresh await did not suspend and after a resume
                // at state 1, so execution always follows the await.
                val application = first as MainApplication
                val migrations = second as List<Any?>
                state = 2
                if (MigrationExecutor.execute(MigrationExecutor.INSTANCE, application, migrations, this) === suspended) {
                    return suspended
                }
                return Bw0.a
            }
            9 -> {
                val suspended: Any = Sm.COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GZ.L(result)
                } else {
                    GZ.L(result)
                    val name = first as String
                    val source = second as MigrationNameSource
                    state = 1
                    if (MigrationNameSource.accept(source, name, this) === suspended) {
                        return suspended
                    }
                }
                return Bw0.a
            }
            // The loop receives a message from the channel at state 1, then hands it to the
            // consumer at state 2, then decrements the counter. It repeats until a decrement
            // reaches zero, so a counter of 3 at start consumes three messages and ends at 0.
            10 -> {
                val actor = second as Rr0
                val suspended: Any = Sm.COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        GZ.L(result)
                    } else {
                        // On a resume at state 1, result is the received message, and the consumer
                        // saved in first before suspending is recovered here.
                        val consumer = first as MigrationCoroutine
                        GZ.L(result)
                        first = null
                        state = 2
                        if (consumer.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    // A resume at state 1 or 2 decrements the counter here. Reaching zero ends the
                    // coroutine; any other value drops into the loop for the next message.
                    if (((actor.d as H4).b as AtomicInteger).decrementAndGet() == 0) {
                        return Bw0.a
                    }
                } else {
                    GZ.L(result)
                    // Precondition for a fresh run: at least one message must be counted as
                    // pending.
                    if (((actor.d as H4).b as AtomicInteger).get() <= 0) {
                        throw IllegalStateException("Check failed.")
                    }
                }
                // Consume queued messages until the pending counter drops to zero
                do {
                    // Runs before every receive, including the first, with the context of the
                    // scope in actor.a.
                    Wc.v((actor.a as Rm).getCoroutineContext())
                    val consumer = actor.b as MigrationCoroutine
                    val channel = actor.c as pd
                    // The consumer is saved in first so a resume after a suspended receive can
                    // still reach it.
                    first = consumer
                    state = 1
                    val message = channel.j(this)
                    if (message === suspended) {
                        return suspended
                    }
                    // Cleared before invoking, so first holds the consumer only across the
                    // receive.
                    first = null
                    state = 2
                    if (consumer.invoke(message, this) === suspended) {
                        return suspended
                    }
                } while (((actor.d as H4).b as AtomicInteger).decrementAndGet() != 0)
                return Bw0.a
            }
            else -> {
                val suspended: Any = Sm.COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GZ.L(result)
                } else {
                    GZ.L(result)
                    val value = first
                    val collector = second as vB
                    state = 1
                    if (collector.emit(value, this) === suspended) {
                        return suspended
                    }
                }
                return Bw0.a
            }
        }
    }

    /**
     * Used by create for the kinds that copy both slots from the template unchanged.
     */
    constructor(first: Any?, second: Any?, completion: om?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind to 4, so first must be a two-argument function and second the holder whose b
     * field it receives.
     */
    constructor(function: Function2<Any?, Any?, Any?>, holder: oo, completion: om?) : super(2, completion) {
        this.kind = 4
        this.first = function
        this.second = holder
    }
}
