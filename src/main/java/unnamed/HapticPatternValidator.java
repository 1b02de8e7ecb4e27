/*
 * Validates a haptic pattern received through the bridge receiver and, only if it passes, starts
 * playing it. The event's JSON is parsed into a pattern, which stays empty for missing, blank or
 * "{}" input. Empty and preset patterns skip the checks. A custom pattern needs 1 to 128 events,
 * each in range and ending by 30000, with no event starting before the previous one ends in sorted
 * order. Each failure goes to the bridge's error reporter and nothing plays; every path that
 * returns gives "{}".
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HapticPatternValidator extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        Diagnostic event = (Diagnostic) p0;
        Intrinsics.checkNotNullParameter(event, "p0");
        WebViewBridge bridge = (WebViewBridge) this.receiver;
        bridge.getClass();
        String json = event.getData();
        HapticPattern pattern = EmptyHapticPattern.INSTANCE;
        if (json != null && !TextUtils2.isBlank(json) && !json.equals("{}")) {
            // The empty pattern is passed in as the default for the parse.
            pattern = (HapticPattern) SafeCalls.runOrDefault(pattern, new PatternParser(json, 1));
        }
        HapticErrorReporter reporter = (HapticErrorReporter) bridge.errorReporter.getValue();
        reporter.getClass();
        Intrinsics.checkNotNullParameter(pattern, "item");
        if (!(pattern instanceof EmptyHapticPattern) && !(pattern instanceof PresetHapticPattern)) {
            if (!(pattern instanceof CustomHapticPattern)) {
                // Any pattern type other than the three known ones throws.
                throw new UnmatchedBranchException();
            }
            Object events = ((CustomHapticPattern) pattern).events;
            if (((List) events).isEmpty()) {
                reporter.reportError("pattern is empty");
                return "{}";
            }
            // 129 or more events fail here; exactly 128 pass.
            if (((List) events).size() > 128) {
                reporter.reportError("too many events: " + ((List) events).size());
                return "{}";
            }
            Iterable iterable = (Iterable) events;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (HapticEvent hapticEvent : (Iterable<HapticEvent>) iterable) {
                    long time = hapticEvent.time;
                    // Ranges are inclusive: time 0 to 30000, duration 0 to 5000, intensity and
                    // sharpness 0 to 1; the first failing field, checked in that order, is
                    // reported with its value.
                    if (0L <= time && time < 30001L) {
                        long duration = hapticEvent.duration;
                        if (0L <= duration && duration < 5001L) {
                            float intensity = hapticEvent.intensity;
                            if (0.0F <= intensity && intensity <= 1.0F) {
                                float sharpness = hapticEvent.sharpness;
                                if (0.0F <= sharpness && sharpness <= 1.0F) {
                                    // A non-positive duration counts as a short default pulse
                                    if (duration <= 0L) {
                                        duration = 10L;
                                    }
                                    long end = time + duration;
                                    // Time 29995 with duration 0 counts as 10 and ends at 30005,
                                    // which fails even though both fields are in range.
                                    if (end > 30000L) {
                                        reporter.reportError("event time + effectiveDuration exceeds max: " + end);
                                        return "{}";
                                    }
                                    continue;
                                }
                                reporter.reportError("event sharpness out of range: " + sharpness);
                                return "{}";
                            }
                            reporter.reportError("event intensity out of range: " + intensity);
                            return "{}";
                        }
                        reporter.reportError("event duration out of range: " + duration);
                        return "{}";
                    }
                    reporter.reportError("event time out of range: " + time);
                    return "{}";
                }
            }
            // The overlap check compares neighbours in the order set by this comparator, again
            // counting a zero duration as 10.
            List sorted = CollectionOps.sortedWith(iterable, new SelectorComparator(12));
            int size = sorted.size();
            for (int i = 1; i < size; i++) {
                HapticEvent previous = (HapticEvent) sorted.get(i - 1);
                HapticEvent current = (HapticEvent) sorted.get(i);
                long previousTime = previous.time;
                long previousDuration = previous.duration;
                if (previousDuration <= 0L) {
                    previousDuration = 10L;
                }
                long previousEnd = previousDuration + previousTime;
                long currentTime = current.time;
                // Touching is allowed: an event at 100 with duration 0 ends at 110, so a next
                // event at 110 passes but one at 105 fails.
                if (currentTime < previousEnd) {
                    reporter.reportError(StringConcat.start("event at time=", currentTime, " overlaps previous event ending at ").append(previousEnd).toString());
                    return "{}";
                }
            }
        }
        HapticPlayer player = (HapticPlayer) (HapticEngine) bridge.hapticPlayer.getValue();
        player.getClass();
        // Empty and preset patterns also reach this line, so they are handed to the player without
        // any checks.
        SafeCalls.launch(new DispatchedAction(8, pattern, player));
        return "{}";
    }

    public HapticPatternValidator(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
