/*
 * Keeps one Holder reference as its delegate and does nothing more.
 */
package unnamed;

public final class ResourceHolder {
    public final Holder delegate;

    public ResourceHolder(Holder holder) {
        this.delegate = holder;
    }
}
