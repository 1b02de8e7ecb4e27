/*
 * A single callback object whose kind, fixed at construction, picks what each interface method
 * does, with first and second holding the two captured values that each branch casts to its own
 * types. Branches cover deleting, expiring and loading stored events in SQLite, building video and
 * text track info lists, passing analytics event times and pending formats to listeners, decoding
 * channel replies into Result values, and removing back and activity callbacks. An instance only
 * works through the method that matches its kind, because each as cast throws ClassCastException
 * when the captured values are of another type.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import android.util.SparseArray

import cloud.mindbox.mobile_sdk.inapp.domain.models.InAppType
import cloud.mindbox.mobile_sdk.inapp.domain.models.OnInAppClick

import com.android.volley.Response
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.android.core.internal.gestures.SentryGestureListener

import java.security.GeneralSecurityException
import java.util.Date
import java.util.HashMap
import java.util.HashSet

import org.json.JSONObject

/**
 * Inside each method, any kind not named in its when goes to the else branch, so the same kind
 * value can select different work in different methods.
 */
class GenericTask(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Registration, BasicMessageChannel.Reply<Any?>, GuardedSection, ListenerEvent, IterationFinishedListener, TrackInfoFactory, DatabaseFunction, Response.Listener<Any?>, OnInAppClick, TaskContinuation, TaskCompleteListener, Scope.IWithTransaction, ScopeCallback {
  /**
   * Both branches take an uploader from first and return null: kind 19 deletes the given stored
   * events, and any other kind records a dropped count per topic.
   */
  override fun execute(): Any? {
    return when (kind) {
      19 -> {
        val uploader = first as EventUploader
        @Suppress("UNCHECKED_CAST")
        val events = second as Iterable<StoredEvent>
        val store = uploader.eventStore as SerialExecutor
        // Nothing is compiled or executed when there are no events to delete.
        if (events.iterator().hasNext()) {
          val query = "DELETE FROM events WHERE _id in " + SerialExecutor.toInClause(events)
          store.getDatabase().compileStatement(query).execute()
        }
        null
      }
      else -> {
        val uploader = first as EventUploader
        @Suppress("UNCHECKED_CAST")
        val map = second as HashMap<String, Int>
        // Each map entry is recorded on its own, with the Int count widened to Long, and an empty
        // map records nothing.
        for ((topic, rawCount) in map) {
          (uploader.healthMetricsStore as SerialExecutor).recordDroppedEvents(rawCount.toLong(), DropReason.INVALID_PAYLOD, topic)
        }
        null
      }
    }
  }

  /**
   * Passes the scope from second, the transaction and the listener from first to the listener
   * class's static helper.
   */
  override fun accept(transaction: ITransaction?) {
    val listener = first as SentryGestureListener
    SentryGestureListener.d(second as IScope, transaction, listener)
  }

  /**
   * Runs on the database supplied by the caller: kind 16 runs the given statement and then reports
   * and purges events past the retry limit, while any other kind returns a batch of events for the
   * target with their metadata attached.
   */
  override fun apply(database: Any?): Any? {
    return when (kind) {
      16 -> {
        val store = first as SerialExecutor
        val statement = second as String
        val db = database as SQLiteDatabase
        db.compileStatement(statement).execute()
        // Counts rows with num_attempts of 16 or more per transport_name, so each transport's
        // drops are recorded before the same rows are deleted below.
        val cursor = db.rawQuery(
          "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
          null
        )
        try {
          while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val transportName = cursor.getString(1)
            store.recordDroppedEvents(count.toLong(), DropReason.MAX_RETRIES_REACHED, transportName)
          }
        } finally {
          cursor.close()
        }
        // Uses the same threshold as the count, so the recorded totals cover exactly the rows this
        // statement removes.
        db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
        null
      }
      else -> {
        val store = first as SerialExecutor
        val target = second as TransportTarget
        val db = database as SQLiteDatabase
        val config = store.config
        val events = store.loadEvents(db, target, config.loadBatchSize)
        // The target's own priority is loaded first, and the other priorities only fill the space
        // left, in EventPriority order; e.g. with loadBatchSize 200 and 150 events loaded, the
        // next priority may add at most 50, and the loop stops once the batch is full.
        for (priority in EventPriority.values()) {
          if (priority != target.priority) {
            val remaining = config.loadBatchSize - events.size
            if (remaining <= 0) {
              break
            }
            events.addAll(store.loadEvents(db, target.withPriority(priority), remaining))
          }
        }
        val metadataById = HashMap<Long, MutableSet<MetadataEntry>>()
        // Builds a selection such as event_id IN (3,7,9), with commas placed only between ids.
        val builder = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
          builder.append((events[i] as StoredEvent).id)
          if (i < events.size - 1) {
            builder.append(',')
          }
        }
        builder.append(')')
        val cursor = db.query(
          "event_metadata", arrayOf("event_id", "name", "value"),
          builder.toString(), null, null, null, null
        )
        try {
          while (cursor.moveToNext()) {
            val eventId = cursor.getLong(0)
            var entries = metadataById[eventId]
            if (entries == null) {
              entries = HashSet()
              metadataById[eventId] = entries
            }
            entries.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
          }
        } finally {
          cursor.close()
        }
        // A list iterator lets each event be replaced in place, so the batch keeps its order, and
        // events without metadata rows are left unchanged.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
          val event = iterator.next() as StoredEvent
          val id = event.id
          if (!metadataById.containsKey(id)) {
            continue
          }
          val dataBuilder = event.data.toBuilder()
          for (entry in metadataById[id]!!) {
            dataBuilder.addMetadata(entry.name, entry.value)
          }
          // The replacement keeps the id and target and carries data rebuilt with all of that
          // event's metadata entries.
          iterator.set(StoredEvent(id, event.target, dataBuilder.build()))
        }
        events
      }
    }
  }

  /**
   * For every slot id in eventFlags, takes the matching EventTimeInfo from the dispatcher and
   * stores it in a SparseArray sized to the flag count, then hands the flags and times together to
   * the listener's onEvents for the player.
   */
  override fun onIterationFinished(listener: Any?, eventFlags: EventFlags) {
    val dispatcher = first as AnalyticsDispatcher
    val player = second as PlayerHandle
    val analyticsListener = listener as AnalyticsEventListener
    val eventTimes = dispatcher.eventTimes

    val events = AnalyticsEvents()
    events.flags = eventFlags

    val slots = eventFlags.flags
    val slotResponses = SparseArray<EventTimeInfo>(slots.size())
    for (i in 0 until slots.size()) {
      val slotId = eventFlags.flagAt(i)
      val eventTime = eventTimes[slotId] as EventTimeInfo
      slotResponses.append(slotId, eventTime)
    }
    events.eventTimes = slotResponses
    (analyticsListener as MetricsListener).onEvents(player, events)
  }

  /**
   * Kind 9 builds video track infos and marks which ones fit the viewport, and any other kind
   * builds text track infos carrying the language from second; both add one entry per format, in
   * group order.
   */
  override fun create(rendererIndex: Int, group: TrackGroupInfo, formatSupport: IntArray): TrackInfoList<*> {
    return when (kind) {
      9 -> {
        val parameters = first as TrackSelectionParams
        val mixedMimeTypeSupport = (second as IntArray)[rendererIndex]

        val targetWidth = parameters.viewportWidth
        val targetHeight = parameters.viewportHeight
        val orientationMayChange = parameters.viewportOrientationMayChange

        // When both viewport sizes are set, maxPixelCount becomes the smallest area of any format
        // that fills at least 98 percent of its viewport-fitted size; otherwise there is no limit.
        val maxPixelCount = if (targetWidth != Int.MAX_VALUE && targetHeight != Int.MAX_VALUE) {
          var minUnion = Int.MAX_VALUE

          for (i in 0 until group.length) {
            val format = group.formats[i]
            val frameWidth = format.s
            val frameHeight = format.t

            if (frameWidth > 0 && frameHeight > 0) {
              val maxWidth: Int
              val maxHeight: Int

              // Если ориентация может меняться, область просмотра поворачивается под кадр
              if (orientationMayChange && (frameWidth > frameHeight) != (targetWidth > targetHeight)) {
                maxHeight = targetWidth
                maxWidth = targetHeight
              } else {
                maxWidth = targetWidth
                maxHeight = targetHeight
              }

              val scaledWidth = frameWidth * maxHeight
              val scaledHeight = frameHeight * maxWidth

              // Fits the frame inside maxWidth by maxHeight, keeping its aspect ratio and rounding
              // up; for a 1920x1080 viewport and a 1280x720 frame both products are 1382400,
              // giving Point(1920, 1080).
              val scaledPointXY = if (scaledWidth >= scaledHeight) {
                Point(maxWidth, MathUtil.ceilDivide(scaledHeight, frameWidth))
              } else {
                Point(MathUtil.ceilDivide(scaledWidth, frameHeight), maxHeight)
              }

              val area = frameWidth * frameHeight
              // With that viewport, a 1920x1080 frame passes because 1920 >= 1881 and 1080 >=
              // 1058, setting minUnion to 2073600, while a 1280x720 frame fails the width test.
              if (frameWidth >= (scaledPointXY.x * 0.98f).toInt()
                && frameHeight >= (scaledPointXY.y * 0.98f).toInt()
                && area < minUnion
              ) {
                minUnion = area
              }
            }
          }
          // If no format qualifies, minUnion stays Int.MAX_VALUE and every track counts as within
          // constraints.
          minUnion
        } else {
          Int.MAX_VALUE
        }

        val list = FrozenList.builder()
        for (i in 0 until group.length) {
          val format = group.formats[i]

          val frameWidth = format.s
          val frameHeight = format.t
          val localPixelCount = if (frameWidth != -1 && frameHeight != -1) {
            frameWidth * frameHeight
          } else {
            -1
          }

          // With a 2073600 limit, a 1280x720 track passes, a 3840x2160 track does not, and a track
          // whose size is unknown (-1) also fails.
          val isWithinConstraints = (maxPixelCount == Int.MAX_VALUE
            || (localPixelCount != -1 && localPixelCount <= maxPixelCount))

          list.add(
            VideoTrackInfo(
              rendererIndex,
              group,
              i,
              parameters,
              formatSupport[i],
              mixedMimeTypeSupport,
              isWithinConstraints
            )
          )
        }
        list.build()
      }
      else -> {
        val parameters = first as TrackSelectionParams
        val language = second as String?
        val list = FrozenList.builder()
        for (i in 0 until group.length) {
          list.add(
            TextTrackInfo(
              rendererIndex,
              group,
              i,
              parameters,
              formatSupport[i],
              language
            )
          )
        }
        list.build()
      }
    }
  }

  @Throws(GeneralSecurityException::class)
  fun decrypt(source: KeySource): Any? {
    return (first as KeyBuilder).build(source.material(), (second as AccessToken).get())
  }

  /**
   * Each kind passes the captured pair and the finished task to a static helper of the first
   * value's class and returns that helper's result.
   */
  override fun then(task: AsyncResult): Any? {
    return when (kind) {
      4 -> ConfigFetchHandler.c(first as ConfigFetchHandler, second as Date, task)
      5 -> {
        @Suppress("UNCHECKED_CAST")
        ConfigFetchHandler.d(first as ConfigFetchHandler, second as HashMap<String, String>, task)
      }
      else -> ConfigRealtimeHttpClient.a(first as ConfigRealtimeHttpClient, second as AsyncResult, task)
    }
  }

  /**
   * Stores a pending format update on the listener, tagged with the session id of the event's
   * timeline and media period.
   */
  override fun invoke(listener: Any?) {
    val eventTime = first as EventTimeInfo
    val sessionInfo = second as SessionInfo
    val chart = listener as MetricsListener
    // Events without a media period return here, before any session lookup.
    val mediaPeriodId = eventTime.mediaPeriodId ?: return
    val format = sessionInfo.trackFormat as androidx.media3.common.b
    val selectionReason = sessionInfo.selectionReason
    val tracker = chart.sessionTracker
    val timeline = eventTime.timeline
    val sessionId = tracker.getSessionId(timeline, mediaPeriodId)
    val pending = PendingFormatUpdate(format, selectionReason, sessionId, 6)
    // Track types 0 and 2 both set the video slot, 1 sets audio and 3 sets text; any other type
    // changes none of them, although the session id has already been looked up.
    when (sessionInfo.trackType) {
      0, 2 -> chart.pendingVideoFormat = pending
      1 -> chart.pendingAudioFormat = pending
      3 -> chart.pendingTextFormat = pending
    }
  }

  override fun onClick() {
    val host = first as InAppHost
    val inApp = second as InAppType
    val inAppActionHandler = host.actionHandler
    val inAppId = inApp.inAppId
    val handler = inAppActionHandler as DefaultInAppActionHandler
    val sessionStore = handler.sessionStore as InAppSessionStore
    val inAppStore = sessionStore.inAppStore
    val value = SafeCall.runOrDefault("", InAppLookupLambda(inAppStore, inAppId, 1)) as String
    // Only a non-blank lookup result triggers the Inapp.Click analytics call.
    if (!value.isBlank()) {
      val context = sessionStore.context
      AnalyticsSender.sendOperation(context, "Inapp.Click", value)
    }
  }

  /**
   * Kind 11 and any other kind each pass the captured pair and the task to a static helper of the
   * first value's class.
   */
  override fun onComplete(task: AsyncResult) {
    when (kind) {
      11 -> EnhancedIntentService.b(first as EnhancedIntentService, second as Intent, task)
      else -> FlutterFirebaseMessagingPlugin.e(first as FlutterFirebaseMessagingPlugin, second as MethodChannel.Result, task)
    }
  }

  /**
   * Logs the send, then hands the JSON body as text to the success callback held in second.
   */
  override fun onResponse(response: Any?) {
    val logger = first as ExecutorService2
    @Suppress("UNCHECKED_CAST")
    val onSuccess = second as (String) -> Unit
    val json = response as JSONObject

    SdkLogger.log(logger, "Event from background successful sent")
    onSuccess(json.toString())
  }

  /**
   * Turns a channel reply into a Result for the handler in first: kinds 2 and 3 expect a
   * ProductCart, and any other kind expects a list.
   */
  override fun reply(message: Any?) {
    when (kind) {
      2, 3 -> {
        val billingCallback = first as ProductCartResultHandler
        val channelName = second as String?

        if (message is List<*>) {
          // A list with more than one element is read as an error code, message and details, in
          // that order.
          if (message.size > 1) {
            val errorCode = message[0] as String
            val errorMessage = message[1] as String
            val errorDetails = message[2] as String?
            val error = ChannelException(errorCode, errorMessage, errorDetails)
            billingCallback.invoke(Result.failure<ProductCart>(error))
          } else if (message[0] == null) {
            val error = ChannelException(
              "null-error",
              "Flutter api returned null value for non-null return value.",
              ""
            )
            billingCallback.invoke(Result.failure<ProductCart>(error))
          } else {
            val cart = message[0] as ProductCart
            billingCallback.invoke(Result.success(cart))
          }
        } else {
          // Any reply that is not a list, null included, becomes a channel-error naming the
          // channel from second.
          val error = ChannelException(
            "channel-error",
            "Unable to establish connection on channel: '${channelName}'.",
            ""
          )
          billingCallback.invoke(Result.failure<ProductCart>(error))
        }
      }
      else -> {
        // Follows the same decoding rules as above, but a successful value is passed on as a list.
        val itemsCallback = first as GoodsListResultHandler
        val channelName = second as String?

        if (message is List<*>) {
          if (message.size > 1) {
            val errorCode = message[0] as String
            val errorMessage = message[1] as String
            val errorDetails = message[2] as String?
            val error = ChannelException(errorCode, errorMessage, errorDetails)
            itemsCallback.invoke(Result.failure<List<*>>(error))
          } else if (message[0] == null) {
            val error = ChannelException(
              "null-error",
              "Flutter api returned null value for non-null return value.",
              ""
            )
            itemsCallback.invoke(Result.failure<List<*>>(error))
          } else {
            val items = message[0] as List<*>
            itemsCallback.invoke(Result.success(items))
          }
        } else {
          val error = ChannelException(
            "channel-error",
            "Unable to establish connection on channel: '${channelName}'.",
            ""
          )
          itemsCallback.invoke(Result.failure<List<*>>(error))
        }
      }
    }
  }

  /**
   * Passes the scope, the transaction from second and the listener from first to the listener
   * class's static helper.
   */
  override fun run(scope: IScope?) {
    return SentryGestureListener.a(scope, second as ITransaction, first as SentryGestureListener)
  }

  /**
   * Kind 0 clears the layout's back listener before unregistering the system back registration,
   * and any other kind removes the activity callback from the registry.
   */
  override fun unregister() {
    when (kind) {
      0 -> {
        val layout = first as BackAwareLayout
        val systemBackRegistration = second as Registration
        layout.setBackListener(null)
        systemBackRegistration.unregister()
      }
      else -> {
        val activity = first as Activity
        val callback = second as ActivityCallback
        ActivityCallbackRegistry.remove(activity, callback)
      }
    }
  }
}
