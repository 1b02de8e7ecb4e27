/*
 * Acts as a zero-argument provider whose invoke returns one of thirty values chosen by kind. The
 * values range from fresh helper objects, a random integer and platform defaults to a filtered,
 * trimmed event list and a thrown error. The companion holds one shared preset per kind from 0 to
 * 29, so callers pick a provider by field and then call invoke. The factory keeps no state beyond
 * kind, so each invoke computes its value anew, and kind 16 can also start background work.
 */
package unnamed

import cloud.mindbox.mobile_sdk.models.Event
import com.github.kittinunf.fuel.android.util.AndroidEnvironment
import android.view.inputmethod.InputMethodManager
import java.io.ByteArrayInputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

/**
 * arity is passed to LambdaBase unchanged; kind is fixed at construction and alone decides what
 * invoke returns.
 */
class ProviderFactory(arity: Int, @JvmField val kind: Int) : LambdaBase(arity), ConfigSnapshot {
    override fun invoke(): Any = when (kind) {
        0 -> Slot0Instance()
        // nextInt(2147418112) yields 0 to 2147418111, so the result lies between 65536 and
        // 2147483647 and is never below 65536.
        1 -> RandomSource.DEFAULT.nextInt(2147418112) + 65536
        2 -> Slot2Instance()
        3 -> Slot3Instance()
        4 -> Slot4Instance()
        5 -> Slot5Instance()
        6 -> Slot6Instance()
        7 -> Slot7Instance()
        8 -> Slot8Instance()
        9 -> Slot9Instance()
        10 -> Slot10Instance()
        11 -> Slot11Instance(Slot11Composite(Slot11FirstPart(), Slot11SecondPart()))
        12 -> Slot12Instance()
        13 -> Slot13Instance()
        14 -> Slot14Instance()
        15 -> Slot15Instance()
        16 -> {
            val loader = ProviderLambda(0, 7)
            val runner = SafeRunners.DEFAULT
            // A failing load yields the empty default rather than an exception, and the list is
            // sorted before filtering, so the tail kept below follows the comparator's order.
            val events = CollectionOps.sortedWith(runner.runOrDefault(EmptyItems.INSTANCE, loader) as List<*>, SortComparator(7))
            val currentTimeMillis = System.currentTimeMillis()
            val kept = ArrayList<Any?>()
            for (item in events) {
                val event = item as Event
                // Drops events that the expiry check flags; because a failing check defaults to
                // false, an event whose check fails is kept.
                if (!(runner.runOrDefault(false, EventExpiryCheck(currentTimeMillis, event)) as Boolean)) {
                    kept.add(item)
                }
            }
            // Keeps at most the last 10000 entries.
            val size = kept.size
            // At or under the cap, the list is copied as is; with 10005 kept events, indices 5 to
            // 10004 are taken, the last 10000 in sorted order.
            val trimmed: List<Any?> = if (10000 >= size) {
                CollectionOps.toList(kept)
            } else {
                val last = ArrayList<Any?>(10000)
                for (index in size - 10000 until size) {
                    last.add(kept[index])
                }
                last
            }
            // Runs only when expiry or the cap dropped something; the task gets both the full
            // sorted list and the trimmed one, and invoke returns without waiting for it.
            if (events.size > trimmed.size) {
                val defaultDispatcher = DispatcherRegistry.DEFAULT
                CoroutineLaunchers.launchDefault(ScopeFactory.create(BackgroundDispatcher.INSTANCE), null, null, TrimmedEventsTask(events, trimmed, null, 2), 3)
            }
            trimmed
        }
        17 -> {
            val bodyState = BodyState.code
            // This kind never yields a value: every invoke throws the wrapped
            // IllegalStateException.
            throw ErrorWrapper.wrap(IllegalStateException("The input has already been written to an output stream and can not be consumed again."))
        }
        // Each call returns a fresh stream of zero length.
        18 -> ByteArrayInputStream(ByteArray(0))
        19 -> Slot19Instance()
        20 -> {
            // Falls back when the Android environment class is missing.
            val environment: FuelEnvironment = try {
                // Only ClassNotFoundException selects the fallback; any other failure of the
                // reflective construction propagates out of invoke.
                AndroidEnvironment::class.java.newInstance() as FuelEnvironment
            } catch (e: ClassNotFoundException) {
                FallbackEnvironment()
            }
            environment.defaultValue()
        }
        21 -> {
            // Each invoke with this kind creates a new pool, whose threads come from
            // CallbackThreadFactory.
            val service: ExecutorService = Executors.newCachedThreadPool(CallbackThreadFactory.INSTANCE)
            service
        }
        22 -> {
            val defaultHostnameVerifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
            defaultHostnameVerifier
        }
        23 -> {
            val job = CoroutineContexts.newSupervisorJob()
            val defaultDispatcher = DispatcherRegistry.DEFAULT
            // Each invoke builds a separate scope from a new job, UiDispatcher and one extra
            // element.
            ScopeFactory.create(CoroutineContexts.combine(job, UiDispatcher.INSTANCE).plus(ScopeElements.extraElement()))
        }
        24 -> com.google.gson.a()
        25 -> Slot25Instance()
        26 -> try {
            // Checks that the input method manager still has the fields the watcher relies on.
            InputMethodManager::class.java.getDeclaredField("mServedView").isAccessible = true
            InputMethodManager::class.java.getDeclaredField("mNextServedView").isAccessible = true
            InputMethodManager::class.java.getDeclaredField("mH").isAccessible = true
            ServedViewAccess()
        } catch (e: NoSuchFieldException) {
            ServedViewAccess.NO_OP
        }
        27 -> true
        // Kind 28 returns its singleton; the else that follows covers kind 29 and any kind outside
        // 0 to 28, negatives included.
        28 -> Slot28Value.INSTANCE
        else -> Slot29Value.INSTANCE
    }

