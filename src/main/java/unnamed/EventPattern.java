/*
 * Wraps a list of events as a pattern value; equality, hash and text form all delegate to that
 * list, so patterns holding equal lists are equal.
 */
package unnamed;

import java.util.List;

public final class EventPattern extends Pattern2 {
    public final Object events;

    public EventPattern(List list) {
        this.events = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EventPattern) {
            return this.events.equals(((EventPattern) obj).events);
        }
        return false;
    }

    public final int hashCode() {
        return this.events.hashCode();
    }

    public final String toString() {
        // Gives, for a list of a and b, the text Pattern(events=[a, b]).
        return "Pattern(events=" + this.events + ")";
    }
}
