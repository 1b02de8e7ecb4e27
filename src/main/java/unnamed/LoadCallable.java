/*
 * Callable that runs FontLoader.fetch with a path, context and flags, shaping the payload by
 * variant: 0 wraps one FontQuery in an unmodifiable one-element list, and any other value passes
 * the payload as an ArrayList.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class LoadCallable implements Callable {
    public final int variant;
    public final String path;
    public final Context context;
    public final Object payload;
    public final int flags;

    public LoadCallable(String path, Context context, Object payload, int flags, int variant) {
        this.variant = variant;
        this.path = path;
        this.context = context;
        this.payload = payload;
        this.flags = flags;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                // A null payload throws NullPointerException before fetch runs, and this branch
                // does not catch it.
                return FontLoader.fetch(this.path, this.context, Collections.unmodifiableList(new ArrayList(Collections.singletonList(Objects.requireNonNull((FontQuery) this.payload)))), this.flags);
            default:
                try {
                    return FontLoader.fetch(this.path, this.context, (ArrayList) this.payload, this.flags);
                } catch (Throwable ignored) {
                    return new FetchResult(-3);
                }
        }
    }
}