    companion object {
        /**
         * Every preset passes arity 0 with a kind from 0 to 29, one per branch of invoke, so
         * SLOT_29 reaches the else branch.
         */
        @JvmField val SLOT_0: ProviderFactory = ProviderFactory(0, 0)
        @JvmField val SLOT_1: ProviderFactory = ProviderFactory(0, 1)
        @JvmField val SLOT_2: ProviderFactory = ProviderFactory(0, 2)
        @JvmField val SLOT_3: ProviderFactory = ProviderFactory(0, 3)
        @JvmField val SLOT_4: ProviderFactory = ProviderFactory(0, 4)
        @JvmField val SLOT_5: ProviderFactory = ProviderFactory(0, 5)
        @JvmField val SLOT_6: ProviderFactory = ProviderFactory(0, 6)
        @JvmField val SLOT_7: ProviderFactory = ProviderFactory(0, 7)
        @JvmField val SLOT_8: ProviderFactory = ProviderFactory(0, 8)
        @JvmField val SLOT_9: ProviderFactory = ProviderFactory(0, 9)
        @JvmField val SLOT_10: ProviderFactory = ProviderFactory(0, 10)
        @JvmField val SLOT_11: ProviderFactory = ProviderFactory(0, 11)
        @JvmField val SLOT_12: ProviderFactory = ProviderFactory(0, 12)
        @JvmField val SLOT_13: ProviderFactory = ProviderFactory(0, 13)
        @JvmField val SLOT_14: ProviderFactory = ProviderFactory(0, 14)
        @JvmField val SLOT_15: ProviderFactory = ProviderFactory(0, 15)
        @JvmField val SLOT_16: ProviderFactory = ProviderFactory(0, 16)
        @JvmField val SLOT_17: ProviderFactory = ProviderFactory(0, 17)
        @JvmField val SLOT_18: ProviderFactory = ProviderFactory(0, 18)
        @JvmField val SLOT_19: ProviderFactory = ProviderFactory(0, 19)
        @JvmField val SLOT_20: ProviderFactory = ProviderFactory(0, 20)
        @JvmField val SLOT_21: ProviderFactory = ProviderFactory(0, 21)
        @JvmField val SLOT_22: ProviderFactory = ProviderFactory(0, 22)
        @JvmField val SLOT_23: ProviderFactory = ProviderFactory(0, 23)
        @JvmField val SLOT_24: ProviderFactory = ProviderFactory(0, 24)
        @JvmField val SLOT_25: ProviderFactory = ProviderFactory(0, 25)
        @JvmField val SLOT_26: ProviderFactory = ProviderFactory(0, 26)
        @JvmField val SLOT_27: ProviderFactory = ProviderFactory(0, 27)
        @JvmField val SLOT_28: ProviderFactory = ProviderFactory(0, 28)
        @JvmField val SLOT_29: ProviderFactory = ProviderFactory(0, 29)
    }
}
