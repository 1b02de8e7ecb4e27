package unnamed;

import java.security.MessageDigest;

public final class NoOpDigestKey implements SourceKey {

    public static final NoOpDigestKey INSTANCE = new NoOpDigestKey();

    /**
     * Adds no bytes, so every digest it updates is left unchanged.
     */
    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }

}
