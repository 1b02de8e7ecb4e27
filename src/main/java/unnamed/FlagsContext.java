/*
 * A value object that pairs an Android Context with optional file overrides, and bases equality
 * and hashing on both fields.
 */
package unnamed;

import android.content.Context;

public final class FlagsContext {

    public final Context context;
    public final FileOverrides hermeticFileOverrides;


    public FlagsContext(Context context, FileOverrides hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof FlagsContext) {
            FileOverrides otherOverrides = ((FlagsContext) other).hermeticFileOverrides;
            if (this.context.equals(((FlagsContext) other).context)) {
                FileOverrides overrides;
                // Null overrides equal only null overrides. The context is never null-checked, so
                // equals and hashCode both require it to be non-null.
                return (overrides = this.hermeticFileOverrides) == null ? otherOverrides == null : overrides.equals(otherOverrides);
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int contextHash = this.context.hashCode();
        FileOverrides overrides;
        // The hash is (contextHash ^ 1000003) * 1000003, with int overflow, XORed with the
        // overrides' hash or with 0 when they are null. For example, contextHash 0 with null
        // overrides gives 1000003 * 1000003, which wraps to -721379959.
        return (contextHash ^ 1000003) * 1000003 ^ ((overrides = this.hermeticFileOverrides) == null ? 0 : overrides.hashCode());
    }

    @Override
    public final String toString() {
        return Concatenation.join("FlagsContext{context=", String.valueOf(this.context), ", hermeticFileOverrides=", String.valueOf(this.hermeticFileOverrides), "}");
    }
}
