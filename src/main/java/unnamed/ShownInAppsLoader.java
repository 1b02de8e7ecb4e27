/*
 * Reads a JSON string from preferences and parses it with the migration logger's Gson. kind 0
 * reads key_inapp_metadata as a Map, and any other kind reads SHOWN_IDS as a Set. A failed read is
 * logged through o20.d, and the value is replaced with what the ResultCatcher returns for the
 * error. A null parse result becomes an empty placeholder, NoEntriesMap or NoEntriesSet, instead
 * of null.
 */
package unnamed;

import cloud.mindbox.mobile_sdk.utils.MigrationManager$version2140$1$run$oldShownInApps$1$invoke$$inlined$fromJsonTyped$1;
import cloud.mindbox.mobile_sdk.utils.MigrationManager$version290$1$run$oldShownInApps$1$1;

import java.util.Map;
import java.util.Set;

public final class ShownInAppsLoader extends LambdaBase implements ValueSupplier {
    public final int kind;
    public final MigrationLogger owner;

    public ShownInAppsLoader(MigrationLogger migrationLogger, int i) {
        super(0);
        this.kind = i;
        this.owner = migrationLogger;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SafeCaller prefs = SafeCallers.DEFAULT;
        // Starts as the empty string, so a null preference value still leaves a string for Gson to
        // parse.
        Object obj = "";
        MigrationLogger owner = this.owner;
        switch (i) {
            case 0:
                com.google.gson.Gson gson = MigrationLogger.gson(owner);
                PushSender pushSender = PushSender.INSTANCE;
                ResultCatcher resultCatcher = new ResultCatcher("", 0);
                try {
                    // SafeCallers.DEFAULT runs a PreferenceReader for key_inapp_metadata with
                    // default "" and variant 1. A throw here becomes a failure value instead of
                    // propagating.
                    String str = (String) prefs.call("", new PreferenceReader("key_inapp_metadata", "", 1));
                    if (str != null) {
                        obj = str;
                    }
                } catch (Throwable th) {
                    obj = CoroutineUtils.createFailure(th);
                }
                Throwable error = AsyncResultWrapper.exceptionOrNull(obj);
                if (error != null) {
                    try {
                        o20 logger = o20.a;
                        MigrationExecutor migrationExecutor = MigrationExecutor.INSTANCE;
                        logger.getClass();
                        o20.d("Mindbox caught unhandled error", migrationExecutor, error);
                    } catch (Throwable th2) {
                        String message = th2.getMessage();
                        System.out.println((Object) message);
                    }
                    // After logging, obj becomes whatever resultCatcher returns for the error, so
                    // parsing goes on instead of the error escaping.
                    obj = resultCatcher.invoke(error);
                }
                // Gson.fromJson(String, Type) parses using the Type returned by the helper's
                // getType.
                Map map = (Map) gson.fromJson((String) obj, new MigrationManager$version2140$1$run$oldShownInApps$1$invoke$$inlined$fromJsonTyped$1().getType());
                // Returns NoEntriesMap.INSTANCE for a null parse, so this branch hands back an
                // object rather than null.
                if (map == null) {
                    return NoEntriesMap.INSTANCE;
                }
                return map;
            default:
                com.google.gson.Gson gson2 = MigrationLogger.gson(owner);
                PushSender pushSender2 = PushSender.INSTANCE;
                ResultCatcher resultCatcher2 = new ResultCatcher("", 0);
                try {
                    // Same flow as kind 0, but it reads SHOWN_IDS and falls back to
                    // NoEntriesSet.INSTANCE when the parse gives null.
                    String str2 = (String) prefs.call("", new PreferenceReader("SHOWN_IDS", "", 1));
                    if (str2 != null) {
                        obj = str2;
                    }
                } catch (Throwable th3) {
                    obj = CoroutineUtils.createFailure(th3);
                }
                Throwable error2 = AsyncResultWrapper.exceptionOrNull(obj);
                if (error2 != null) {
                    try {
                        o20 logger2 = o20.a;
                        MigrationExecutor migrationExecutor2 = MigrationExecutor.INSTANCE;
                        logger2.getClass();
                        o20.d("Mindbox caught unhandled error", migrationExecutor2, error2);
                    } catch (Throwable th4) {
                        String message2 = th4.getMessage();
                        System.out.println((Object) message2);
                    }
                    obj = resultCatcher2.invoke(error2);
                }
                Set set = (Set) gson2.fromJson((String) obj, new MigrationManager$version290$1$run$oldShownInApps$1$1().getType());
                if (set == null) {
                    return NoEntriesSet.INSTANCE;
                }
                return set;
        }
    }
}
