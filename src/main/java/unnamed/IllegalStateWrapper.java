/*
 * Pairs an IllegalStateException with codec info by handing both to ThrowableWrapper's
 * constructor.
 */
package unnamed;

public final class IllegalStateWrapper extends ThrowableWrapper {
    public IllegalStateWrapper(IllegalStateException illegalStateException, CodecInfoWrapper codecInfoWrapper) {
        super(illegalStateException, codecInfoWrapper);
    }
}
