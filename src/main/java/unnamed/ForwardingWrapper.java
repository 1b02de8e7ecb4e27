/*
 * Adds nothing to FlagsBase; it only passes the FlagsOwner on to it.
 */
package unnamed;

public final class ForwardingWrapper extends FlagsBase {

    public ForwardingWrapper(FlagsOwner flagsOwner) {
        super(flagsOwner);
    }
}
