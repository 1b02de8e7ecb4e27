/*
 * One-argument function that returns Boolean true when the held Bundle has no entry for the given
 * String key. Both variants run the same check and differ only in the parameter name reported when
 * the argument is null.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class MissingKeyPredicate extends Lambda implements Function1 {
    public final int variant;
    public final Bundle bundle;

    public MissingKeyPredicate(int variant, Bundle bundle) {
        super(1);
        this.variant = variant;
        this.bundle = bundle;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean missing;
        switch (this.variant) {
            case 0: {
                // A non-String argument fails this cast with ClassCastException; the same holds in
                // the other branch.
                String argName = (String) obj;
                Intrinsics.checkNotNullParameter(argName, "argName");
                missing = !this.bundle.containsKey(argName);
                break;
            }
            default: {
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "key");
                missing = !this.bundle.containsKey(key);
                break;
            }
        }
        return Boolean.valueOf(missing);
    }
}
