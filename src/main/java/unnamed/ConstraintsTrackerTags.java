package unnamed;

public abstract class ConstraintsTrackerTags {
    public static final String TAG;

    static {
        // The tag is built once, at class initialisation, and shared by every user.
        String tag = WorkLogger.tagWithPrefix("WorkConstraintsTracker");
        Checks.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WorkConstraintsTracker\")");
        TAG = tag;
    }
}
