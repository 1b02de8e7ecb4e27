/*
 * Builds one shared WorkManager log tag at class load, prefixing a fixed name and null-checking
 * the result.
 */
package unnamed;
import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;
public abstract class ConstraintsTrackerTags {
    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("WorkConstraintsTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WorkConstraintsTracker\")");
        TAG = tag;
    }
}
