/*
 * Plain mutable holder for one sample's flags, timing, size and bytes.
 */
package unnamed;

public final class SampleMetadata {
    public boolean isKeyframe;
    public byte flags;
    public int offset;
    public long timeUs;
    public int size;
    public byte[] data;
}
