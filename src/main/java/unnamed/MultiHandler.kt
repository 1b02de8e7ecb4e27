/*
 * Gathers many unrelated roles in one class. Each role is chosen by the constructor that built the
 * instance and by the methods then called on it: media data sources and load events, location
 * listener registration, a JSON-to-coroutine bridge, SIV key parameters, playlist parser wrapping,
 * cached hex digests, action handler maps, WebSocket upgrade handling, an event interceptor relay
 * and name=value string building. All roles share only the untyped fields primary and secondary
 * and the integer kind, and most methods cast those fields to the types their role expects. A
 * method called on an instance set up for another role therefore fails at its cast. Some roles
 * need calls in order: setKeySize before buildKey, handler registration before dispatchAction, and
 * addEntry before toString.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.util.Pair
import com.android.volley.Response
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzeg
import com.google.android.gms.internal.location.zzei
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import org.json.JSONException
import org.json.JSONObject

/**
 * The primary constructor takes secondary before primary, so each delegating constructor below
 * passes them in that order. Among the members, only toString reads the kind field, and 8 selects
 * its list format.
 */
class MultiHandler(@JvmField var kind: Int, @JvmField var secondary: Any?, @JvmField var primary: Any?) :
    ClientCall,
    ServiceCallback,
    DataSourceFactory,
    PlaylistParserFactory,
    Response.Listener<Any>,
    MediaEventListener,
    DrmEventListener,
    HttpCallback,
    ResponseHandler {

    /**
     * Takes primary before secondary and swaps them into the slots the primary constructor
     * expects.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?, flag: Boolean) : this(kind, secondary, primary)

    /**
     * Kind 13: the client lands in secondary and the holder in primary.
     */
    constructor(client: LocationUpdatesClient?, holder: ListenerHolder?, flags: Int) : this(13, client, holder)

    /**
     * Kind 8: toString later prints the target's simple class name followed by the entries that
     * addEntry appends to this fresh list.
     */
    constructor(target: Any?) : this(8, target, ArrayList<String>())

    constructor(context: Context) : this(context, HttpDataSourceFactory())

    /**
     * Kind 4: createDataSource reads the application context from primary and the inner factory
     * from secondary.
     */
    constructor(context: Context, factory: HttpDataSourceFactory) : this(4, factory, context.applicationContext)

    // Sets up the state that the given kind works with
    constructor(kind: Int) : this(kind, null, null) {
        // Only kinds 3, 10 and 12 get objects here; any other kind leaves both fields null until a
        // caller assigns them.
        when (kind) {
            3 -> {
                primary = ReentrantLock()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            10 -> {
                // Kind 10 backs hexDigest: the cache in primary holds finished hex strings, and
                // the thread-safe pool in secondary lends digest containers.
                primary = MemoryCache(1000L)
                secondary = Pools.threadSafe(10, PoolItemFactory(0))
            }
            12 -> {
                // Kind 12 backs the handler registry. Primary maps action values to plain
                // functions through registerHandler, and secondary maps them to suspend functions
                // through registerSuspendHandler and dispatchAction. LinkedHashMap keeps
                // registration order.
                primary = LinkedHashMap<ActionValue, Function1<*, *>?>()
                secondary = LinkedHashMap<ActionValue, (suspend (Action) -> String?)?>()
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromSource(source: ItemSource): MultiHandler {
            return MultiHandler(
                0,
                source,
                CollectionUtil.copyOf(source.items())
            )
        }
    }

    override fun createDataSource(): DataSource {
        // Each call builds a fresh DefaultDataSource around a new inner source taken from the
        // wrapped factory.
        return DefaultDataSource(primary as Context, (secondary as DataSourceFactory).createDataSource())
    }

    /**
     * Runs with the location client and the task completion. It registers or re-registers the
     * listener for the request, picking one of two transaction layouts by whether the service
     * supports the updates feature.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        val completion = taskSource as TaskCompletion
        val locationClient = client as LocationClient
        val wrapper = primary as ListenerHolderWrapper
        val request = secondary as LocationRequest
        val holder = wrapper.listenerHolder()
        val key = holder.key
        Objects.requireNonNull(key)
        val supported = locationClient.supportsFeature(LocationFeatures.UPDATES)
        // Holding the listeners lock across the lookup, the map update and the transaction keeps
        // these steps together for concurrent callers of this method.
        synchronized(locationClient.listeners) {
            val registered = locationClient.listeners[key] as LocationListenerBinder?
            var previous = registered
            val binder: LocationListenerBinder
            if (registered != null && !supported) {
                // Without the feature the registered binder is kept and pointed at the new holder
                val existing = registered.wrapper
                synchronized(existing) {
                    val current = existing.holder as ListenerHolder
                    // Clearing the old holder's listener and key detaches it before the shared
                    // wrapper is re-pointed; if the same holder registers again, nothing changes.
                    if (current !== holder) {
                        current.listener = null
                        current.key = null
                        existing.holder = holder
                    }
                    binder = registered
                    // previous is cleared because the reused binder is not being replaced.
                    previous = null
                }
            } else {
                // A new binder is mapped under the key. When an old one was registered, it stays
                // in previous and is sent together with the new one in the registration below.
                binder = LocationListenerBinder(wrapper)
                locationClient.listeners[key] = binder
            }
            if (supported) {
                val service: BinderProxy = locationClient.service() as LocationServiceProxy
                val identityHashCode = System.identityHashCode(key.listener)
                // The listener id joins the key type and the listener's identity hash, e.g. type T
                // with hash 1234 gives "T@1234".
                val listenerId = "${key.type}@$identityHashCode"
                val registration = zzee(2, previous, binder, null, listenerId)
                val callback = StatusCallbackBinder(null, completion)
                // The write order here is registration, then request, then the status callback
                // built on the completion.
                val parcel = service.obtainData()
                ParcelWriter.writeParcelable(parcel, registration)
                ParcelWriter.writeParcelable(parcel, request)
                parcel.writeStrongBinder(callback)
                service.transact(parcel, 88)
            } else {
                val service: BinderProxy = locationClient.service() as LocationServiceProxy
                // Without the feature, the request travels inside an update request, and the
                // callback receives both the completion and the binder.
                val updateRequest = zzeg(request, null, false, false, false, false, Long.MAX_VALUE)
                val callback = UpdateCallbackBinder(completion, binder)
                val identityHashCode = System.identityHashCode(key.listener)
                val listenerId = "${key.type}@$identityHashCode"
                val registration = zzei(1, updateRequest, null, binder, null, callback, listenerId)
                val parcel = service.obtainData()
                ParcelWriter.writeParcelable(parcel, registration)
                service.transact(parcel, 59)
            }
        }
    }

    /**
     * Bridges a Volley JSON response into a suspended coroutine. When SafeCall.orNull yields a
     * parsed value, the continuation resumes with it. When it yields null, the continuation
     * resumes with a ParseFailure that carries the raw JSON text.
     */
    override fun onResponse(o: Any?) {
        val response = o as JSONObject
        val parser = primary as JsonParser
        @Suppress("UNCHECKED_CAST")
        val continuation = secondary as Continuation<Any?>
        // The JSON is serialized once, so the same text feeds both the parser and the error
        // message.
        val json = response.toString()
        SafeCall.orNull(null) { parser.parse(json) }?.let {
            continuation.resumeWith(Result.success(it))
        } ?: continuation.resumeWith(
            Result.failure(ParseFailure(JSONException("Could not parse JSON: $json")))
        )
    }

    /**
     * Each dispatch method forwards a child-source event. translatePair maps the ids into the
     * composite source, and when the period is not active the event is dropped. Otherwise the
     * event is posted to the composite source's handler.
     */
    override fun dispatchLoaded(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData?) {
        val pair = translatePair(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((secondary as CompositeSource).eventHandler as HandlerWrapper).post(
                MediaLoadDataEvent(this, pair, mediaLoadData, 0)
            )
        }
    }

    /**
     * Load errors carry the IOException and the wasCanceled flag unchanged inside a
     * LoadErrorEvent.
     */
    override fun dispatchLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData?,
        error: IOException?,
        wasCanceled: Boolean
    ) {
        val pair = translatePair(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((secondary as CompositeSource).eventHandler as HandlerWrapper).post(
                LoadErrorEvent(
                    this,
                    pair, loadEventInfo, mediaLoadData, error, wasCanceled, 1
                )
            )
        }
    }

    /**
     * Uses the same event type as dispatchLoaded, told apart only by the trailing 1 instead of 0.
     */
    override fun dispatchCancelled(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData?) {
        val pair = translatePair(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((secondary as CompositeSource).eventHandler as HandlerWrapper).post(
                MediaLoadDataEvent(this, pair, mediaLoadData, 1)
            )
        }
    }

    /**
     * dispatchStarted, dispatchProgress and dispatchFinished post the same LoadEvent type with
     * trailing values 1, 0 and 2, so that number alone separates them.
     */
    override fun dispatchStarted(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData?
    ) {
        val pair = translatePair(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((secondary as CompositeSource).eventHandler as HandlerWrapper).post(
                LoadEvent(this, pair, loadEventInfo, mediaLoadData, 1)
            )
        }
    }

    override fun dispatchProgress(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData?
    ) {
        val pair = translatePair(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((secondary as CompositeSource).eventHandler as HandlerWrapper).post(
                LoadEvent(this, pair, loadEventInfo, mediaLoadData, 0)
            )
        }
    }

    override fun dispatchFinished(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData?
    ) {
        val pair = translatePair(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((secondary as CompositeSource).eventHandler as HandlerWrapper).post(
                LoadEvent(this, pair, loadEventInfo, mediaLoadData, 2)
            )
        }
    }

    @Throws(GeneralSecurityException::class)
    fun buildKey(): SivKeyParameters {
        return SivKeyParameters(
                primary as Int? ?: throw GeneralSecurityException("Key size is not set"),
                secondary as SivVariant? ?: throw GeneralSecurityException("Variant is not set")
        )
    }

    // Maps a child period id into the composite source; null when the period is not active
    fun translatePair(windowIndex: Int, mediaPeriodId: MediaPeriodId?): Pair<Int, MediaPeriodId?>? {
        val holder = primary as ChildSourceHolder
        var periodId: MediaPeriodId? = null
        if (mediaPeriodId != null) {
            // Searches the active period ids one by one by window sequence number, e.g. a child
            // period with sequence 7 matches only if some active id also has 7.
            var index = 0
            while (true) {
                if (index >= holder.activePeriodIds.size) {
                    periodId = null
                    break
                } else if ((holder.activePeriodIds[index] as MediaPeriodId).windowSequenceNumber
                    == mediaPeriodId.windowSequenceNumber
                ) {
                    val periodUid = mediaPeriodId.periodUid
                    // The result keeps the window sequence, but its period uid becomes the pair of
                    // the holder uid and the child's own period uid.
                    periodId = mediaPeriodId.copyWithPeriodUid(Pair.create(holder.uid, periodUid))
                    break
                } else {
                    index++
                }
            }
            // An id with no active match returns null, which makes the dispatch methods drop the
            // event. A null mediaPeriodId skips the search and still maps the window.
            if (periodId == null) {
                return null
            }
        }
        // The window index is offset by the child's first window, e.g. child window 2 with
        // firstWindowIndex 5 becomes 7.
        return Pair.create(windowIndex + holder.firstWindowIndex, periodId)
    }

    /**
     * Delegates to the factory in primary and wraps the resulting parser with the list in
     * secondary; a null factory fails at the !!.
     */
    override fun wrapSource(multivariantPlaylist: MultivariantPlaylist?, previousMediaPlaylist: MediaPlaylist?): ManifestParser {
        return FilteringParser(
            (primary as PlaylistParserFactory?)!!.wrapSource(multivariantPlaylist, previousMediaPlaylist),
            (secondary as List<*>)
        )
    }

    override fun createWrappedSource(): ManifestParser {
        return FilteringParser((primary as PlaylistParserFactory?)!!.createWrappedSource(), (secondary as List<*>))
    }

    // Hex SHA-256 of the key, kept in the memory cache
    fun hexDigest(es: CacheKey): String {
        // Cache reads and writes lock the cache object, but the digest runs outside that lock. Two
        // threads that miss on the same key can therefore both compute it, and the later put
        // writes the same string.
        val cached = synchronized(primary as MemoryCache) {
            (primary as MemoryCache).get(es) as String?
        }

        val safeKey = cached ?: run {
            // A pooled container supplies the MessageDigest, and the finally block returns it to
            // the pool even if updating or digesting throws.
            val container = (secondary as ObjectPool).acquire() as DigestContainer
            try {
                es.updateDigest(container.messageDigest)
                val bytes = container.messageDigest.digest()
                // chars is a shared buffer, so filling it and building the String both happen
                // under its lock. String(chars) copies the buffer before the lock is released.
                val chars = HexUtil.digestChars
                synchronized(chars) {
                    for (i in bytes.indices) {
                        val value = bytes[i].toInt()
                        val index = i * 2
                        val hexChars = HexUtil.hexChars
                        // Each byte yields two table indices, high nibble first. For byte -85,
                        // (-85 and 0xff) is 171, 171 ushr 4 is 10, and -85 and 0xf is 11.
                        chars[index] = hexChars[(value and 0xff) ushr 4]
                        chars[index + 1] = hexChars[value and 0xf]
                    }
                    String(chars)
                }
            } finally {
                (secondary as ObjectPool).release(container)
            }
        }
        // Even a cache hit is put into the cache again before the value is returned.
        synchronized(primary as MemoryCache) {
            (primary as MemoryCache).put(es, safeKey)
            return safeKey
        }
    }

    /**
     * Any failure becomes a failed Result instead of being thrown. A handler that returns null is
     * reported with the same missing-handler message, because the elvis covers both cases.
     */
    suspend fun dispatchAction(action: Action): Result<String> = runCatching {
        @Suppress("UNCHECKED_CAST")
        val handler = (secondary as LinkedHashMap<ActionValue, (suspend (Action) -> String?)?>)[action.actionValue()]
        handler?.invoke(action)
            ?: throw IllegalArgumentException("No suspend handler for action " + action.actionValue())
    }

    /**
     * A failed connection attempt is passed to the session with no response.
     */
    override fun onFailure(call: WebCall, e: IOException) {
        (primary as WebSocketSession).failWebSocket(e, null)
    }

    /**
     * Handles the HTTP upgrade response in order: it verifies the response, opens the streams,
     * parses the deflate extension parameters, requests a close if they cannot be honored, and
     * then starts reading.
     */
    override fun onResponse(call: WebCall, response: HttpResponse) {
        val exchange = response.exchange
        val streams = try {
            (primary as WebSocketSession).checkUpgradeSuccess(response, exchange)
            exchange!!.newWebSocketStreams()
        } catch (e2: IOException) {
            (primary as WebSocketSession).failWebSocket(e2, response)
            // After the session is failed, the response is closed and the exchange is completed.
            HttpUtil.closeQuietly(response)
            exchange?.complete(true, true, null)
            return
        }

        // Walks every Sec-WebSocket-Extensions header, splitting it into comma-separated
        // extensions and semicolon-separated parameters. Anything repeated, malformed or unknown
        // only sets unexpectedValues, so the decision is made once after the loop.
        val headers = response.headers
        val size = headers.size()
        var compressionEnabled = false
        var clientNoContextTakeover = false
        var serverNoContextTakeover = false
        var unexpectedValues = false
        var clientMaxWindowBits: Int? = null
        var serverMaxWindowBits: Int? = null

        for (i in 0 until size) {
            if (headers.name(i).equals("Sec-WebSocket-Extensions", ignoreCase = true)) {
                val header = headers.value(i)
                var pos = 0
                while (pos < header.length) {
                    val extensionEnd = HttpUtil.delimiterOffset(header, ',', pos)
                    val extensionTokenEnd = HttpUtil.delimiterOffset(header, ';', pos, extensionEnd)
                    val extensionToken = HttpUtil.trimSubstring(pos, extensionTokenEnd, header)
                    // pos moves one character past the delimiter that ended the extension token.
                    pos = extensionTokenEnd + 1
                    if (extensionToken.equals("permessage-deflate", ignoreCase = true)) {
                        // A second permessage-deflate entry in the response counts as unexpected.
                        if (compressionEnabled) {
                            unexpectedValues = true
                        }
                        while (pos < extensionEnd) {
                            val parameterEnd = HttpUtil.delimiterOffset(header, ';', pos, extensionEnd)
                            val equalsIndex = HttpUtil.delimiterOffset(header, '=', pos, parameterEnd)
                            val name = HttpUtil.trimSubstring(pos, equalsIndex, header)
                            // Quoted values are unquoted, so server_max_window_bits="12" yields
                            // 12.
                            val value = if (equalsIndex < parameterEnd) {
                                HttpUtil.trimSubstring(equalsIndex + 1, parameterEnd, header)
                                    .removeSurrounding("\"")
                            } else {
                                null
                            }
                            pos = parameterEnd + 1
                            when {
                                name.equals("client_max_window_bits", ignoreCase = true) -> {
                                    if (clientMaxWindowBits != null) {
                                        unexpectedValues = true
                                    }
                                    // A missing or non-numeric value leaves the bits null and
                                    // flags the response.
                                    clientMaxWindowBits = value?.toIntOrNull()
                                    if (clientMaxWindowBits == null) {
                                        unexpectedValues = true
                                    }
                                }
                                name.equals("client_no_context_takeover", ignoreCase = true) -> {
                                    if (clientNoContextTakeover) {
                                        unexpectedValues = true
                                    }
                                    // The no_context_takeover parameters must appear bare; any
                                    // value flags the response.
                                    if (value != null) {
                                        unexpectedValues = true
                                    }
                                    clientNoContextTakeover = true
                                }
                                name.equals("server_max_window_bits", ignoreCase = true) -> {
                                    if (serverMaxWindowBits != null) {
                                        unexpectedValues = true
                                    }
                                    serverMaxWindowBits = value?.toIntOrNull()
                                    if (serverMaxWindowBits == null) {
                                        unexpectedValues = true
                                    }
                                }
                                name.equals("server_no_context_takeover", ignoreCase = true) -> {
                                    if (serverNoContextTakeover) {
                                        unexpectedValues = true
                                    }
                                    if (value != null) {
                                        unexpectedValues = true
                                    }
                                    serverNoContextTakeover = true
                                }
                                else -> unexpectedValues = true
                            }
                        }
                        compressionEnabled = true
                    } else {
                        unexpectedValues = true
                    }
                }
            }
        }
        // The extensions are stored on the session before the check below, so they are recorded
        // even when the response is rejected.
        val extensions = SocketExtensions(
            compressionEnabled,
            clientMaxWindowBits,
            clientNoContextTakeover,
            serverMaxWindowBits,
            serverNoContextTakeover,
            unexpectedValues
        )
        (primary as WebSocketSession).extensions = extensions
        // Because && binds tighter than ||, the close happens in three cases: something was
        // unexpected, the server sent client_max_window_bits at all, or server_max_window_bits
        // lies outside 8..15. For example, server bits of 16 close the socket and 12 do not.
        if (unexpectedValues || clientMaxWindowBits != null ||
            serverMaxWindowBits != null && serverMaxWindowBits !in 8..15
        ) {
            val session = primary as WebSocketSession
            // Under the session lock, pending messages and closes are dropped before close(1010)
            // is requested.
            synchronized(session) {
                session.messageAndCloseQueue.clear()
                session.close(1010, "unexpected Sec-WebSocket-Extensions in response header")
            }
        }
        // The reader and writer start even after a rejection close was requested. onOpen fires
        // before loopReader, and any exception from these steps fails the socket.
        try {
            // The name passed to initReaderAndWriter combines the user agent and the redacted URL
            // of the request held in secondary.
            val name = HttpUtil.userAgent + " WebSocket " + (secondary as HttpRequest).url.redact()
            (primary as WebSocketSession).initReaderAndWriter(name, streams)
            val session = primary as WebSocketSession
            session.listener.onOpen(session, response)
            (primary as WebSocketSession).loopReader()
        } catch (e: Exception) {
            (primary as WebSocketSession).failWebSocket(e, null)
        }
    }

    /**
     * Passes an event to the remote interceptor, logging a failure.
     */
    fun logEvent(origin: String?, name: String?, params: Bundle?, timestamp: Long) {
        try {
            (primary as InterceptorBinder).interceptEvent(origin, name, params, timestamp)
        } catch (e: RemoteException) {
            // The error is logged only when the service has a runtime; otherwise the
            // RemoteException is dropped.
            val runtime = (secondary as AppMeasurementDynamiteService).a
            if (runtime != null) {
                val log = runtime.log
                // checkInitialized runs on the log before anything is written to it.
                MeasurementRuntime.checkInitialized(log)
                log.error.log(e, "Event interceptor threw exception")
            }
        }
    }

    /**
     * Appends "str=value" built with o.toString(), so a null o shows as null; e.g. addEntry(5,
     * "count") adds "count=5".
     */
    fun addEntry(o: Any?, str: String) {
        val strO = o.toString()
        val element: String = "$str=$strO"
        (primary as java.util.ArrayList<String>).add(element)
    }

    override fun toString(): String =
        when (this.kind) { 8 -> {
            val builder = StringBuilder(100)
            builder.append(secondary!!.javaClass.simpleName)
            builder.append('{')

            val arrayList: java.util.ArrayList<String> = primary as java.util.ArrayList<String>
            val size = arrayList.size
            for (i: Int in 0 until size){
                builder.append(arrayList.get(i))
                if (i < (size - 1))
                    builder.append(", ")
            }
            builder.append('}').toString()
        } else -> super.toString()
    }

    @Suppress("UNCHECKED_CAST")
    fun registerHandler(actionValue: ActionValue, function: Function1<*, *>?) {
        val handlers = primary as java.util.LinkedHashMap<ActionValue, Function1<*, *>?>
        // A duplicate registration only logs a warning. The new function then replaces the old
        // one, and LinkedHashMap keeps the key in its original position.
        if (handlers.containsKey(actionValue)) {
            LogUtil.warn(this, "Handler for action $actionValue already registered", null)
        }
        handlers[actionValue] = function
    }

    @Suppress("UNCHECKED_CAST")
    fun registerSuspendHandler(actionValue: ActionValue, function: (suspend (Action) -> String?)?) {
        // Follows the same duplicate rule as registerHandler, applied to the map that
        // dispatchAction reads.
        val handlers = secondary as java.util.LinkedHashMap<ActionValue, (suspend (Action) -> String?)?>
        if (handlers.containsKey(actionValue)) {
            LogUtil.warn(
                    this,
                    "Suspend handler for action $actionValue already registered",
                    null
            )
        }
        handlers[actionValue] = function
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(i: Int) {
        // Only 32, 48 and 64 pass; e.g. 16 throws with the size in the message and leaves primary
        // unchanged.
        if (!(i == 32 || i == 48 || i == 64)) {
            throw InvalidAlgorithmParameterException(
                    java.lang.String.format(
                            "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                            java.lang.Integer.valueOf(i)
                    )
            )
        }
        // The accepted size is the value buildKey later reads from primary.
        primary = i
    }

    @Suppress("UNCHECKED_CAST")
    fun removeHandler() {
        // Undoes the one registration identified by the UUID in secondary. An id no longer in
        // keysById is a no-op, so a second call changes nothing.
        val registry = primary as HandlerRegistry
        val id = secondary as UUID
        val handlersByKey = registry.handlersByKey
        val key = registry.keysById.remove(id) as HandlerKey?
        if (key != null) {
            val handlers = handlersByKey[key] as MutableMap<Any?, Any?>?
            if (handlers != null) {
                handlers.remove(id)
            }
            // The per-key map is removed once its last id is gone, so handlersByKey keeps no empty
            // entries.
            if (handlers != null && handlers.isEmpty()) {
                handlersByKey.remove(key)
            }
        }
    }

}
