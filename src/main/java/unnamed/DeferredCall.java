/*
 * Packs one deferred call into a Runnable so it can run later. caseId picks which target run
 * invokes, receiver is the object the call is made on, and arg1 to arg3 carry its arguments as
 * untyped Objects that run casts back. The general constructor takes caseId last, while three
 * typed constructors fix caseId 6, 3 and 14 and put their arguments into the slots those cases
 * read. A caseId that does not match the stored types shows up only when run executes, as a
 * ClassCastException. Most cases forward straight to one method; cases 1 and 8 add logic of their
 * own.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.net.http.SslError;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import io.appmetrica.analytics.plugins.PluginErrorDetails;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import io.sentry.ILogger;
import io.sentry.IScopes;
import io.sentry.SentryOptions;
import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.EnvelopeFileObserverIntegration;
import io.sentry.android.core.ScreenshotEventProcessor;
import io.sentry.android.core.internal.util.FirstDrawDoneListener;
import io.sentry.android.core.internal.util.ScreenshotUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

public final class DeferredCall implements Runnable {
    /**
     * Selects the branch in run; values 0 to 16 have their own case, and every other value runs
     * the screenshot drawing call in default.
     */
    public final int caseId;
    public final Object receiver;
    /**
     * Declared before arg1 and arg2 but used as the third argument; the typed constructors depend
     * on this slot order, so assigning to the wrong slot hands run wrongly typed values.
     */
    public final Object arg3;
    public final Object arg1;
    public final Object arg2;

    /**
     * Parameters arrive as receiver, arg1, arg2, arg3 and then caseId, which differs from the
     * order the fields are declared in.
     */
    public DeferredCall(Object receiver, Object arg1, Object arg2, Object arg3, int caseId) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                ((ErrorReporter) this.receiver).logger.error((String) this.arg1, (String) this.arg2, this.arg3);
                return;
            case 1:
                EventScheduler eventScheduler = (EventScheduler) this.receiver;
                EventRequest eventRequest = (EventRequest) this.arg1;
                // The transport name is the key used to look up a backend in the scheduler's
                // backends map.
                String str = eventRequest.transportName;
                ResultCallback resultCallback = (ResultCallback) this.arg2;
                EventPayload eventPayload = (EventPayload) this.arg3;
                Logger logger = EventScheduler.logger;
                try {
                    EventBackend backend = eventScheduler.backends.get(str);
                    // An unregistered transport is reported to the callback as an
                    // IllegalArgumentException carrying the same message that is logged, and
                    // nothing is dispatched.
                    if (backend == null) {
                        String message = "Transport backend '" + str + "' is not registered";
                        logger.warning(message);
                        resultCallback.onResult(new IllegalArgumentException(message));
                        return;
                    } else {
                        // The backend prepares the payload first, and dispatch then runs through
                        // the store's runGuarded with that prepared payload; the callback receives
                        // null as its success signal only after both steps return.
                        EventPayload prepared = ((EventBackendImpl) backend).prepare(eventPayload);
                        ((LocalEventStore) eventScheduler.executor).runGuarded(new DispatchRunnable(eventScheduler, eventRequest, prepared, 2));
                        resultCallback.onResult(null);
                        return;
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    resultCallback.onResult(e);
                    return;
                }
            case 2:
                io.appmetrica.analytics.impl.F0.a((io.appmetrica.analytics.impl.F0) this.receiver, (String) this.arg1, (String) this.arg2, (String) this.arg3);
                return;
            case 3:
                // The options stored in arg2 are passed before the String in arg1, which is the
                // order the typed FlutterFirebaseCorePlugin constructor fills them in.
                FlutterFirebaseCorePlugin.h((FlutterFirebaseCorePlugin) this.receiver, (GeneratedAndroidFirebaseCore.PigeonFirebaseOptions) this.arg2, (String) this.arg1, (FlutterOptions) this.arg3);
                return;
            case 4:
                ((ErrorChannelHolder) this.receiver).channel.error((String) this.arg1, (String) this.arg2, this.arg3);
                return;
            case 5:
                io.appmetrica.analytics.impl.L0.a((io.appmetrica.analytics.impl.L0) this.receiver, (String) this.arg1, (String) this.arg2, (PluginErrorDetails) this.arg3);
                return;
            case 6:
                UploadTask uploadTask = (UploadTask) this.receiver;
                CrashFileInfo crashFileInfo = (CrashFileInfo) this.arg1;
                SessionInfo sessionInfo = (SessionInfo) this.arg2;
                ((RetryTask) this.arg3).execute(uploadTask.id, crashFileInfo, sessionInfo);
                return;
            case 7:
                ((ErrorChannelWrapper) this.receiver).channel.error((String) this.arg1, (String) this.arg2, this.arg3);
                return;
            case 8:
                String str2 = (String) this.arg1;
                String str3 = (String) this.arg2;
                String str4 = (String) this.arg3;
                MethodChannel methodChannel = ((InAppClickSender) this.receiver).channel;
                // The three strings go to the Flutter side as one list in arg1, arg2, arg3 order;
                // a null channel is handed to throwUninitialized, and throw null ends the branch
                // so no call is attempted.
                if (methodChannel != null) {
                    methodChannel.invokeMethod("onInAppClick", ArrayLists.asList(new String[]{str2, str3, str4}));
                    return;
                } else {
                    Checks.throwUninitialized("channel");
                    throw null;
                }
            case 9:
                UserMetadata.c((UserMetadata) this.receiver, (String) this.arg1, (Map) this.arg2, (List) this.arg3);
                return;
            case 10:
                WebViewClientProxyApi.WebViewClientImpl.b((WebViewClientProxyApi.WebViewClientImpl) this.receiver, (WebView) this.arg1, (Message) this.arg2, (Message) this.arg3);
                return;
            case 11:
                WebViewClientProxyApi.WebViewClientImpl.n((WebViewClientProxyApi.WebViewClientImpl) this.receiver, (WebView) this.arg1, (SslErrorHandler) this.arg2, (SslError) this.arg3);
                return;
            case 12:
                WebViewClientProxyApi.WebViewClientImpl.i((WebViewClientProxyApi.WebViewClientImpl) this.receiver, (WebView) this.arg1, (WebResourceRequest) this.arg2, (WebResourceError) this.arg3);
                return;
            case 13:
                WebViewClientProxyApi.WebViewClientImpl.k((WebViewClientProxyApi.WebViewClientImpl) this.receiver, (WebView) this.arg1, (WebResourceRequest) this.arg2, (WebResourceResponse) this.arg3);
                return;
            case 14:
                EnvelopeFileObserverIntegration.a((EnvelopeFileObserverIntegration) this.receiver, (IScopes) this.arg2, (SentryOptions) this.arg3, (String) this.arg1);
                return;
            case 15:
                ScreenshotEventProcessor.b((ScreenshotEventProcessor) this.receiver, (AtomicReference) this.arg1, (Activity) this.arg2, (CountDownLatch) this.arg3);
                return;
            case 16:
                FirstDrawDoneListener.b((Window) this.receiver, (Window.Callback) this.arg1, (Runnable) this.arg2, (BuildInfoProvider) this.arg3);
                return;
            // Any caseId above 16 or below 0 reaches this screenshot drawing call.
            default:
                ScreenshotUtils.a((View) this.receiver, (Canvas) this.arg1, (ILogger) this.arg2, (CountDownLatch) this.arg3);
                return;
        }
    }

    /**
     * Fixes caseId 6; the retry task goes to arg3 because run executes it as the target instead of
     * treating it as the receiver.
     */
    public DeferredCall(UploadTask uploadTask, RetryTask retryTask, CrashFileInfo crashFileInfo, SessionInfo sessionInfo) {
        this.caseId = 6;
        this.receiver = uploadTask;
        this.arg3 = retryTask;
        this.arg1 = crashFileInfo;
        this.arg2 = sessionInfo;
    }

    /**
     * Fixes caseId 3 and stores the options in arg2 and the String in arg1, the slots run reads
     * them back from.
     */
    public DeferredCall(FlutterFirebaseCorePlugin flutterFirebaseCorePlugin, GeneratedAndroidFirebaseCore.PigeonFirebaseOptions pigeonFirebaseOptions, String str, FlutterOptions flutterOptions) {
        this.caseId = 3;
        this.receiver = flutterFirebaseCorePlugin;
        this.arg2 = pigeonFirebaseOptions;
        this.arg1 = str;
        this.arg3 = flutterOptions;
    }

    /**
     * Fixes caseId 14; the String lands in arg1, and run passes it as the last argument when it
     * forwards the call.
     */
    public DeferredCall(EnvelopeFileObserverIntegration envelopeFileObserverIntegration, IScopes iScopes, SentryOptions sentryOptions, String str) {
        this.caseId = 14;
        this.receiver = envelopeFileObserverIntegration;
        this.arg2 = iScopes;
        this.arg3 = sentryOptions;
        this.arg1 = str;
    }
}
