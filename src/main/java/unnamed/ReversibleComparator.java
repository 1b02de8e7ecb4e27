/*
 * Abstract Comparator whose createReversed wraps this instance in a ReversedComparator.
 */
package unnamed;

import java.util.Comparator;

public abstract class ReversibleComparator implements Comparator {
    public ReversibleComparator() {
    }

    public ReversibleComparator(int i) {
    }

    public ReversibleComparator createReversed() {
        return new ReversedComparator(this);
    }
}
