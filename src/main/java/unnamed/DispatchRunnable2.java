/*
 * Carries one deferred action as a kind code plus three untyped references; run() switches on
 * kind, casts the references back to the types that branch expects and performs the action. Most
 * branches only forward the references to a helper of the owning library class, usually in the
 * order first, third, second. A few branches, such as the fragment, emoji, crash-queue, push-click
 * and session ones, do the work inline. The two constructors take their arguments in different
 * orders, so callers must put each object where its branch reads it. A kind paired with objects of
 * other types makes run() throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import io.appmetrica.analytics.idsync.internal.model.RequestConfig;
import io.appmetrica.analytics.plugins.PluginErrorDetails;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import io.sentry.IScope;
import io.sentry.ReplayRecording;
import io.sentry.SentryOptions;
import io.sentry.SpanContext;
import io.sentry.android.replay.ReplayCache;
import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.android.replay.util.ExecutorsKt;
import io.sentry.android.replay.util.PersistableLinkedList;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;
import io.sentry.cache.PersistingScopeObserver;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the switch branch. Values 0 to 28 have their own cases, and every other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments in field order. third must be a String, which fits the branches that
     * read a string from third.
     */
    public DispatchRunnable2(int type, Object instance, Object frame, String key) {
        this.kind = type;
        this.first = instance;
        this.second = frame;
        this.third = key;
    }

    /**
     * Takes first, third, second, kind: the second parameter lands in third and the third lands in
     * second, which is the order most branches pass them on.
     */
    public DispatchRunnable2(Object instance, Object child, Object frame, int type) {
        this.kind = type;
        this.first = instance;
        this.third = child;
        this.second = frame;

    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // third and second are both cast to String here, so a swap made at construction
                // goes unnoticed by the casts.
                com.yandex.varioqub.config.impl.B.a((com.yandex.varioqub.config.impl.B) this.first, (String) this.third, (String) this.second);
                return;
            case 1:
                ConfigGetParameterHandler.a((ParameterListener) this.first, (String) this.third, (ConfigContainer) this.second);
                return;
            // Ends view's transition on the container before effectInfo is passed on. A null
            // container or effectInfo fails the checks before either step runs.
            case 2:
                ViewGroup viewGroup = (ViewGroup) this.first;
                View view = (View) this.third;

                androidx.fragment.app.c effectInfo = (androidx.fragment.app.c) this.second;
                Checks.checkNotNull(viewGroup, "$container");
                Checks.checkNotNull(effectInfo, "");
                viewGroup.endViewTransition(view);
                effectInfo.c.a.c(effectInfo);
                return;
            case 3:
                androidx.fragment.app.F f1 = (androidx.fragment.app.F) this.first;
                androidx.fragment.app.F f2 = (androidx.fragment.app.F) this.third;
                Fragment fragment = f1.c;
                Fragment fragment2 = f2.c;
                // The pop flag of the object in second decides which side is asked. When it is
                // set, the outgoing fragment's enter-transition callback is fetched; otherwise the
                // incoming fragment's callback is fetched.
                boolean isPop = ((androidx.fragment.app.g) this.second).o;
                TransitionHolder transitionHolder = TransitionDefaults.DEFAULT;

                Checks.checkNotNull(fragment, "inFragment");
                Checks.checkNotNull(fragment2, "outFragment");
                if (isPop) {
                    fragment2.getEnterTransitionCallback();
                } else {
                    fragment.getEnterTransitionCallback();
                }
                return;
            // Loads the emoji font provider for the config's context and starts it with a callback
            // bound to mapOps and the executor. On any failure, mapOps.onFailed receives the error
            // and the executor is shut down.
            case 4:
                EmojiConfig emojiConfig = (EmojiConfig) this.first;
                MapOps mapOps = (MapOps) this.third;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.second;
                try {
                    FontProvider fontProvider = FontProviderLoader.load(emojiConfig.context);
                    if (fontProvider == null) {
                        // A device without the provider is handled like any other failure, through
                        // the catch below.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontProviderHolder fontProviderHolder = (FontProviderHolder) fontProvider.loader;

                    Object obj = fontProviderHolder.lock;
                    // The executor is assigned under the holder's lock, and before start is
                    // called, so it is in place when loading begins.
                    synchronized (obj) {
                        fontProviderHolder.executor = threadPoolExecutor;
                    }
                    fontProvider.loader.start(new EmojiInitCallback(mapOps, threadPoolExecutor));
                } catch (Throwable th) {
                    mapOps.onFailed(th);
                    threadPoolExecutor.shutdown();
                }

                return;
            case 5:
                EnhancedIntentService.a((EnhancedIntentService) this.first, (Intent) this.third, (FlutterOptions) this.second);
                return;
            case 6:
                ExternalParser.c((ExternalParser) this.first, (InputStream) this.third, (Metadata) this.second);
                return;
            // Cases 7 and 8 read FirebaseApp from third and FlutterOptions from second, while case
            // 9 reads them the other way round. The constructor call must match the kind.
            case 7:
                FirebaseRemoteConfigPlugin.b((FirebaseRemoteConfigPlugin) this.first, (FirebaseApp) this.third, (FlutterOptions) this.second);
                return;
            case 8:
                FlutterFirebaseCorePlugin.j((FlutterFirebaseCorePlugin) this.first, (FirebaseApp) this.third, (FlutterOptions) this.second);
                return;
            case 9:
                FlutterFirebaseCrashlyticsPlugin.a((FlutterFirebaseCrashlyticsPlugin) this.first, (FlutterOptions) this.third, (FirebaseApp) this.second);
                return;
            case 10:
                FlutterFirebaseMessagingPlugin.m((FlutterFirebaseMessagingPlugin) this.first, (Map) this.third, (FlutterOptions) this.second);
                return;
            case 11:
                // Unlike most branches, this one and case 25 pass second before third.
                io.appmetrica.analytics.impl.L0.a((io.appmetrica.analytics.impl.L0) this.first, (PluginErrorDetails) this.second, (String) this.third);
                return;
            case 12:
                // Rebuilds the tracker's crash-file queue from the builder. The built list is
                // copied into tracker.list, and when it has entries the first becomes current and
                // crashFileInfo becomes fallback. For a list of files a and b, current becomes a;
                // for an empty list, current and fallback keep their earlier values.
                CrashReporter crashReporter = (CrashReporter) this.first;
                ArrayListBuilder arrayListBuilder = (ArrayListBuilder) this.third;
                CrashFileInfo crashFileInfo = (CrashFileInfo) this.second;

                ReportState reportState = crashReporter.state;
                BuiltList build = arrayListBuilder.build();
                QueueTracker tracker = reportState.tracker;
                ReportSource source = reportState.source;

                // These getClass calls act as null checks, throwing NullPointerException when
                // source or tracker is null.
                source.getClass();
                tracker.getClass();
                tracker.list = ImmutableLists.copyOf(build);
                if (!build.isEmpty()) {
                    tracker.current = (CrashFileInfo) build.get(0);
                    crashFileInfo.getClass();
                    tracker.fallback = crashFileInfo;
                }
                // primary is created once, from the list, the current entry and the config as they
                // stand at that moment. Later runs keep it and only call update.
                if (tracker.primary == null) {
                    tracker.primary = QueueTracker.create(source, (ImmutableLists) tracker.list, (CrashFileInfo) tracker.current, (PeriodConfig) tracker.config);
                }


                // update receives the source's current value on every run, whether or not primary
                // was just created.
                tracker.update(((ReportSourceImpl) source).get());
                return;
            case 13:
                UploadTask uploadTask = (UploadTask) this.first;
                RetryTask retryTask = (RetryTask) this.third;
                SessionInfo sessionInfo = (SessionInfo) this.second;
                // The retry task gets the upload's source and target URLs together with the
                // session from second.
                retryTask.execute(uploadTask.sourceUrl, uploadTask.targetUrl, sessionInfo);
                return;
            case 14:
                InAppClickSender inAppClickSender = (InAppClickSender) this.first;
                String str1 = (String) this.third;
                String str2 = (String) this.second;
                MethodChannel methodChannel = inAppClickSender.channel;
                // An unset channel fails through throwUninitialized instead of sending.
                if (methodChannel == null) {
                    Checks.throwUninitialized("channel");
                    throw null;
                }
                // The channel call carries a two-element list: the string from third followed by
                // the string from second.
                methodChannel.invokeMethod("pushClicked", ArrayLists.of((Object[]) new String[]{str1, str2}));
                return;
            case 15:
                HolderOwner holderOwner = (HolderOwner) this.first;
                String str = (String) this.third;
                SessionSource sessionSource = (SessionSource) this.second;
                // Records the name from third in the holder's state, stores the source's snapshot
                // under its id, marks the delegate dirty and then flushes.
                HolderState holderState = (HolderState) holderOwner.holder.state;
                HolderDelegate manager = holderState.delegate;
                holderState.name = str;
                Snapshot snapshot1 = sessionSource.snapshot();
                // A null snapshot leaves the cache and the dirty flag untouched, but flush still
                // runs.
                if (snapshot1 != null) {
                    SessionCache sessionCache = manager.cache;
                    int i = sessionSource.id();
                    sessionCache.store.items.put(i, snapshot1);
                    manager.dirty = true;
                }

                manager.flush();
                return;
            case 16:
                SessionManager.a((SessionManager) this.first, (Context) this.third, (PerfSession) this.second);
                return;
            case 17:
                // Cases 17 to 19 each send one kind of metric (gauge, trace or network request)
                // with the application process state from second.
                TransportManager.f((TransportManager) this.first, (GaugeMetric) this.third, (ApplicationProcessState) this.second);
                return;
            case 18:
                TransportManager.c((TransportManager) this.first, (TraceMetric) this.third, (ApplicationProcessState) this.second);
                return;
            case 19:
                TransportManager.d((TransportManager) this.first, (NetworkRequestMetric) this.third, (ApplicationProcessState) this.second);
                return;
            case 20:
                // Cases 20 and 21 forward the WebView from third with either a resource request or
                // a client-certificate request from second.
                WebViewClientProxyApi.WebViewClientImpl.e((WebViewClientProxyApi.WebViewClientImpl) this.first, (WebView) this.third, (WebResourceRequest) this.second);
                return;
            case 21:
                WebViewClientProxyApi.WebViewClientImpl.s((WebViewClientProxyApi.WebViewClientImpl) this.first, (WebView) this.third, (ClientCertRequest) this.second);
                return;
            case 22:
                io.appmetrica.analytics.impl.b0.a((io.appmetrica.analytics.impl.b0) this.first, (Context) this.third, (AppMetricaLibraryAdapterConfig) this.second);
                return;
            case 23:
                // Case 23 passes a hierarchy node and then a view, while case 24 passes a view and
                // then a list. The types expected in third and second differ between the two
                // cases.
                PixelCopyStrategy.a((PixelCopyStrategy) this.first, (ViewHierarchyNode) this.third, (View) this.second);
                return;
            case 24:
                PixelCopyStrategy.c((PixelCopyStrategy) this.first, (View) this.third, (List) this.second);
                return;
            case 25:
                // first is itself a Runnable, handed on with the options from second and the
                // String from third.
                ExecutorsKt.a((Runnable) this.first, (SentryOptions) this.second, (String) this.third);
                return;
            case 26:
                PersistableLinkedList.c((PersistableLinkedList) this.first, (ReplayRecording) this.third, (ReplayCache) this.second);
                return;
            case 27:
                PersistingScopeObserver.b((PersistingScopeObserver) this.first, (SpanContext) this.third, (IScope) this.second);
                return;
            case 28:
                io.appmetrica.analytics.idsync.impl.n.a((io.appmetrica.analytics.idsync.impl.D) this.first, (io.appmetrica.analytics.idsync.impl.n) this.third, (RequestConfig) this.second);
                return;
            // Reached for any kind outside 0 to 28. It calls the instance in first with the
            // Context from third and the config from second.
            default:
                ((io.appmetrica.analytics.impl.t1) this.first).b((Context) this.third, (AppMetricaConfig) this.second);
        }
    }
}
