package unnamed;

import android.content.Context;

public final class OpenHelperConfig {
    public final Callback callback;
    public final Context context;
    public final String databaseName;
    public final boolean inMemory;
    public final boolean allowDataLoss;

    /**
     * Context and callback are checked for null, but the database name is not and may be null.
     */
    public OpenHelperConfig(Context context, String str, Callback callback, boolean z, boolean z2) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.databaseName = str;
        this.callback = callback;
        this.inMemory = z;
        this.allowDataLoss = z2;
    }
}
