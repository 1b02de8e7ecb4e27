/*
 * Encrypts and decrypts a byte array bound to associated data; only encrypt declares
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface SymmetricCipher {
    byte[] decrypt(byte[] data, byte[] associatedData);

    byte[] encrypt(byte[] data, byte[] associatedData) throws GeneralSecurityException;
}
