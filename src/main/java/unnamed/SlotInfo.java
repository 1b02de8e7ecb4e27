/*
 * Holds a slot index and an enabled flag; the first constructor argument is discarded.
 */
package unnamed;

public final class SlotInfo {
    public final int index;
    public final boolean enabled;

    public SlotInfo(int i, int i2, boolean z) {
        this.index = i2;
        this.enabled = z;
    }
}
