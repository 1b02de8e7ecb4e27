/*
 * Captures a volume at construction and passes it to each VolumeChangeListener given to invoke;
 * any other argument type fails the cast.
 */
package unnamed;

public final class VolumeChangeInvoker implements Consumer2 {

    public final float volume;

    public VolumeChangeInvoker(float volume) {
        this.volume = volume;
    }

    @Override
    public final void invoke(Object obj) {
        float f = this.volume;
        ((VolumeChangeListener) obj).onVolumeChanged(f);
    }

}
