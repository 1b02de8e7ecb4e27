/*
 * Runs when an in-app message is shown: it logs the timing, formats the total time as a duration
 * string and records the show. Render time runs from timing.startTimestamp to now, and adding
 * prepareTimeMs gives the total. The show id joins the session's shown list, the show is sent as
 * an "Inapp.Show" event, and it is appended to a per-id history that keeps only the last two days
 * before being serialized and stored.
 */
package unnamed;

import android.content.Context;

import cloud.mindbox.mobile_sdk.inapp.domain.models.InAppType;
import cloud.mindbox.mobile_sdk.inapp.domain.models.OnInAppShown;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class InAppShownListener implements OnInAppShown {
    public final InAppHost inAppHost;
    public final TimingInfo timing;
    public final long prepareTimeMs;
    public final InAppType inAppType;
    public final Map attributes;

    public InAppShownListener(
            long prepareTimeMs,
            InAppHost inAppHost,
            TimingInfo timingInfo,
            InAppType inAppType,
            Map attributes
    ) {
        this.inAppHost = inAppHost;
        this.timing = timingInfo;
        this.prepareTimeMs = prepareTimeMs;
        this.inAppType = inAppType;
        this.attributes = attributes;
    }

    @Override
    public void onShown() {
        long startTimestamp = this.timing.startTimestamp;
        inAppHost.timeProvider.getClass();
        long now = CurrentTime.now();
        long renderTime = TimestampMath.minus_8fdhAfE(now, startTimestamp);
        String message = "Render time is " + renderTime + "ms, prepared time is " + prepareTimeMs + "ms";
        Logger2.logInfo(inAppHost, message);
        long totalMs = prepareTimeMs + renderTime;
        // i becomes 1 for a negative total; the value is then made positive and the text gets a
        // leading '-'.
        int i = 0;
        if (totalMs < 0) {
            i = 1;
        }
        if (i != 0) {
            // Long.MIN_VALUE has no positive counterpart, so it is clamped to Long.MAX_VALUE
            // rather than negated.
            if (totalMs == Long.MIN_VALUE) {
                totalMs = Long.MAX_VALUE;
            } else {
                totalMs = -totalMs;
            }
        }
        long seconds = totalMs / 1000;
        // The fraction is the leftover milliseconds times 10000, padded to seven digits; 5 ms
        // gives 50000, written as 0050000.
        long ticksPerMillisecond = 10000;
        String fraction = TextUtils2.padStartWithZeros(
                7,
                String.valueOf((totalMs % 1000) * ticksPerMillisecond)
        );
        long days = seconds / 86400;
        long dayRemainder = seconds % 86400;
        long hours = dayRemainder / 3600;
        long hourRemainder = seconds % 3600;
        long minutes = hourRemainder / 60;
        long secondsPerMinute = 60;
        long remainingSeconds = seconds % secondsPerMinute;
        // Example: 90061500 ms gives 90061 s, so days 1, hours 3661/3600=1, minutes 61/60=1,
        // seconds 1 and fraction 5000000, written as 1.01:01:01.5000000.
        StringBuilder builder = new StringBuilder();
        if (i != 0) {
            builder.append('-');
        }
        if (days > 0) {
            builder.append(days);
            builder.append('.');
        }
        builder.append(
                TextUtils2.padStartWithZeros(
                        2,
                        String.valueOf(hours)
                )
        );
        builder.append(':');
        builder.append(
                TextUtils2.padStartWithZeros(
                        2,
                        String.valueOf(minutes)
                )
        );
        builder.append(':');
        builder.append(
                TextUtils2.padStartWithZeros(
                        2,
                        String.valueOf(remainingSeconds)
                )
        );
        builder.append('.');
        builder.append(fraction);
        String duration = builder.toString();
        Checks.checkNotNullExpressionValue(
                duration,
                "toString(...)"
        );
        InAppRepository repository = inAppHost.repository;
        String id = inAppType.getInAppId();
        DefaultInAppRepository defaultRepository = (DefaultInAppRepository) repository;
        defaultRepository.getClass();
        Checks.checkNotNullParameter(id, "id");
        // These casts throw ClassCastException if the repository or its store is another
        // implementation.
        InAppSessionStore inAppSessionStore = (InAppSessionStore) defaultRepository.sessionStore;
        inAppSessionStore.getClass();
        JsonConverter converter = inAppSessionStore.converter;
        SessionStorage sessionStorage = inAppSessionStore.sessionStorage;
        Logger2.logInfo(inAppSessionStore, "Increase count of shown inapp per session, previous count " + sessionStorage.shownInAppIds.size());
        // The id is recorded whether or not the analytics event below is sent.
        sessionStorage.shownInAppIds.add(id);
        // A blank serialization result skips the event.
        String showEventJson = (String) BaseLifecycleLambda.runSafely("", new SerializationTask(converter, id, duration, attributes, 0));
        if (!TextUtils2.isBlank(showEventJson)) {
            AnalyticsSender analyticsSender = AnalyticsSender.INSTANCE;
            Context context = inAppSessionStore.context;
            analyticsSender.getClass();
            Checks.checkNotNullParameter(context, "context");
            analyticsSender.sendEvent(context, "Inapp.Show", showEventJson);
        }
        Map shownInApps = inAppSessionStore.loadShownInApps();
        inAppSessionStore.timeProvider.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        Object stored = shownInApps.get(id);
        // An id with no entry counts as having no earlier shows.
        Iterable iterable = (Iterable) (stored == null ? EmptyItems.INSTANCE : stored);
        ArrayList recentShows = new ArrayList();
        for (Object obj : iterable) {
            // Keeps show times within two days (172,800,000 ms) of a fresh clock reading.
            if (currentTimeMillis - ((Number) obj).longValue() <= TimeUnit.DAYS.toMillis(2L)) {
                recentShows.add(obj);
            }
        }
        // The appended time is the now read at the start of the method, not the clock reading used
        // for the filter.
        ArrayList updatedShows = ListUtils.plus(recentShows, now);
        Map updatedShownInApps = MapUtils.plus(shownInApps, new MapEntry(id, updatedShows));
        String shownInAppsJson = (String) BaseLifecycleLambda.runSafely(
                "",
                new CallbackTask(
                        14,
                        converter,
                        updatedShownInApps
                )
        );
        // Nothing is stored when serialization yields blank text.
        if (!TextUtils2.isBlank(shownInAppsJson)) {
            PushSender pushSender = PushSender.INSTANCE;
            PushSender.store(shownInAppsJson);
        }
        Logger2.logInfo(inAppSessionStore, "Increase count of shown inapp per day");
        // This uses the same captured now value.
        inAppSessionStore.updateLastShownTimestamp(TimestampConversions.toTimestamp(now));
    }
}
