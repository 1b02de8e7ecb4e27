/*
 * Wraps a time-span string made of an optional minus sign, optional days with a dot, hours,
 * minutes, seconds and an optional fraction of up to seven digits. It follows the inline
 * value-class layout, where static _impl methods act on the raw string and instance methods
 * delegate to them. Only Companion.fromStringOrNull validates its input. toMillis_impl parses a
 * string into a signed number of milliseconds.
 */
package unnamed;

import java.util.regex.Matcher;

public final class TimeSpan {
    public static final Companion Companion = new Companion(null);
    private final String value;
    /**
     * The groups are: 1 the sign, 2 days with a trailing dot, 3 hours from 0 to 23, 4 minutes, 5
     * seconds, and 6 the fraction with its leading dot.
     */
    private static final Regex TIME_SPAN_REGEX = new Regex("(-)?(\\d+\\.)?([01]?\\d|2[0-3]):([0-5]?\\d):([0-5]?\\d)(\\.\\d{1,7})?");

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final String fromStringOrNull_0RJL8go(String str) {
            // Returns null for null input or for a string the pattern does not fully match.
            if (str != null && (TimeSpan.Companion.isValidTimeSpan(str) ? str : null) != null) {
                return TimeSpan._access$constructor_impl(str);
            }
            return null;
        }

        private final boolean isValidTimeSpan(String str) {
            return TimeSpan.TIME_SPAN_REGEX.matches(str);
        }
    }

    private TimeSpan(String str) {
        this.value = str;
    }

    public static boolean equals_impl(String str, Object obj) {
        if (!(obj instanceof TimeSpan)) {
            return false;
        }
        // Compares only the wrapped strings, so "1:2:3" and "01:02:03" are unequal although they
        // convert to the same duration.
        if (!Checks.areEqual(str, ((TimeSpan) obj).unbox_impl())) {
            return false;
        }
        return true;
    }

    public static int hashCode_impl(String str) {
        return str.hashCode();
    }

    public static String toString_impl(String str) {
        return StringConcat.concat3("TimeSpan(value=", str, ")");
    }

    public static final String _access$constructor_impl(String str) {
        return constructor_impl(str);
    }

    private static String constructor_impl(String str) {
        // There is no validation here or in box_impl, so a value built this way may not match the
        // pattern.
        return str;
    }

    public static final long toMillis_impl(String str) {
        Regex regex = TIME_SPAN_REGEX;
        regex.getClass();
        Checks.checkNotNullParameter(str, "input");
        Matcher matcher2 = regex.nativePattern.matcher(str);
        Checks.checkNotNullExpressionValue(matcher2, "matcher(...)");
        MatcherMatchResult matchResult = !matcher2.matches() ? null : new MatcherMatchResult(matcher2, str);
        if (matchResult != null) {
            String str2 = (String) ((MatchGroups) matchResult.getGroupValues()).get(1);
            String str3 = (String) ((MatchGroups) matchResult.getGroupValues()).get(2);
            String str4 = (String) ((MatchGroups) matchResult.getGroupValues()).get(3);
            String str5 = (String) ((MatchGroups) matchResult.getGroupValues()).get(4);
            String str6 = (String) ((MatchGroups) matchResult.getGroupValues()).get(5);
            String str7 = (String) ((MatchGroups) matchResult.getGroupValues()).get(6);
            // Absent days default to "0"; otherwise the captured text still carries its trailing
            // dot and goes through trimDot before parsing.
            if (StringChecks.isNullOrEmpty(str3)) {
                str3 = "0";
            } else {
                str3 = StringChecks.trimDot(str3);
            }
            // Seconds and fraction are joined and parsed as one double. "-1.02:03:04.5" gives 1
            // day, 2 h, 3 min and 4.5 s, which is 93,784,500 ms, negated to -93,784,500.
            long plus = Durations.plus(Durations.plus(Durations.plus(DeletedMarker.toDuration(Long.parseLong(str3), DurationUnits.DAYS), DeletedMarker.toDuration(Long.parseLong(str4), DurationUnits.HOURS)), DeletedMarker.toDuration(Long.parseLong(str5), DurationUnits.MINUTES)), DeletedMarker.toDurationFrac(Double.parseDouble(str6 + str7), DurationUnits.SECONDS));
            long millis = Durations.toMillis(plus);
            if (Checks.areEqual(str2, "-")) {
                return millis * (-1);
            }
            return millis;
        }
        // A string that does not fully match the pattern raises IllegalArgumentException.
        throw new IllegalArgumentException(StringConcat.concat2("Invalid time span format: ", str));
    }

    public static final boolean equals_impl0(String str, String str2) {
        return Checks.areEqual(str, str2);
    }

    public static final TimeSpan box_impl(String str) {
        return new TimeSpan(str);
    }

    public final String unbox_impl() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(value, obj);
    }

    public final String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return hashCode_impl(value);
    }

    @Override
    public String toString() {
        return toString_impl(value);
    }
}
