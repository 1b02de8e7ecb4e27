/*
 * Packs unrelated behaviours into one class, each reached through the shared `payload` object that
 * the constructors store. Each method casts `payload` to the type it expects, so an instance only
 * works with the methods that match how it was built, and any other call fails on the cast. The
 * behaviours are: loading a key/value configuration from a content provider, sending a
 * location-settings request over a binder, choosing among message factories, tracking sessions,
 * routing log lines to channels, falling back when an app set ID fails, and writing grouped or
 * length-delimited messages. The `MessageWriter` constructor links the writer back to this
 * instance, so nested values written by a serializer come back through the same handler.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ContentProviderClient;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.location.LocationSettingsRequest;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class DelegatingHandler implements MessageSink, AnalyticsEventListener, MessageFactory, ResultSink {
    /**
     * Tag recorded by the constructors; the `MessageWriter` constructor always sets 8 and
     * `fromString` sets 4.
     */
    public final int kind;
    /**
     * Shared state whose runtime type decides which methods can be used: a request, a factory
     * array, a writer, a service, a session or callback context, or a fallback chain.
     */
    public Object payload;

    public DelegatingHandler(Object handler, int kind) {
        this(kind);
        this.payload = handler;
    }

    public DelegatingHandler(int messageType) {
        this.kind = messageType;
    }

    /**
     * Sets `writer.handler` to this, so `serializer.writeTo(value, writer.handler)` in the write
     * methods routes nested fields back into this same instance.
     */
    public DelegatingHandler(MessageWriter writer) {
        this.kind = 8;
        Charset charset = ProtoInternal.CHARSET;
        this.payload = writer;
        writer.handler = this;
    }

    /**
     * A null, empty or multi-character string gives `UNINITIALIZED`, for example "ab". Only a
     * single character goes through `CharToState.fromChar`.
     */
    public static DelegatingHandler fromString(String wireTypeString) {
        ConnectionState fromAsciiValue;
        if (TextUtils.isEmpty(wireTypeString) || wireTypeString.length() > 1) {
            fromAsciiValue = ConnectionState.UNINITIALIZED;
        } else {
            fromAsciiValue = CharToState.fromChar(wireTypeString.charAt(0));
        }
        return new DelegatingHandler(fromAsciiValue, 4);
    }

    /**
     * Reads the rows of the request URI, using column 0 as the key and column 1 as the value.
     * Every failure path (no client, null cursor, remote error, short read) returns `EMPTY_MAP`,
     * so callers fall back to defaults instead of seeing an exception.
     */
    public Object loadConfiguration() {
        ConfigProviderRequest request = (ConfigProviderRequest) payload;
        ContentProviderClient provider = request.resolver.acquireUnstableContentProviderClient(request.uri);
        if (provider != null) {
            try (Cursor cursor = provider.query(request.uri, ConfigProviderRequest.COLUMNS, null, null, null)) {
                if (cursor != null) {
                    int capacity = cursor.getCount();
                    if (capacity == 0) {
                        return Collections.EMPTY_MAP;
                    }
                    Map<String, String> map;
                    // Up to 256 rows use an `InstanceMap` sized exactly. Larger results use a
                    // `HashMap` with load factor 1.0, whose rounded-up power-of-two table holds
                    // all rows without resizing; for example, 300 rows get a table of 512.
                    if (capacity <= 256) {
                        map = new InstanceMap<>(capacity);
                    } else {
                        map = new HashMap<>(capacity, 1.0f);
                    }
                    while (cursor.moveToNext()) {
                        map.put(cursor.getString(0), cursor.getString(1));
                    }
                    // If `moveToNext` stopped before the cursor reached the end, the read was cut
                    // short, so the partial map is discarded rather than returned.
                    if (cursor.isAfterLast()) {
                        return map;
                    } else {
                        Log.w("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?), using default values");
                        return Collections.EMPTY_MAP;
                    }
                } else {
                    Log.w("ConfigurationContentLdr", "ContentProvider query returned null cursor, using default values");
                    return Collections.EMPTY_MAP;
                }
            } catch (RemoteException e) {
                Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e);
                return Collections.EMPTY_MAP;
            } finally {
                // Runs on every path, including the returns inside the try block, so the acquired
                // client is always released.
                provider.release();
            }
        } else {
            Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values");
            return Collections.EMPTY_MAP;
        }
    }

    @Override
    public void accept(Object event, Object eventData) {
        ResultWrapper wrapper = (ResultWrapper) event;
        FlutterOptions options = (FlutterOptions) eventData;
        LocationSettingsRequest settingsRequest = (LocationSettingsRequest) payload;
        ServiceClient client = (ServiceClient) wrapper.getService();
        ResultCallbackStub callbackStub = new ResultCallbackStub(0, options);
        Parcel parcel = client.obtainRequest();
        ParcelWriter.writeParcelable(parcel, settingsRequest);
        parcel.writeStrongBinder(callbackStub);
        parcel.writeString(null);
        client.transact(parcel, 63);
    }

    @Override
    public MessageLayout layoutFor(Class messageType) {
        MessageFactory[] factories = (MessageFactory[]) payload;
        for (MessageFactory factory : factories) {
            if (factory.isSupported(messageType)) {
                return factory.layoutFor(messageType);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(messageType.getName()));
    }

    /**
     * Acts only when the session has expired at the current time. It first sets the pending flag,
     * then starts a session at once only if this process reports foreground importance. Otherwise
     * the flag stays set for the next `handleSessionTick`.
     */
    public void checkForeground() {
        SessionContext session = ((SessionContext) payload);
        session.checkOnWorkerThread();
        SessionPrefs prefs = session.prefs();
        MeasurementRuntime runtime = (MeasurementRuntime) session.runtime;
        runtime.clock.getClass();
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            session.prefs().sessionStartPending.set(true);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            if (processInfo.importance == 100) {
                session.zzj().verbose.log("Detected application was in foreground");
                runtime.clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    @Override
    public boolean isSupported(Class schemaClass) {
        MessageFactory[] factories = (MessageFactory[]) payload;
        for (MessageFactory factory : factories) {
            if (factory.isSupported(schemaClass)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Group encoding has no length prefix, so unlike `writeNestedMessage` the body size never has
     * to be computed. The closing tag must reuse the same index as the opening tag.
     */
    public void writeMessage(int index, Object schema, MessageSerializer serializer) throws SerializationException {
        MessageWriter writer = (MessageWriter) payload;
        MessageValue value = (MessageValue) schema;
        // wire types 3 and 4 open and close a group
        writer.writeTag(index, 3);
        serializer.writeTo(value, writer.handler);
        writer.writeTag(index, 4);
    }

    /**
     * Looks up the runtime for the service in `payload` and checks that its logger is initialized
     * before returning it.
     */
    public AppLogger getLogger() {
        AppLogger logger = MeasurementRuntime.getInstance((Service) payload, null, null).logger;
        MeasurementRuntime.requireInitialized(logger);
        return logger;
    }

    @Override
    public void zza(String appId, String name, Bundle bundle) {
        EventCallbackHandler callbackHandler = (EventCallbackHandler) this.payload;
        MeasurementRuntime runtime = (MeasurementRuntime) callbackHandler.runtime;
        if (TextUtils.isEmpty(appId)) {
            runtime.clock.getClass();
            callbackHandler.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
        } else {
            runtime.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
    }

    /**
     * The level is mapped through `LogLevelTable.levels` to a channel: 1 is debug, 2 is error, 3
     * is warn, 4 is verbose, and anything else is info. For 2 and 3, `primaryFlag` wins, then
     * `secondaryFlag`. For example, a mapped 3 with `primaryFlag` false and `secondaryFlag` true
     * goes to warn.
     */
    public void logEvent(int level, String msg, List arguments, boolean primaryFlag, boolean secondaryFlag) {
        AnalyticsContext context = ((AnalyticsCallbackHolder) this.payload);
        LogChannel destination;
        switch (LogLevelTable.levels[StackTraceFormatter.toIndex(level)]) {
            case 1:
                destination = context.zzj().debug;
                break;
            case 2:
                if (primaryFlag) {
                    destination = context.zzj().errorMonitored;
                } else {
                    if (!secondaryFlag) {
                        destination = context.zzj().errorNotMonitored;
                    } else {
                        destination = context.zzj().error;
                    }
                }
                break;
            case 3:
                if (primaryFlag) {
                    destination = context.zzj().warnMonitored;
                } else {
                    if (!secondaryFlag) {
                        destination = context.zzj().warnNotMonitored;
                    } else {
                        destination = context.zzj().warn;
                    }
                }
                break;
            case 4:
                destination = context.zzj().verbose;
                break;
            default:
                destination = context.zzj().info;
        }
        // One, two or three arguments use the matching overload. Zero or more than three arguments
        // log the message alone, so the arguments are dropped.
        int argCount = arguments.size();
        if (argCount != 1) {
            if (argCount != 2) {
                if (argCount != 3) {
                    destination.log(msg);
                } else {
                    destination.logThreeArgs(msg, arguments.get(0), arguments.get(1), arguments.get(2));
                }
            } else {
                destination.logTwoArgs(msg, arguments.get(0), arguments.get(1));
            }
        } else {
            destination.logOneArg(arguments.get(0), msg);
        }
    }

    /**
     * Must run on the worker thread after initialization. The expiry check runs before
     * `lastActiveTime` is moved to `timestamp`.
     */
    public void handleSessionTick(long timestamp) {
        SessionContext context = ((SessionContext) payload);
        context.checkOnWorkerThread();
        context.checkInitialized();
        if (context.prefs().isSessionExpired(timestamp)) {
            context.prefs().sessionStartPending.set(true);
            ((MeasurementRuntime) context.runtime).sessionController().onSessionTimeout();
        }
        context.prefs().lastActiveTime.set(timestamp);
        // The flag may come from this call, from `checkForeground` or from an earlier tick.
        // `startSession` clears it only when the runtime is enabled, so while disabled every tick
        // tries again.
        if (context.prefs().sessionStartPending.get()) {
            startSession(timestamp);
        }
    }

    /**
     * Does nothing while the runtime is disabled, which leaves the pending flag set. The session
     * ID is the timestamp in whole seconds by integer division; for example, 90,500 ms gives 90.
     * That ID is stored as the "_sid" property and sent in the "_s" event.
     */
    public void startSession(long timestamp) {
        SessionContext context = ((SessionContext) payload);
        context.checkOnWorkerThread();
        MeasurementRuntime runtime = (MeasurementRuntime) context.runtime;
        if (runtime.isEnabled()) {
            context.prefs().lastActiveTime.set(timestamp);
            runtime.clock.getClass();
            // Logs elapsed realtime, not the `timestamp` argument.
            context.zzj().verbose.logOneArg(SystemClock.elapsedRealtime(), "Session started, time");
            long startTimeSeconds = timestamp / 1000L;
            context.events().setUserProperty(timestamp, startTimeSeconds, "auto", "_sid");
            context.prefs().sessionId.set(startTimeSeconds);
            context.prefs().sessionStartPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", startTimeSeconds);
            context.events().logEvent("auto", "_s", bundle, timestamp);
            // A stored non-empty referrer adds an "_ssr" event that carries it under "_ffr".
            String campaignId = context.prefs().referrer.get();
            if (!TextUtils.isEmpty(campaignId)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", campaignId);
                context.events().logEvent("auto", "_ssr", bundle2, timestamp);
            }
        }
    }

    @Override
    public Object then(AsyncResult task) {
        AppSetIdFallbackChain clients = (AppSetIdFallbackChain) this.payload;
        if (!task.isSuccessful() && !((CompletedResult) task).canceled) {
            Exception exception = task.getException();
            if (exception instanceof ApiException2) {
                int statusCode = ((ApiException2) exception).status.statusCode;
                String errorMessage = "Failed to get app set ID due to an internal error. Please try again later.";
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        return ContinuationUtils.forException(new Exception(errorMessage));
                    }
                    if (statusCode == 15) {
                        return ContinuationUtils.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    // these status codes retry with the fallback source
                    AppSetIdFetcher appSetIdClient = (AppSetIdFetcher) clients.fallback;
                    appSetIdClient.getClass();
                    FlutterOptions options = new FlutterOptions();
                    ((ExecutorService) appSetIdClient.executor).execute(new AppSetIdTask(1, appSetIdClient, options, false));
                    // The returned task belongs to `options`, which is handed to the
                    // `AppSetIdTask` queued on the fetcher's executor.
                    return options.task;
                }
            }
        }
        return task;
    }

    /**
     * The size is computed before the body is written and must equal the bytes that `writeTo`
     * produces, or readers will misframe what follows. For example, a 5-byte body gives the tag,
     * then varint 5, then the 5 bytes.
     */
    public void writeNestedMessage(int fieldNumber, Object schema, MessageSerializer serializer) throws SerializationException {
        MessageWriter writer = (MessageWriter) payload;
        MessageValue value = (MessageValue) schema;
        // wire type 2: length-delimited, size written before the body
        writer.writeTag(fieldNumber, 2);
        writer.writeVarint(value.serializedSize(serializer));
        serializer.writeTo(value, writer.handler);
    }
}
