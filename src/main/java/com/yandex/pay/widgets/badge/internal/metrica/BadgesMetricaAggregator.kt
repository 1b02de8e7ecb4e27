/*
 * Batches badge render and skip timings and reports them as averaged analytics events, instead of
 * one event per badge. Public calls lock on the inner EventsAggregator. It keeps a count and a
 * summed time per EventType until the total reaches a buffer size taken from RemoteConfig. It then
 * sends a skipped event and a rendered event through BadgesMetrica and resets. flush forces the
 * same send early, as BadgesComponentHolder does on teardown.
 */
package com.yandex.pay.widgets.badge.internal.metrica

import com.yandex.pay.core.utils.ext.DebugLog
import com.yandex.pay.widgets.badge.internal.di.BadgesScope
import com.yandex.pay.widgets.badge.internal.metrica.events.BadgeEvent
import com.yandex.pay.widgets.badge.internal.remoteconfig.RemoteConfig
import java.util.EnumSet
import javax.inject.Inject
import coil.decode.DataSource

@BadgesScope
internal class BadgesMetricaAggregator @Inject constructor(
    private val badgesMetrica: BadgesMetrica,
    private val remoteConfig: RemoteConfig,
) {

    /**
     * Not thread-safe by itself; every call goes through the outer class's synchronized blocks.
     */
    internal class EventsAggregator(
        private val bufferSizeProvider: () -> Long,
        private val badgesMetrica: BadgesMetrica,
    ) {
        private val eventsCount = mutableMapOf<EventType, Long>()
        private val eventsTime = mutableMapOf<EventType, Long>()
        private val renderEvents = EnumSet.of(
            EventType.HOT_CACHE,
            EventType.MEM_CACHE,
            EventType.DISK_CACHE,
            EventType.NETWORK,
        )
        private var totalCount = 0L
        /**
         * Read at creation and again after each reset, so a changed remote value applies only from
         * the next batch.
         */
        private var bufferSize = bufferSizeProvider()

        private fun resetEventCounters() {
            eventsCount.clear()
            eventsTime.clear()
            totalCount = 0L
            bufferSize = bufferSizeProvider()
        }

        private fun sendRenderedEvent() {
            var count = 0L
            var time = 0L
            val details = hashMapOf<String, String>()

            // The four render types are pooled into one count and one summed time, with per-type
            // counts, including zeros, recorded in details.
            renderEvents.forEach { type ->
                val typeCount = eventsCount[type] ?: 0L
                val typeTime = eventsTime[type] ?: 0L
                count += typeCount
                time += typeTime
                details += type.name to typeCount.toString()
            }

            // The average uses integer division: for example, two network renders taking 30 and 45
            // give time 75, count 2 and averageTime 37. A batch with zero count or zero total time
            // sends nothing.
            if (count > 0 && time > 0) {
                badgesMetrica.sendEvent(
                    BadgeEvent.BadgeRendered(
                        totalCount = count,
                        averageTime = time / count,
                        extraParams = details,
                    )
                )
            }
        }

        private fun sendSkippedEvent() {
            val count = eventsCount[EventType.SKIPPED] ?: 0L
            val time = eventsTime[EventType.SKIPPED] ?: 0L
            if (count > 0 && time > 0) {
                badgesMetrica.sendEvent(
                    BadgeEvent.BadgeSkipped(
                        totalCount = count,
                        averageTime = time / count,
                    )
                )
            }
        }

        fun aggregateEvent(eventType: EventType, timeTaken: Long) {
            eventsCount.merge(eventType, 1L, Long::plus)
            eventsTime.merge(eventType, timeTaken, Long::plus)
            // With bufferSize 3, the third event triggers a flush; a size of zero or less flushes
            // on every event.
            totalCount++
            if (totalCount >= bufferSize) {
                flushBuffer()
            }
        }

        fun flushBuffer() {
            sendSkippedEvent()
            sendRenderedEvent()
            // The reset comes last so both sends see this batch's counters.
            resetEventCounters()
        }

    }

    companion object {
        const val LOG_TAG = "BadgesMetrica"
    }

    enum class EventType {
        SKIPPED, HOT_CACHE, MEM_CACHE, DISK_CACHE, NETWORK,
    }

    /**
     * The provider logs each refreshed size under LOG_TAG.
     */
    private val eventsAggregator = EventsAggregator(
        bufferSizeProvider = {
            remoteConfig.getConfig().eventBufferSize.also {
                DebugLog.d(LOG_TAG, "Updated buffer size: $it")
            }
        },
        badgesMetrica = badgesMetrica,
    )

    fun flush() {
        synchronized(eventsAggregator) {
            eventsAggregator.flushBuffer()
        }
    }

    /**
     * The when must cover every DataSource value; a new one will not compile here until mapped.
     */
    fun onBadgeRendered(timeTaken: Long, dataSource: DataSource) {
        synchronized(eventsAggregator) {
            eventsAggregator.aggregateEvent(
                eventType = when (dataSource) {
                    DataSource.MEMORY_CACHE -> EventType.HOT_CACHE
                    DataSource.MEMORY -> EventType.MEM_CACHE
                    DataSource.DISK -> EventType.DISK_CACHE
                    DataSource.NETWORK -> EventType.NETWORK
                },
                timeTaken = timeTaken,
            )
        }
    }

    /**
     * Skips are counted separately and never mixed into the rendered average.
     */
    fun onBadgeSkipped(timeTaken: Long) {
        synchronized(eventsAggregator) {
            eventsAggregator.aggregateEvent(
                eventType = EventType.SKIPPED,
                timeTaken = timeTaken
            )
        }
    }

}
