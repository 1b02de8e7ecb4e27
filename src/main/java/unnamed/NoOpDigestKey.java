/*
 * Glide cache key that adds nothing to the disk-cache digest; it is shared through one instance,
 * so every use hashes the same way.
 */
package unnamed;
import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class NoOpDigestKey implements Key {

    public static final NoOpDigestKey INSTANCE = new NoOpDigestKey();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }

}
