/*
 * Adapts a one-argument Kotlin function to a boolean callback, and the constructor used picks the
 * mode. Mode 0 accepts a string and always reports true. Mode 1 accepts an SDK error and reports a
 * boolean derived from its HTTP-style status code.
 */
package unnamed;

import cloud.mindbox.mobile_sdk.models.MindboxError;

import kotlin.jvm.functions.Function1;

public final class ResultCallbackAdapter extends LambdaBase implements Function1 {
    public final int mode;
    public final BooleanCallback callback;

    public ResultCallbackAdapter(BooleanCallback callback) {
        super(1);
        this.mode = 0;
        this.callback = callback;
    }

    public ResultCallbackAdapter(BooleanCallback callback, ExecutorService2 source) {
        super(1);
        this.mode = 1;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.mode) {
            case 0:
                Checks.checkNotNullParameter((String) it, "it");
                this.callback.invoke(Boolean.TRUE);
                return UnitValue.INSTANCE;
            default:
                MindboxError error = (MindboxError) it;
                Checks.checkNotNullParameter(error, "error");
                Number statusCode = error.getStatusCode();
                Boolean bool = Boolean.FALSE;
                // A missing status code reports false. For example, 204 and 404 report true, while
                // 302 and 503 report false.
                if (statusCode != null) {
                    int intValue = statusCode.intValue();
                    // Below 300 or a 4xx status counts as true
                    boolean z = intValue < 300 || (400 <= intValue && intValue < 500);
                    bool = Boolean.valueOf(z);
                }
                this.callback.invoke(bool);
                return UnitValue.INSTANCE;
        }
    }
}
