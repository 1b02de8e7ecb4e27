/*
 * Holds the settings for opening a SQLite database: app context, database name, open-helper
 * callback and two flags, checked once in the constructor and fixed afterwards.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class OpenHelperConfig {
    public final SupportSQLiteOpenHelper.Callback callback;
    public final Context context;
    public final String databaseName;
    public final boolean inMemory;
    public final boolean allowDataLoss;

    public OpenHelperConfig(Context context, String str, SupportSQLiteOpenHelper.Callback callback, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        // Unlike context and callback, the name is not null-checked, so null is accepted.
        this.databaseName = str;
        this.callback = callback;
        this.inMemory = z;
        this.allowDataLoss = z2;
    }
}
