/*
 * Implements many single-method callback interfaces in one class. Each method casts the stored
 * delegate to the type it expects and forwards to a helper; only execute, apply, run(IScope) and
 * accept(Object, Class) branch on kind. The constructor stores both values unchanged, so the
 * caller must pair each kind with the delegate type the chosen method casts to, or a
 * ClassCastException follows. The two execute branches do SQLite work inside transactions: one
 * deletes events older than a configured age, and the other schedules every transport context that
 * still has events.
 */
package unnamed;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.util.Base64;
import android.util.LongSparseArray;
import android.view.View;

import com.google.firebase.crashlytics.internal.common.Utils;
import com.yandex.pay.YPayLauncherCallback;
import com.yandex.pay.YPayResult;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.videoplayer.VideoPlayer;
import io.flutter.plugins.videoplayer.platformview.PlatformVideoViewFactory;
import io.flutter.util.ViewUtils;
import io.sentry.ILogger;
import io.sentry.IScope;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.util.HintUtils;
import io.sentry.util.TracingUtils;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

// One adapter for many callback interfaces; kind selects which one an instance serves.
public final class MultiCallbackAdapter implements TransactionTask, ResultSink, PlatformVideoViewFactory.VideoPlayerProvider, ViewUtils.ViewVisitor, OpenHelperFactory,
        YPayLauncherCallback, ScopeCallback, HintUtils.SentryHintFallback,
        Scope.IWithPropagationContext,
        FunctionWithThrowable {

    /**
     * Read only by the methods that switch; the other methods ignore it.
     */
    public final int kind;

    public final Object delegate;

    @Override
    public Object execute() {
        switch (kind) {
            case 0:
                SerialExecutor serialExecutor = (SerialExecutor) (Resource) this.delegate;
                // Cutoff timestamp: rows stamped before now minus maxAgeMs are expired. For
                // example, a clock time of 100000 and a maxAgeMs of 60000 give a cutoff of 40000.
                long time = serialExecutor.clock.getTime() - serialExecutor.config.maxAgeMs;
                SQLiteDatabase database = serialExecutor.getDatabase();
                database.beginTransaction();
                try {
                    // Counts expired rows per transport before deleting them, so each transport's
                    // dropped total is recorded with reason MESSAGE_TOO_OLD.
                    Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", new String[]{String.valueOf(time)});

                    try {
                        while (rawQuery.moveToNext()) {
                            serialExecutor.recordDropped(rawQuery.getInt(0), lW.MESSAGE_TOO_OLD, rawQuery.getString(1));
                        }
                    } finally {
                        // Closes the cursor even if recordDropped throws.
                        rawQuery.close();
                    }

                    // Uses the same cutoff as the count query, so the same transaction removes
                    // exactly the rows that were counted; delete returns the number of rows
                    // removed, boxed as the result.
                    Object delete = database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(time)});
                    database.setTransactionSuccessful();
                    database.endTransaction();
                    return delete;
                } catch (Throwable th) {
                    database.endTransaction();
                    throw th;
                }
            default:
                ParamsBuilder paramsBuilder = (ParamsBuilder) this.delegate;
                SQLiteDatabase db = ((SerialExecutor) (Resource) paramsBuilder.eventStore).getDatabase();
                db.beginTransaction();
                ArrayList<EventRequest> arrayList;
                try {
                    // The join keeps only contexts that have at least one stored event, and
                    // distinct removes the repeats the join produces.
                    Cursor rawQuery = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        arrayList = new ArrayList<>();
                        while (rawQuery.moveToNext()) {
                            AppSetIdClient builder = EventRequest.builder();
                            builder.setBackendName(rawQuery.getString(1));
                            builder.priority = PriorityMapping.fromValue(rawQuery.getInt(2));

                            String string = rawQuery.getString(3);
                            // Extras are stored Base64-encoded; a null column stays null instead
                            // of being decoded.
                            builder.extras = string == null ? null : Base64.decode(string, 0);
                            arrayList.add(builder.build());
                        }
                    } finally {
                        rawQuery.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    // The transaction always ends here, and commits only if
                    // setTransactionSuccessful was reached.
                    db.endTransaction();
                }
                // Scheduling runs after the transaction has closed, so no scheduler call happens
                // while the database transaction is open.
                for (EventRequest eventRequest : arrayList) {
                    ((AndroidKeystore) paramsBuilder.scheduler).schedule(eventRequest, 1, false);
                }
                return null;
        }
    }

    @Override
    public void accept(PropagationContext propagationContext) {
        // Kind is not consulted; the delegate is always used as the scope.
        TracingUtils.b((IScope) delegate, propagationContext);
    }

    @Override
    public Object apply(Object obj) {
        // Kind 15 treats the delegate and argument as location types; any other kind treats them
        // as usage-stats types.
        switch (kind) {
            case 15:
                return io.appmetrica.analytics.location.impl.u.a((io.appmetrica.analytics.location.impl.u) delegate, (LocationManager) obj);
            default:
                return io.appmetrica.analytics.impl.u2.c((io.appmetrica.analytics.impl.c2) delegate, (UsageStatsManager) obj);
        }
    }

    @Override
    public Disposable create(OpenHelperConfig opsqLiteOpenHelperConfig) {
        // This factory needs a Context delegate; the name and callback come from the config.
        Context context = (Context) this.delegate;
        String str = opsqLiteOpenHelperConfig.name;

        Callback callback = opsqLiteOpenHelperConfig.callback;
        Checks.checkParameterNotNull(callback, "callback");

        // A null or empty database name is rejected before any helper is created.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new DatabaseOpenHelper(context, str, callback, true, true);
    }

    @Override
    public VideoPlayer getVideoPlayer(Long l) {
        // Unboxes the id for the sparse-array lookup: a null id throws NullPointerException, and
        // an id with no entry returns null.
        return (VideoPlayer) ((LongSparseArray) delegate).get(l.longValue());
    }

    @Override
    public Object then(AsyncResult asyncResult) {
        return Utils.a((CountDownLatch) delegate, asyncResult);
    }

    @Override
    public void onResult(YPayResult yPayResult) {
        // Maps the payment outcome to an integer sent through the pending Flutter result: success
        // gives 1, cancelled gives 2 and failure gives 0.
        YandexPayPlugin yandexPayPlugin = (YandexPayPlugin) this.delegate;

        Checks.checkParameterNotNull(yPayResult, "result");
        if (yPayResult instanceof YPayResult.Success) {
            MethodChannel.Result result = yandexPayPlugin.pendingResult;
            if (result != null) {
                result.success(1);
                return;
            } else {
                // With no pending result, throwUninitialized is called, and the throw null after
                // it stops the method from falling through.
                Checks.throwUninitialized("methodChannelResult");
                throw null;
            }
        } else if (yPayResult instanceof YPayResult.Cancelled) {
            MethodChannel.Result result2 = yandexPayPlugin.pendingResult;
            if (result2 != null) {
                result2.success(2);
                return;
            } else {
                Checks.throwUninitialized("methodChannelResult");
                throw null;
            }
        } else if (yPayResult instanceof YPayResult.Failure) {
            MethodChannel.Result result3 = yandexPayPlugin.pendingResult;
            if (result3 != null) {
                result3.success(0);
                return;
            } else {
                Checks.throwUninitialized("methodChannelResult");
                throw null;
            }
        } else {
            throw new IllegalDelayException();
        }
    }

    @Override
    public void run(IScope iScope) {
        // Kinds 7 to 10 pass the scope to a gesture, replay-strategy or recorder helper; any other
        // kind applies the delegate to the scope as a propagation context.
        switch (kind) {
            case 7:
                SentryGestureListener.c((SentryGestureListener) delegate, iScope);
                return;
            case 8:
                BufferCaptureStrategy.c((BufferCaptureStrategy) delegate, iScope);
                return;
            case 9:
                SessionCaptureStrategy.d((SessionCaptureStrategy) delegate, iScope);

                return;
            case 10:
                SentryFlutterReplayRecorder.c((ReplayRecorderBridge) delegate, iScope);
                return;
            default:
                TracingUtils.c(iScope, (PropagationContext) delegate);

        }
    }

    public MultiCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public void accept(Object obj, Class cls) {
        // Kind 11 hands the hint to a logger-based helper; other kinds hand it to a nullable
        // consumer.
        switch (kind) {
            case 11:
                HintUtils.a((ILogger) delegate, obj, cls);
                return;
            default:
                HintUtils.b((HintUtils.SentryNullableConsumer) delegate, obj, cls);
        }
    }

    @Override
    public boolean run(View view) {
        // The delegate must be a Class array; the visiting logic lives in ViewUtils.b.
        return ViewUtils.b((Class[]) delegate, view);
    }

}
