/*
 * Implements a flow collector whose behaviour is chosen by kind, with its three untyped fields
 * read as different types for each kind. Kind 0 drops values until a predicate first fails, kind 1
 * runs targeting checks on event in-apps not yet shown for that event, and kind 2 picks one in-app
 * per event and emits it with the time taken. Except for the start event, both event kinds take
 * their in-apps from the repository cache, keyed by the lowercase event name.
 */
package unnamed

import cloud.mindbox.mobile_sdk.inapp.domain.models.InApp
import java.io.Serializable
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class InAppEventFlow private constructor(
    val kind: Int,
    val context: Any?,
    val downstream: Any?,
    val shownByInApp: Any?,
) : FlowCollector<Any?> {

    constructor(
        context: Any?,
        downstream: Any?,
        shownByInApp: Serializable?,
        kind: Int,
    ) : this(kind, context, downstream, shownByInApp)

    /**
     * Kind 2: the in-app list given here is used only for the start event.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        inAppContext: InAppContext,
        inAppForEvents: List<InApp>,
    ) : this(2, inAppContext, downstream, inAppForEvents)

    constructor(
        downstream: FlowCollector<Any?>,
        emitContext: CoroutineContext,
    ) : this(
        3,
        emitContext,
        Cl0.u(emitContext),
        cf(downstream, null, 11)
    )

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> emitGuarded(value)
            1 -> processEvent(value as Event)
            2 -> emitCombined(value)
            else -> tF0.b0(context as CoroutineContext, value, downstream, shownByInApp as cf)
        }
    }

    // Drops values while the predicate holds; once it fails, every value is forwarded.
    private suspend fun emitGuarded(value: Any?) {
        // The flag lives in a shared Ref, so once set it stays set for every later value and the
        // predicate is never called again.
        val flag = context as Ref.BooleanRef
        if (flag.element) {
            (downstream as FlowCollector<Any?>).emit(value)
            return
        }
        val predicate = shownByInApp as suspend (Any?) -> Boolean
        val passed = predicate.invoke(value)
        // The first value that fails the predicate is forwarded too, not dropped.
        if (!passed) {
            flag.element = true
            (downstream as FlowCollector<Any?>).emit(value)
        }
    }

    suspend fun processEvent(event: Event) {
        val context = this.context as InAppContext
        // For kind 1 the in-app list sits in downstream and the shown map in shownByInApp.
        var inApps = downstream as List<InApp>
        if (event !is Event.Start) {
            val repository = context.inAppSource.repository as InAppRepositoryImpl
            inApps = repository.cache.targetingInAppsByOperation[event.name.lowercase(Locale.ROOT)] ?: emptyList()
        }
        Logger.log(context, "inapps for event $event are = $inApps")
        for (app in inApps) {
            val shown = shownByInApp as Map<String, Set<Int>>
            // An in-app counts as shown for this event when its id maps to a set holding the
            // event's hash code; a missing id counts as not shown.
            val isShown = shown[app.id]?.contains(event.hashCode()) == true
            if (!isShown) {
                (context.processor as InAppProcessorImpl).checkTargeting(app, event)
            }
        }
    }

    private suspend fun emitCombined(value: Any?) {
        val context = this.context as InAppContext
        val downstream = downstream as FlowCollector<Any?>
        val event = value as Event
        val startTime = Clock.now()
        var inApps = shownByInApp as List<InApp>
        if (event != Event.Start) {
            val repository = context.inAppSource.repository as InAppRepositoryImpl
            inApps = repository.cache.inAppsByOperation[event.name.lowercase(Locale.ROOT)] ?: emptyList()
        }

        val combinedInApps = context.inAppFilter.filter(inApps)

        Logger2.log(context, "Event: ${event.name} combined with $combinedInApps")

        val isAppropriateInApp =
            (context.processor as InAppProcessorImpl).chooseInApp(combinedInApps.sortedWith(InAppComparator(9)), event)

        // The event handler is told of every event, whether or not an in-app was chosen.
        context.eventHandler.onEvent(event)

        if (event == Event.Start) {
            LaunchTracker.record(LaunchStage.APP_STARTED)
        }

        if (isAppropriateInApp != null) {
            context.session.lastEvent = event
        }

        // Pairs the chosen in-app with the time spent choosing it.
        val timedInApp = isAppropriateInApp?.let {
            MapEntry(it, Milliseconds(System.currentTimeMillis() - startTime))
        }
        // Null is emitted when no in-app was chosen, so collectors still get one value per event.
        downstream.emit(timedInApp)
    }
}
