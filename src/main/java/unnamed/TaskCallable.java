/*
 * Callable that defers one of three static calls, a Tika pipes request or one of two Sentry
 * envelope item builders. It keeps three untyped argument slots plus a long until call runs, and
 * kind chooses both the call and how the slots are cast.
 */
package unnamed;

import io.sentry.Attachment;
import io.sentry.ILogger;
import io.sentry.ISerializer;
import io.sentry.ProfilingTraceData;
import io.sentry.SentryEnvelopeItem;

import java.io.File;
import java.util.concurrent.Callable;

import org.apache.tika.pipes.FetchEmitTuple;
import org.apache.tika.pipes.PipesClient;
import org.apache.tika.pipes.PipesResult;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object firstArg;
    public final long longArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * General constructor; here the long comes second, while the kind-0 constructor below takes it
     * third.
     */
    public TaskCallable(Object first, long value, Object second, Object third, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.longArg = value;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override
    public final Object call() {
        // The slots are cast per kind, so arguments must be supplied in the order each branch
        // reads them, and a wrong type surfaces as ClassCastException only when call runs. Kinds
        // other than 0 and 1 take the attachment branch.
        switch (this.kind) {
            case 0:
                return PipesClient.b((PipesClient) this.firstArg, (FetchEmitTuple) this.secondArg, this.longArg, (PipesResult[]) this.thirdArg);
            case 1:
                return SentryEnvelopeItem.s((File) this.firstArg, this.longArg, (ProfilingTraceData) this.secondArg, (ISerializer) this.thirdArg);
            default:
                return SentryEnvelopeItem.F((Attachment) this.firstArg, this.longArg, (ISerializer) this.secondArg, (ILogger) this.thirdArg);
        }
    }

    /**
     * Fixes kind 0 and maps client, tuple and results to the first, second and third slots.
     */
    public TaskCallable(PipesClient client, FetchEmitTuple tuple, long value, PipesResult[] results) {
        this.kind = 0;
        this.firstArg = client;
        this.secondArg = tuple;
        this.longArg = value;
        this.thirdArg = results;
    }
}
