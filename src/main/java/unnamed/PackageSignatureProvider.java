/*
 * Supplies the signing certificates of a named package by asking the package manager for its info
 * with GET_SIGNATURES.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureProvider extends SignatureProvider {
    public PackageSignatureProvider(int i) {
        super(i);
    }

    @Override // unnamed.SignatureProvider
    public final Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package cannot be found.
        return packageManager.getPackageInfo(str, PackageManager.GET_SIGNATURES).signatures;
    }
}
