/*
 * Lets one object stand in for many callback interfaces, choosing what to do from the kind number
 * and the runtime type of target. Each override casts target to the type it needs, so pairing a
 * kind with the wrong target fails with ClassCastException only when that callback fires. Only
 * execute, accept and onMessage branch on kind; the other overrides ignore it and always delegate
 * to target. The two fields are set once in the constructor and never change, so the adapter holds
 * no other state.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View

import androidx.media3.common.Format

import cloud.mindbox.mobile_sdk.inapp.domain.models.OnInAppDismiss
import cloud.mindbox.mobile_sdk.inapp.presentation.view.InAppConstraintLayout

import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.galvevo.sdk.stories.ui.reader.ForceCloseReaderCallback

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.flutter.pigeon.Pigeon
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.PigeonApiAndroidMessage
import io.flutter.plugins.webviewflutter.PigeonApiCertificate
import io.flutter.plugins.webviewflutter.PigeonApiCustomViewCallback
import io.flutter.plugins.webviewflutter.PigeonApiDownloadListener
import io.flutter.plugins.webviewflutter.PigeonApiGeolocationPermissionsCallback
import io.flutter.plugins.webviewflutter.PigeonApiJavaScriptChannel
import io.flutter.plugins.webviewflutter.PigeonApiWebSettingsCompat
import io.flutter.plugins.webviewflutter.PigeonApiWebViewFeature

// One adapter for many callback interfaces; kind selects which behaviour applies to target.
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : InstanceFactory, ActivationBarrierCallback, ForceCloseReaderCallback, BasicMessageChannel.MessageHandler<Any?>, FailureListener, InsetsListener, OnInAppDismiss, KeyEventChannel.EventResponseHandler, BasicMessageChannel.Reply<Any?>, CodecRanker, Deferred.DeferredHandler<Any?>, ResultSink, TaskContinuation, CriticalSection {

    /**
     * Kind 28 clears the dropped-event records and stamps the upload time; any other kind reads
     * the dropped-event counts back and returns them as an EventLog.
     */
    override fun execute(): Any? {
        when (kind) {
            28 -> {
                val store = (target as MetricsUploader).eventStore as SerialExecutor
                val database: SQLiteDatabase = store.openDatabase()
                // Both statements share one transaction, so the delete and the timestamp update
                // commit together; if either throws, endTransaction in the finally block runs
                // without the success mark and rolls both back.
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The current clock time is joined straight into the SQL text, so the stored
                    // value is whatever store.clock.time() returned at this moment.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val store = target as SerialExecutor
                // The builder starts with an empty source list, null window and global metrics,
                // and an empty namespace; it and the map are handed to the query callback, whose
                // result becomes the returned EventLog.
                val paramsBuilder = ParamsBuilder()
                paramsBuilder.timeWindow = null
                paramsBuilder.sourceMetrics = ArrayList<Any?>()
                paramsBuilder.globalMetrics = null
                paramsBuilder.namespace = ""
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.openDatabase()
                database.beginTransaction()
                val eventLog = try {
                    val result = SerialExecutor.tryWithCursor(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                        QueryCallback(store, map, paramsBuilder, 9)
                    ) as EventLog
                    // Success is marked only after the cursor work returns; an exception skips
                    // this, rolls the transaction back in finally and propagates to the caller.
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return eventLog
            }
        }
    }

    override fun accept(o: Any?) {
        when (kind) {
            // Encodes the cues into a sample, records it, and writes it out only when it is not
            // before the seek position.
            26 -> {
                val writer = target as SubtitleSampleWriter
                val timedCues = o as TimedCues
                val startTimeUs = timedCues.startTimeUs
                val cues = timedCues.cues
                val data = CueEncoder.encode(timedCues.durationUs, cues)
                val sample = SubtitleSample(startTimeUs, data)
                // Every sample is kept in the list, even one that is not written below.
                writer.samples.add(sample)
                val seekTimeUs = writer.seekTimeUs
                // -9223372036854775807L marks an unset seek time
                if (seekTimeUs == -9223372036854775807L || timedCues.startTimeUs >= seekTimeUs) {
                    writer.writeSample(sample)
                }
            }
            else -> (target as CuesListener).onCues(o as TimedCues)
        }
    }

    /**
     * The container argument is ignored; the factory always yields target itself.
     */
    override fun create(container: DependencyContainer): Any? {
        return target as ProvidedService
    }

    /**
     * Scores 1 only when the codec's MIME type matches the format's sample MIME type or its
     * alternative and the codec reports the format supported; every other case scores 0.
     */
    override fun score(o: Any?): Int {
        val format = target as Format
        val codecInfo = o as MimeTypeResult
        val mimeType = codecInfo.mimeType
        if (mimeType != format.sampleMimeType && mimeType != CodecUtil.alternativeMimeType(format)) {
            return 0
        }
        if (codecInfo.isFormatSupported(format, false)) {
            return 1
        }
        return 0
    }

    override fun handle(provider: Provider<Any?>) {
        RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
    }

    override fun then(task: AsyncResult): Any? {
        return SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
    }

    /**
     * The insets are handed to the layout and then returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        InAppConstraintLayout.c(target as InAppConstraintLayout, view, insets)
        return insets
    }

    /**
     * Completes the pending reply with a Unit success result.
     */
    override fun onComplete() {
        (target as ReplyAction).invoke(AsyncResultWrapper(UnitValue.INSTANCE))
    }

    /**
     * Logs how long has passed since the stored last display time, then stores now as the new last
     * display time.
     */
    override fun onDismiss() {
        val displayManager = (target as InAppHost).displayManager as InAppDisplayManager
        val now = WallClock.currentTime()
        val sessionStore = displayManager.sessionStore as InAppSessionStore
        Logger2.debug(
            displayManager,
            "Last in-app display duration " +
                now.minus(SafeRunner.runCatchingOrDefault(Timestamp(0L), InAppStateLambdas.LAST_DISPLAY_TIME)) + " ms"
        )
        // Saving comes after logging so the logged duration is measured against the previous
        // display.
        sessionStore.saveLastDisplayTime(now)
    }

    /**
     * The exception is not passed on; the callback always receives error code 2.
     */
    override fun onFailure(e: Exception) {
        val callback = target as LocationErrorCallback
        Log.e("Geolocator", "Error trying to get last the last known GPS location")
        callback.onError(2)
    }

    override fun onFrameworkResponse(z: Boolean) {
        (target as KeyboardManager.Responder.OnKeyEventHandledCallback).onKeyEventHandled(z)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            3 -> {
                val api = target as StoriesPluginApi
                // Arguments are positional: index 0 is the slide index as Long, 1 the story id, 2
                // the tag list.
                val args = message as List<Any?>
                val slideIndex = args[0] as Long
                val storyId = args[1] as String
                val tags = args[2] as List<String>
                val wrapped = try {
                    // toInt keeps only the low 32 bits, so a slide index outside the Int range
                    // would wrap.
                    api.storyViewer.show(api.contextHolder.context, storyId, api.appearanceManager, tags, slideIndex.toInt())
                    Logger2.wrapSingle(null)
                } catch (e: Throwable) {
                    // A ChannelException keeps its own code, message and details; any other
                    // throwable is reported as class name, toString text and cause plus stack
                    // trace.
                    if (e is ChannelException) {
                        ListUtils.listOfArray(arrayOf<Any?>(e.code, e.errorMessage, e.details))
                    } else {
                        ListUtils.listOfArray(
                            arrayOf(
                                e.javaClass.simpleName, e.toString(),
                                StringHelpers.appendCauseAndStackTrace(e, StringBuilder("Cause: "), ", Stacktrace: ", e)
                            )
                        )
                    }
                }
                // Exactly one reply is sent, holding either the success value or the three-element
                // error list.
                reply.reply(wrapped)
            }
            7 -> {
                val api = target as StatisticsApi
                val enabled = (message as List<Any?>)[0] as Boolean
                // The reply is wrapped so the same completion path is used; it is invoked with
                // Unit right after the setting is sent.
                val callback = ReplyAction(reply, 3)
                api.manager.settings.sendStatistic(enabled)
                callback.invoke(AsyncResultWrapper(UnitValue.INSTANCE))
            }
            // Kinds 12 to 20, and any unmatched kind, hand the message and reply to the matching
            // API's static handler.
            12 -> Pigeon.AppMetricaConfigConverterPigeon.a(target as Pigeon.AppMetricaConfigConverterPigeon, message, reply)
            13 -> Pigeon.InitialDeepLinkHolderPigeon.a(target as Pigeon.InitialDeepLinkHolderPigeon, message, reply)
            14 -> PigeonApiAndroidMessage.Companion.a(target as PigeonApiAndroidMessage, message, reply)
            15 -> PigeonApiCertificate.Companion.a(target as PigeonApiCertificate, message, reply)
            16 -> PigeonApiCustomViewCallback.Companion.a(target as PigeonApiCustomViewCallback, message, reply)
            17 -> PigeonApiDownloadListener.Companion.a(target as PigeonApiDownloadListener, message, reply)
            18 -> PigeonApiGeolocationPermissionsCallback.Companion
                .a(target as PigeonApiGeolocationPermissionsCallback, message, reply)
            19 -> PigeonApiJavaScriptChannel.Companion.a(target as PigeonApiJavaScriptChannel, message, reply)
            20 -> PigeonApiWebSettingsCompat.Companion.a(target as PigeonApiWebSettingsCompat, message, reply)
            else -> PigeonApiWebViewFeature.Companion.a(target as PigeonApiWebViewFeature, message, reply)
        }
    }

    override fun onWaitFinished() {
        // Called once the activation barrier is passed; target is forwarded to a static handler.
        io.appmetrica.analytics.impl.I5.a(target as io.appmetrica.analytics.impl.I5)
    }

    override fun reply(obj: Any?) {
        // Passes the framework's reply payload, with target, to KeyEventChannel's static handler.
        KeyEventChannel.a(target as KeyEventChannel.EventResponseHandler, obj)
    }
}
