/*
 * Builds a primitive from a key object; may fail with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyFactory {
    Object createPrimitive(CoroutineUtils contextAwareKey) throws GeneralSecurityException;
}
