/*
 * Holds six unrelated two-argument functions in one Function2 class. Each constant fixes a
 * variant, and invoke switches on it to cast its arguments and run that branch. The branches
 * reject a content encoding, pass a response through unchanged, check a visit session for expiry
 * and launch follow-up work, read a requested file into a string, and look up a serializer for a
 * class and its type arguments.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class LambdaFunction extends LambdaBase implements Function2 {
    public static final LambdaFunction UNSUPPORTED_DECODING = new LambdaFunction(2, 0);
    public static final LambdaFunction RESPONSE_PASSTHROUGH = new LambdaFunction(2, 1);
    public static final LambdaFunction TRACK_VISIT = new LambdaFunction(2, 2);
    public static final LambdaFunction PATH_TO_CONTENT = new LambdaFunction(2, 3);
    public static final LambdaFunction SERIALIZER_LOOKUP = new LambdaFunction(2, 4);
    public static final LambdaFunction NULLABLE_SERIALIZER_LOOKUP = new LambdaFunction(2, 5);
    /**
     * Selects the branch in invoke; every value other than 0 to 4 falls to the default branch.
     */
    public final int variant;

    public LambdaFunction(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                InputStream inputStream = (InputStream) obj;
                String str = (String) obj2;
                Checks.checkNotNullParameter(inputStream, "<anonymous parameter 0>");
                Checks.checkNotNullParameter(str, "encoding");
                // Always throws, naming the rejected encoding; the stream argument is null-checked
                // but never read.
                throw new UnsupportedOperationException(StringConcat.concat3("Decoding ", str, " is not supported. Expected one of gzip, deflate, identity."));
            case 1:
                Checks.checkNotNullParameter((RequestContext) obj, "<anonymous parameter 0>");
                ResponseData responseData = (ResponseData) obj2;
                Checks.checkNotNullParameter(responseData, "res");
                // Returns the response object itself and ignores the request context.
                return responseData;
            case 2:
                str = (String) obj;
                String str2 = (String) obj2;
                MigrationExecutor migrationExecutor = MigrationExecutor.INSTANCE;
                migrationExecutor.getClass();
                VisitSession visitSession = (VisitSession) MigrationExecutor.sessionStateDelegate.getValue(migrationExecutor, MigrationExecutor.properties[5]);
                // The expiry flag is cleared on every call and set again only when the gap exceeds
                // the timeout.
                visitSession.sessionExpired = false;
                visitSession.context.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // getAndSet records the current time and returns the previous one in a single
                // step; a previous value of 0 means no earlier visit.
                long andSet = visitSession.lastTrackVisitTime.getAndSet(currentTimeMillis);
                long j = currentTimeMillis - andSet;
                long millis = Durations.toMillis(visitSession.sessionTimeout);
                String message;
                // The checks run in order: first visit, negative timeout, unset timeout, then the
                // gap. With a 1,800,000 ms timeout and 2,000,000 ms since the last visit, the
                // session is marked expired and each listener gets a posted DispatchCallable.
                if (andSet == 0) {
                    message = "First track visit on sdk init";
                } else if (millis < 0) {
                    message = "Session time is incorrect. Session time is " + millis + " ms. Skip checking session expiration";
                } else if (millis == 0) {
                    message = "Session time is not set. Skip checking session expiration";
                } else if (j > millis) {
                    visitSession.sessionExpired = true;
                    for (ConfigSnapshot configSnapshot : (ArrayList<ConfigSnapshot>) visitSession.sessionListeners) {
                        BaseLifecycleLambda.post(new DispatchCallable(configSnapshot, 5));
                    }
                    message = StringBuilders.finish(StringConcat.concatLong("Session expired. Needs to open a new session. Time between trackVisits is ", j, " ms. Session time is "), millis, " ms");
                } else {
                    message = StringBuilders.finish(StringConcat.concatLong("Session active. Updating lastTrackVisitSendTime. Time between trackVisits is ", j, " ms. Session time is "), millis, " ms");
                }
                // Every branch above ends here, logging its message together with the new
                // timestamp.
                SdkLog.info(visitSession, message + ". New lastTrackVisitSendTime = " + currentTimeMillis);
                MigrationExecutor.INSTANCE.getClass();
                // Whatever the session outcome, the two string arguments are passed to a
                // SuspendBlock launched in the executor's scope.
                ContextRunner.launch(MigrationExecutor.scope, null, null, new SuspendBlock(str, str2, null, 5), 3);
                return Unit.INSTANCE;
            case 3:
                FileRequest fileRequest = (FileRequest) obj;
                Checks.checkNotNullParameter(fileRequest, "path");
                Checks.checkNotNullParameter((FileSystem) obj2, "<anonymous parameter 1>");
                // Reads the file at the request's path and wraps its text in a ConcurrencyGuard;
                // the file-system argument is only null-checked.
                return new ConcurrencyGuard(RetryPolicy.createBody(fileRequest.file.getPath(), true).content.readString());
            case 4:
                TypeClass clazz = (TypeClass) obj;
                List types = (List) obj2;
                Checks.checkNotNullParameter(clazz, "clazz");
                Checks.checkNotNullParameter(types, "types");
                ArrayList resolveTypes = ContinuationUtils.resolveTypes(CoroutineUtils.DEFAULT_FILTER, types, true);
                Checks.checkNoNullElements(resolveTypes);
                // Looks up a serializer for the class with the resolved type arguments; the
                // FunctionAdapter receives the original types list. The result is returned as is,
                // even when null.
                return ContinuationUtils.findSerializer(clazz, resolveTypes, new FunctionAdapter(2, types));
            default:
                TypeClass clazz2 = (TypeClass) obj;
                List types2 = (List) obj2;
                Checks.checkNotNullParameter(clazz2, "clazz");
                Checks.checkNotNullParameter(types2, "types");
                ArrayList resolveTypes2 = ContinuationUtils.resolveTypes(CoroutineUtils.DEFAULT_FILTER, types2, true);
                Checks.checkNoNullElements(resolveTypes2);
                // Does the same lookup as variant 4, but passes a found serializer through
                // SerializerWrappers.wrap and returns null when none is found.
                TypeSerializer findSerializer = ContinuationUtils.findSerializer(clazz2, resolveTypes2, new FunctionAdapter(3, types2));
                if (findSerializer != null) {
                    return SerializerWrappers.wrap(findSerializer);
                }
                return null;
        }
    }
}
