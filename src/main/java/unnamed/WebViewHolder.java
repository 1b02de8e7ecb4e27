/*
 * Multi-purpose holder whose kind decides how its two untyped slots, payload and state, are used;
 * each method casts the slots to the types its kind stores. Kind 3 is a per-class serializer
 * cache, 4 a lock table with a lock pool, 6 a grouped linked map ordered by recent use, and 8 a
 * primitive constructor registry. Kind 9 handles RTSP client callbacks, 10 fetch callbacks for one
 * load, 2 a notification helper, and 11 a string pair. The Context constructor builds either a
 * WebView (kind 1) or a Gservices reader.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.location.zzb;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class WebViewHolder implements InstanceOwner, RemoteAction, ResultCallback3, CompletionCallback, MessageSink {
    public static WebViewHolder instance;
    public final int kind;
    public Object payload;
    public Object state;

    /**
     * Caches one serializer per Java class of the source. On a miss the factory lambda runs and
     * putIfAbsent keeps whichever entry was stored first, so concurrent callers share one
     * serializer even if the factory ran twice.
     */
    @Override
    public final Serializer2 resolve(final ConfigSource2 configSource2) {
        CacheEntry cached;
        final ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.state;
        final Class javaClass = ClassMapping.javaClassOf(configSource2);
        CacheEntry existing = (CacheEntry) concurrentHashMap.get(javaClass);
        if (existing != null) {
            cached = existing;
        } else {
            CacheEntry created = new CacheEntry((Serializer2) ((LambdaBase) this.payload).invoke(configSource2));
            // putIfAbsent returns the earlier entry when another thread stored one first, and null
            // when this one was stored; the null case is handled below.
            cached = (CacheEntry) concurrentHashMap.putIfAbsent(javaClass, created);
            if (cached == null) {
                cached = created;
            }
        }
        return cached.serializer;
    }

    /**
     * Sends a location request with its PendingIntent to the remote service as a binder
     * transaction; the status binder carries the outcome back to the completion wrapped in
     * StatusCallback.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        FlutterOptions completion = (FlutterOptions) obj2;
        ServiceClient client = (LocationClient) obj;
        StatusCallback statusCallback = new StatusCallback(completion);
        zzb request = (zzb) this.payload;
        PendingIntent pendingIntent = (PendingIntent) this.state;
        // A null PendingIntent is rejected before any parcel is obtained.
        ArgumentChecks.checkNotNull(pendingIntent, "PendingIntent must be specified.");
        StatusCallbackBinder binder = new StatusCallbackBinder(statusCallback);
        ParcelTransport parcelTransport = (LocationServiceProxy) client.getService();
        Parcel obtainParcel = parcelTransport.obtainParcel();
        // The request, the intent and then the callback binder are written in this fixed order
        // before the transaction with code 70 is issued.
        ParcelWriter.writeParcelable(obtainParcel, request);
        ParcelWriter.writeParcelable(obtainParcel, pendingIntent);
        obtainParcel.writeStrongBinder(binder);
        parcelTransport.transactSafe(obtainParcel, 70);
    }

    /**
     * Releases both slot references; any method that reads the slots afterwards sees null.
     */
    public final void clear() {
        this.payload = null;
        this.state = null;
    }

    /**
     * Reports the failure only while this load is still the loader's active one. When activeLoad
     * is null or points to another load, the error is ignored.
     */
    @Override
    public final void handleError(Exception exc) {
        SourceLoader loader = (SourceLoader) this.state;
        if (loader.activeLoad != null && loader.activeLoad == ((LoadData) this.payload)) {
            loader = (SourceLoader) this.state;
            LoadData loadData = (LoadData) this.payload;
            loader.callback.onFetchFailed(loader.originalKey, exc, loadData.fetcher, loadData.fetcher.getDataSource());
        }
    }

    /**
     * View.post queues the snapshot task on the WebView's message queue, so it runs on the view's
     * thread.
     */
    public final void postAction(ConfigSnapshot configSnapshot) {
        ((WebView) this.payload).post(new TaskRunnable4(configSnapshot));
    }

    /**
     * Looks up the group for the key, creating one if absent, then moves it to just after the head
     * (the recently used end) and pops its last value; returns null when the group holds none.
     * When a group already exists, the incoming key is offered back and the stored group keeps its
     * own key.
     */
    public final Object pollEntry(PoolKey poolKey) {
        HashMap hashMap = (HashMap) this.state;
        LinkedEntry entry = (LinkedEntry) hashMap.get(poolKey);
        if (entry == null) {
            LinkedEntry created = new LinkedEntry(poolKey);
            hashMap.put(poolKey, created);
            entry = created;
        } else {
            poolKey.offer();
        }
        // move the entry to the front of the list
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        // Relinks the entry between the head and its former successor: a ring head, A becomes
        // head, entry, A.
        entry.next = (entry.prev = (LinkedEntry) this.payload).next;
        entry.prev.next = entry;
        entry.next.prev = entry;
        ArrayList arrayList = entry.values;
        int size = arrayList != null ? arrayList.size() : 0;
        if (size > 0) {
            ArrayList arrayList2 = entry.values;
            // Taking from the end of the list avoids shifting the remaining elements.
            return arrayList2.remove(arrayList2.size() - 1);
        }
        return null;
    }

    /**
     * Ignores results for loads that are no longer active. A non-null result whose data source the
     * cache strategy accepts is stored on the loader and a reschedule with code 2 is requested.
     * Otherwise the result goes straight to onFetchReady along with the original key.
     */
    @Override
    public final void handleResult(Object resource) {
        SourceLoader loader = (SourceLoader) this.state;
        LoadData loadData = (LoadData) this.payload;
        if (loader.activeLoad != null && loader.activeLoad == loadData) {
            SourceLoader currentLoader = (SourceLoader) this.state;
            CacheStrategy cacheStrategy = currentLoader.helper.cacheStrategy;
            if (resource != null && cacheStrategy.isDataCacheable(loadData.fetcher.getDataSource())) {
                currentLoader.cachedData = resource;
                currentLoader.callback.reschedule(2);
            } else {
                FetchCallback callback = currentLoader.callback;
                SourceKey sourceKey = loadData.sourceKey;
                Fetcher fetcher = loadData.fetcher;
                callback.onFetchReady(sourceKey, resource, fetcher, fetcher.getDataSource(), currentLoader.originalKey);
            }
        }
    }

    /**
     * Turns a parsed SDP description into RTSP tracks and starts loading them. The range
     * attribute, when present, sets the session timing; a parse error, or finding no recognised
     * track, reports a failure and stops. Each media section whose encoding, compared in upper
     * case, is one of the listed codecs becomes a track, and other sections are skipped. Finally
     * the source's duration, seekability and live flag are taken from the timing and the timeline
     * is refreshed.
     */
    public final void handleDescription(ValueHolder description) {
        RtspClient rtspClient = (RtspClient) this.state;
        // This default timing is used when the description has no range attribute.
        SessionTiming timing = SessionTiming.DEFAULT;
        String str = (String) ((SdpDescription) description.content).attributes.get("range");
        if (str != null) {
            try {
                timing = SessionTiming.parse(str);
            } catch (SdpParseException e) {
                rtspClient.sessionListener.onRequestFailed("SDP format error.", e);
                return;
            }
        }
        Uri uri = rtspClient.uri;
        SessionInfoListener listener = rtspClient.sessionListener;
        CapacityChecks.checkNonnegative(4, "initialCapacity");
        // A small growable array with capacity 4 at the start; expandedCapacity grows it when the
        // next track would not fit, so the fifth track triggers a copy.
        Object[] elements = new Object[4];
        int count = 0;
        for (int i2 = 0; i2 < ((SdpDescription) description.content).mediaSections.count; i2++) {
            MediaSection section = (MediaSection) ((SdpDescription) description.content).mediaSections.get(i2);
            int format;
            switch (CaseUtil.toUpper(section.rtpMap.encoding)) {
                case "MPEG4-GENERIC":
                    format = 0;
                    break;
                case "L8":
                    format = 1;
                    break;
                case "AC3":
                    format = 2;
                    break;
                case "AMR":
                    format = 3;
                    break;
                case "L16":
                    format = 4;
                    break;
                case "VP8":
                    format = 5;
                    break;
                case "VP9":
                    format = 6;
                    break;
                case "H264":
                    format = 7;
                    break;
                case "H265":
                    format = 8;
                    break;
                case "OPUS":
                    format = 9;
                    break;
                case "PCMA":
                    format = 10;
                    break;
                case "PCMU":
                    format = 11;
                    break;
                case "MP4A-LATM":
                    format = 12;
                    break;
                case "AMR-WB":
                    format = 13;
                    break;
                case "MP4V-ES":
                    format = 14;
                    break;
                case "H263-1998":
                    format = 15;
                    break;
                case "H263-2000":
                    format = 16;
                    break;
                default:
                    format = -1;
                    break;
            }
            // Every recognised encoding reaches the same case, so the index only separates known
            // codecs (0 to 16) from unknown ones (-1).
            switch (format) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16: {
                    RtspTrack track = new RtspTrack((SessionHeaders) description.source, section, uri);
                    int newCount = count + 1;
                    if (elements.length < newCount) {
                        elements = Arrays.copyOf(elements, CapacityUtil.expandedCapacity(elements.length, newCount));
                    }
                    elements[count] = track;
                    count = newCount;
                    break;
                }
                default:
                    break;
            }
        }
        CompactList tracks = CompactLists.fromArray(count, elements);
        if (tracks.isEmpty()) {
            listener.onRequestFailed("No playable track.", null);
            return;
        }
        long stopTimeMs = timing.stopTimeMs;
        RtspPeriod period = (RtspPeriod) listener.period;
        for (int i3 = 0; i3 < tracks.count; i3++) {
            RtspTrack track = (RtspTrack) tracks.get(i3);
            // The loop index becomes the wrapper's track index, following the order of the tracks
            // in the description.
            LoaderWrapper wrapper = new LoaderWrapper(period, track, i3, period.channelFactory);
            period.loaderWrappers.add(wrapper);
            wrapper.loader.startLoading(wrapper.loadInfo.loadable, period.eventListener, 0);
        }
        RtspSource source = (RtspSource) period.timelineListener.mediaSource;
        source.durationUs = AndroidVersion.msToUs(stopTimeMs - timing.startTimeMs);
        // A stop time equal to -9223372036854775807 marks the source live and not seekable; any
        // other stop time makes it seekable and not live.
        source.isSeekable = stopTimeMs != -9223372036854775807L;
        source.isLive = stopTimeMs == -9223372036854775807L;
        source.isPlaceholder = false;
        source.refreshSourceInfo();
        rtspClient.timelineUpdated = true;
    }

    /**
     * Valid only in state 2. Moves the client to state 1, clears the pause flag, and restarts
     * playback from the pending seek position, converted from microseconds to milliseconds, when
     * that position differs from the sentinel.
     */
    public final void resume() {
        RtspClient rtspClient = (RtspClient) this.state;
        Assertions3.checkState(rtspClient.rtspState == 2);
        rtspClient.rtspState = 1;
        rtspClient.pausePending = false;
        long seekPositionUs = rtspClient.pendingSeekPositionUs;
        if (seekPositionUs != -9223372036854775807L) {
            rtspClient.startPlayback(AndroidVersion.usToMs(seekPositionUs));
        }
    }

    /**
     * Appends a value to the key's group. A new group is linked in just before the head, the end
     * that removeLast scans first.
     */
    public final void put(PoolKey poolKey, Object obj) {
        HashMap hashMap = (HashMap) this.state;
        LinkedEntry entry = (LinkedEntry) hashMap.get(poolKey);
        if (entry == null) {
            LinkedEntry created = new LinkedEntry(poolKey);
            created.prev = created;
            LinkedEntry head = (LinkedEntry) this.payload;
            // Inserting before the head places the new group at the tail: in a ring head, A, the
            // new group ends up between A and the head.
            created.prev = head.prev;
            created.next = head;
            head.prev = created;
            created.prev.next = created;
            hashMap.put(poolKey, created);
            entry = created;
        } else {
            poolKey.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(obj);
    }

    /**
     * Registers a factory under its key-type and primitive-type pair. Registering an equal factory
     * again does nothing, while a different one for the same pair throws GeneralSecurityException;
     * equality is checked in both directions. A null factory throws NullPointerException.
     */
    public final void registerConstructor(PrimitiveFactory factory) throws GeneralSecurityException {
        HashMap hashMap = (HashMap) this.payload;
        if (factory != null) {
            PrimitiveIndex index = new PrimitiveIndex(factory.keyType, factory.primitiveType);
            if (hashMap.containsKey(index)) {
                PrimitiveFactory existing = (PrimitiveFactory) hashMap.get(index);
                if (!existing.equals(factory) || !factory.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + index);
                }
                return;
            }
            hashMap.put(index, factory);
            return;
        }
        throw new NullPointerException("primitive constructor must be non-null");
    }

    /**
     * Decrements the holder count for the key under this object's monitor. When the count reaches
     * zero, the lock is removed from the table and returned to the pool if the pool holds fewer
     * than 10. The underlying lock is released only after the synchronized block is left.
     */
    public final void unlock(String str) {
        WriteLock writeLock;
        synchronized (this) {
            writeLock = (WriteLock) ((HashMap) this.payload).get(str);
            NullChecks.checkNotNull(writeLock, "Argument must not be null");
            int i = writeLock.interestedThreads;
            // A count below 1 means the key has no holders, so the release is refused before any
            // count changes.
            if (i < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + writeLock.interestedThreads);
            }
            int i2 = i - 1;
            writeLock.interestedThreads = i2;
            if (i2 == 0) {
                WriteLock removed = (WriteLock) ((HashMap) this.payload).remove(str);
                // Confirms that the table mapped the key to the same lock object that was just
                // decremented.
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removed + ", safeKey: " + str);
                }
                LockPool lockPool = (LockPool) this.state;
                synchronized (lockPool.pool) {
                    // The pool keeps at most 10 spare locks; a lock beyond that is simply not
                    // kept.
                    if (lockPool.pool.size() < 10) {
                        lockPool.pool.offer(removed);
                    }
                }
            }
        }
        writeLock.lock.unlock();
    }

    /**
     * Returns the last value of the nearest non-empty group, counting from the tail. Empty groups
     * passed on the way are also removed from the key map and their keys offered. Returns null
     * once the ring holds only the head.
     */
    public final Object removeLast() {
        LinkedEntry head = (LinkedEntry) this.payload;
        // walk from the least recently used end, dropping entries that have no values left
        for (LinkedEntry last = head.prev; !last.equals(head); last = last.prev) {
            Object key = last.key;
            Object removed = (last.values != null ? last.values.size() : 0) > 0 ? last.values.remove(last.values.size() - 1) : null;
            if (removed != null) {
                return removed;
            }
            last.prev.next = last.next;
            last.next.prev = last.prev;
            ((HashMap) this.state).remove(key);
            ((PoolKey) key).offer();
        }
        return null;
    }

    /**
     * Fills the shared builder from the settings. The icon resource is looked up by name and type
     * in the app's package, falling back to the launcher mipmap when the lookup returns 0, and the
     * title and text are length-limited. The content intent relaunches the app when a launch
     * intent exists. With update set, the built notification is posted under the fixed id 75415.
     */
    public final void showNotification(NotificationSettings notificationData, boolean update) {
        Context context = (Context) this.payload;
        ValuePair icon = notificationData.icon;
        String str = (String) icon.first;
        String str2 = (String) icon.second;
        int identifier = context.getResources().getIdentifier(str, str2, context.getPackageName());
        if (identifier == 0) {
            identifier = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
        }
        NotificationBuilder builder = (NotificationBuilder) this.state;
        builder.contentTitle = NotificationBuilder.limitLength(notificationData.title);
        builder.notification.icon = identifier;
        builder.contentText = NotificationBuilder.limitLength(notificationData.text);
        PendingIntent pendingIntent = null;
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setPackage(null);
            launchIntentForPackage.setFlags(270532608);
            pendingIntent = PendingIntent.getActivity(context, 0, launchIntentForPackage, 201326592);
        }
        builder.contentIntent = pendingIntent;
        builder.setFlag(2, notificationData.ongoing);
        this.state = builder;
        Integer num = notificationData.color;
        if (num != null) {
            builder.color = num;
            this.state = builder;
        }
        if (update) {
            new NotificationSender(context).notify(null, 75415, ((NotificationBuilder) this.state).build());
        }
    }

    /**
     * Generic constructor for kinds whose slot contents are supplied directly, such as kind 11,
     * whose two strings toString joins.
     */
    public WebViewHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.state = obj2;
    }

    /**
     * Builds fresh slot contents for the kinds that need them: 4 gets a lock table and pool, 6 a
     * head sentinel and key map, 8 two maps. Kind 5 leaves the slots at their null defaults, and
     * every other kind sets both to null.
     */
    public WebViewHolder(int i) {
        this.kind = i;
        switch (i) {
            case 4:
                this.payload = new HashMap();
                this.state = new LockPool(1);
                return;
            case 5:
                return;
            case 6:
                this.payload = new LinkedEntry(null);
                this.state = new HashMap();
                return;
            case 8:
                this.payload = new HashMap();
                this.state = new HashMap();
                return;
            default:
                this.payload = null;
                this.state = null;
                return;
        }
    }

    /**
     * Removes the tracked completion from the tracker's pending collection under the tracker's
     * lock, whatever the outcome of the result.
     */
    @Override
    public final void onComplete(AsyncResult asyncResult) {
        TaskTracker tracker = (TaskTracker) this.payload;
        synchronized (tracker.lock) {
            tracker.pending.remove((FlutterOptions) this.state);
        }
    }

    /**
     * For kind 6, lists each group from most to least recently used as {key:valueCount}, for
     * example GroupedLinkedMap( {a:2}, {b:0} ). The trailing separator is trimmed only when at
     * least one group was printed.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 6:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) this.payload;
                boolean z = false;
                for (LinkedEntry entry = head.next; !entry.equals(head); entry = entry.next) {
                    z = true;
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    ArrayList arrayList = entry.values;
                    sb.append(arrayList != null ? arrayList.size() : 0);
                    sb.append("}, ");
                }
                if (z) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            case 11:
                return ((String) this.payload) + ", " + ((String) this.state);
            default:
                return super.toString();
        }
    }

    /**
     * Reads a Gservices value for the key. Returns null when no context is held, when reading is
     * not permitted, or when the query throws one of the caught runtime exceptions. A
     * SecurityException on the first attempt leads to one retry, and the calling identity is
     * restored even if that retry throws.
     */
    @Override
    public final String getGservice(String str) {
        Context context = (Context) this.payload;
        if (context == null || !GservicesAccess.canRead(context)) {
            return null;
        }
        try {
            GservicesQuery query = new GservicesQuery();
            query.loader = this;
            query.key = str;
            Object value;
            try {
                value = query.run();
            } catch (SecurityException e) {
                // retry with the app's own identity
                long clearCallingIdentity = Binder.clearCallingIdentity();
                try {
                    value = query.run();
                } finally {
                    Binder.restoreCallingIdentity(clearCallingIdentity);
                }
            }
            return (String) value;
        } catch (IllegalStateException | SecurityException | NullPointerException e) {
            Log.e("GservicesLoader", "Unable to read GServices for: " + str, e);
            return null;
        }
    }

    /**
     * Kind 1 creates a configured WebView: JavaScript and DOM storage on, built-in zoom with the
     * on-screen controls hidden, cache mode 2, a transparent background and a client bridged back
     * to this holder. Any other kind keeps the context and registers a content observer on the
     * Gservices URI that also covers descendant URIs.
     */
    public WebViewHolder(Context context, int i) {
        this.kind = i;
        if (i != 1) {
            this.payload = context;
            GservicesObserver observer = new GservicesObserver(null);
            this.state = observer;
            context.getContentResolver().registerContentObserver(GservicesContract.CONTENT_URI, true, observer);
            return;
        }
        WebView webView = new WebView(context);
        this.payload = webView;
        // The setting is static, so remote debugging of page contents is switched off for every
        // WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(2);
        settings.setAllowContentAccess(true);
        webView.setBackgroundColor(0);
        webView.setWebViewClient(new WebViewClientBridge(this));
    }

    public WebViewHolder(SessionContext sessionContext) {
        this.kind = 14;
        this.state = sessionContext;
    }

    public WebViewHolder(RtspClient rtspClient) {
        this.kind = 9;
        this.state = rtspClient;
        this.payload = AndroidVersion.createHandler(null);
    }

    /**
     * Kind 7 prepares an execution group with empty entry and declared collections, the default
     * evaluator and the app set id client, plus an API registry in state. RequireFunction
     * evaluates its argument with the group's evaluator.
     */
    public WebViewHolder(AppSetIdClient appSetIdClient) {
        this.kind = 7;
        ExecutionGroup executionGroup = new ExecutionGroup();
        executionGroup.entries = new ArrayList();
        executionGroup.declared = new HashSet();
        executionGroup.client = appSetIdClient;
        executionGroup.evaluator = ExecutionGroup.DEFAULT_EVALUATOR;
        this.state = new ApiRegistry(4);
        this.payload = executionGroup;
    }

    public WebViewHolder(Context context, NotificationSettings notificationData) {
        this.kind = 2;
        this.payload = context;
        NotificationBuilder builder = new NotificationBuilder(context, "geolocator_channel_01");
        builder.priority = 1;
        this.state = builder;
        // Passing false only configures the builder here; nothing is posted until a later call
        // asks for an update.
        showNotification(notificationData, false);
    }

    /**
     * Kind 3, used by resolve: the function builds a serializer for each class, and the concurrent
     * map caches the results.
     */
    public WebViewHolder(Function1 function1) {
        this.kind = 3;
        this.payload = (LambdaBase) function1;
        this.state = new ConcurrentHashMap();
    }

    /**
     * Copies the builder's maps, so registrations made here do not change the builder.
     */
    public WebViewHolder(RegistryBuilder registryBuilder) {
        this.kind = 8;
        this.payload = new HashMap(registryBuilder.constructors);
        this.state = new HashMap(registryBuilder.wrappers);
    }

    /**
     * Kind 10 binds the callbacks to one load, so handleResult and handleError can tell whether it
     * is still the active one.
     */
    public WebViewHolder(SourceLoader sourceLoader, LoadData loadData) {
        this.kind = 10;
        this.state = sourceLoader;
        this.payload = loadData;
    }
}
