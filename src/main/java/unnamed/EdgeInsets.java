/*
 * Immutable four-sided inset value that converts to and from the platform Insets type through
 * helper accessors and a factory. The of factory returns the shared ZERO instance when all four
 * sides are zero, so values built through of, union or fromInsets reuse it. equals still compares
 * fields, so a zero instance built with the constructor equals ZERO.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets {
    public static final EdgeInsets ZERO = new EdgeInsets(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Arguments are left, top, right, bottom in that order, matching of and toInsets, even though
     * the fields are declared in a different order.
     */
    public EdgeInsets(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }

    /**
     * Takes the larger value on each side. For example, lefts 4 and 10 with tops 8 and 2 give left
     * 10 and top 8.
     */
    public static EdgeInsets union(EdgeInsets edgeInsets, EdgeInsets edgeInsets2) {
        return of(Math.max(edgeInsets.left, edgeInsets2.left), Math.max(edgeInsets.top, edgeInsets2.top), Math.max(edgeInsets.right, edgeInsets2.right), Math.max(edgeInsets.bottom, edgeInsets2.bottom));
    }

    public static EdgeInsets of(int i, int i2, int i3, int i4) {
        return (i == 0 && i2 == 0 && i3 == 0 && i4 == 0) ? ZERO : new EdgeInsets(i, i2, i3, i4);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return of(InsetsAccess.getLeft(insets), InsetsAccess.getTop(insets), InsetsAccess.getRight(insets), InsetsAccess.getBottom(insets));
    }

    public final Insets toInsets() {
        return InsetsFactory.create(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EdgeInsets edgeInsets = (EdgeInsets) obj;
        if (this.bottom != edgeInsets.bottom || this.left != edgeInsets.left || this.right != edgeInsets.right || this.top != edgeInsets.top) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination over left, top, right and bottom, consistent with
        // equals comparing all four fields.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        // Produces text of the form Insets{left=1, top=2, right=3, bottom=4}, with the closing
        // brace appended by the helper.
        return TextHelpers.appendAndClose(new StringBuilder("Insets{left=").append(this.left).append(", top=").append(this.top).append(", right=").append(this.right)
                .append(", bottom="), this.bottom, '}');
    }
}
