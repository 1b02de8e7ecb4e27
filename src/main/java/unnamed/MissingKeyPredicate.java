package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

/**
 * Predicate that returns true when the bundle lacks the given key.
 */
public final class MissingKeyPredicate extends LambdaBase implements Function1 {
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
        // The two variants differ only in the parameter name used by the null check; both test key
        // presence.
        switch (this.variant) {
            case 0: {
                String argName = (String) obj;
                Checks.checkParameter(argName, "argName");
                missing = !this.bundle.containsKey(argName);
                break;
            }
            default: {
                String key = (String) obj;
                Checks.checkParameter(key, "key");
                missing = !this.bundle.containsKey(key);
                break;
            }
        }
        // Boxed so the result fits the Function1 return type.
        return Boolean.valueOf(missing);
    }
}
