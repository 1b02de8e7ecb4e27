/*
 * Runs one of 29 deferred tasks, numbered 0–28 and chosen by kind, against a single payload
 * object; any other kind ends by answering the payload's result as not implemented. Many kinds
 * simply hand the payload to one of its methods, while others run whole routines inline:
 * recreating an activity through reflection, counting down completions, running a worker only
 * after its constraints are checked, and loading emoji font metadata. Each instance runs one fixed
 * task, so the constructors decide the behaviour: one pins kind 21 for a message, one pins kind 1
 * for a config snapshot, and the general one takes both values.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.installations.FirebaseInstallations;
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadInitializer;
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadJob;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.apache.tika.parser.external.ExternalParser;

public final class TaskRunnable4 implements Runnable {
	/**
	 * Holds the object the chosen task acts on; it must have the type that kind casts it to.
	 */
	public final Object payload;
	public final int kind;

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				Activity activity = (Activity) payload;
				// A finishing activity is left alone, since recreating it would be pointless.
				if (activity.isFinishing()) {
					return;
				}
				Handler handler = ActivityRecreation.handler;
				Method method = ActivityRecreation.relaunchMethod;
				int sdkInt = Build.VERSION.SDK_INT;
				// From SDK 28 the plain recreate call is used.
				if (sdkInt >= 28) {
					activity.recreate();
					return;
				}
				// The reflective path needs the relaunch method on SDK 26–27 and at least one
				// performStop method. For example, SDK 27 with no relaunch method goes straight to
				// plain recreate.
				if (((sdkInt != 26 && sdkInt != 27) || method != null)
						&& (ActivityRecreation.performStopFallbackMethod != null
						|| ActivityRecreation.performStopMethod != null)) {
					try {
						// Reads the activity's token and main thread reflectively; if either is
						// null, the code falls back to a plain recreate.
						Object token = ActivityRecreation.tokenField.get(activity);
						if (token != null) {
							Object activityThread = ActivityRecreation.mainThreadField.get(activity);
							if (activityThread != null) {
								Application application = activity.getApplication();
								// Registers lifecycle callbacks for this activity and posts a kind
								// 2 PendingRunnable with the token before the relaunch starts.
								LifecycleCallbacks callbacks = new LifecycleCallbacks(activity);
								application.registerActivityLifecycleCallbacks(callbacks);
								handler.post(new PendingRunnable(2, callbacks, token));
								try {
									// On SDK 26–27 the relaunch method is invoked directly with a
									// fixed argument list; other versions recreate normally.
									if (sdkInt == 26 || sdkInt == 27) {
										method.invoke(activityThread, token, null, null, 0,
											Boolean.FALSE, null, null,
											Boolean.FALSE, Boolean.FALSE);
									} else {
										activity.recreate();
									}
								} finally {
									// Posts a kind 3 PendingRunnable with the application and
									// callbacks whether or not the relaunch throws.
									handler.post(new PendingRunnable(3, application, callbacks));
								}
								return;
							}
						}
					} catch (Throwable ignored) {
					}
				}
				// Any failure on the reflective path is swallowed and ends here, so the activity
				// is still recreated.
				activity.recreate();
				return;
			}
			case 1: {
				ConfigSnapshot snapshot = (ConfigSnapshot) payload;
				snapshot.invoke();
				return;
			}
			case 2: {
				AndroidWebkitLibraryPigeonInstanceManager android = (AndroidWebkitLibraryPigeonInstanceManager) payload;
				AndroidWebkitLibraryPigeonInstanceManager.a(android);
				return;
			}
			case 3: {
				CountdownTracker counter = (CountdownTracker) payload;
				// Decrements under the tracker's lock and does nothing once the tracker is closed.
				synchronized (counter.lock) {
					if (!counter.closed) {
						long nextValue = counter.count - 1;
						counter.count = nextValue;
						// Reaching exactly 0 finishes the tracker, while dropping below 0 records
						// an IllegalStateException as its error. For example, a count of 1
						// finishes, and a count of 0 goes to -1 and records the error.
						if (nextValue <= 0) {
							if (nextValue < 0) {
								IllegalStateException exception = new IllegalStateException();
								synchronized (counter.lock) {
									counter.error = exception;
								}
							} else {
								counter.finish();
							}
						}
					}
				}
				return;
			}
			case 4: {
				com.yandex.varioqub.config.impl.g configTask = (com.yandex.varioqub.config.impl.g) payload;
				com.yandex.varioqub.config.impl.B.a(configTask);
				return;
			}
			case 5: {
				com.yandex.varioqub.config.impl.B config = (com.yandex.varioqub.config.impl.B) payload;
				com.yandex.varioqub.config.impl.B.a(config);
				return;
			}
			case 6: {
				BackgroundDownloadInitializer initializer = (BackgroundDownloadInitializer) payload;
				BackgroundDownloadJob.b(initializer);
				return;
			}
			case 7: {
				CarouselLayoutManager manager = (CarouselLayoutManager) payload;
				manager.requestLayout();
				return;
			}
			case 8: {
				ErrorReporter reporter = (ErrorReporter) payload;
				reporter.result.notImplemented();
				return;
			}
			case 9: {
				Refresher refresher = (Refresher) payload;
				refresher.refresh(true);
				return;
			}
			case 10: {
				Notifier notifier = (Notifier) payload;
				Checks.checkParameterIsNotNull(notifier, "this$0");
				Runnable runnable = notifier.pending;
				if (runnable != null) {
					runnable.run();
					// The pending runnable is cleared only after it returns, so it runs at most
					// once per successful call.
					notifier.pending = null;
				}
				return;
			}
			case 11: {
				Dispatcher dispatcher = (Dispatcher) payload;
				Dispatcher.run(dispatcher);
				return;
			}
			case 12: {
				PendingCounter counter = (PendingCounter) payload;
				int current = counter.count;
				int i = current - 1;
				counter.count = i;
				// Like kind 3 but with no lock: 0 completes the completion, and a negative count
				// throws with the count as its message, such as "-1".
				if (i <= 0) {
					if (i < 0) {
						String message = String.valueOf(counter.count);
						throw new IllegalStateException(message);
					}
					counter.completion.complete();
				}
				return;
			}
			case 13: {
				SensorStreamHandler handler = (SensorStreamHandler) payload;
				final EventChannel.EventSink sink = handler.sink;
				// The holder's context must be a ConnectivityManager; the active network's
				// capabilities are sent to the event sink as a map.
				ConnectivityManager cm = (ConnectivityManager) handler.holder.context;
				NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
				sink.success(ApplicationHolder.toMap(capabilities));
				return;
			}
			case 14: {
				ConstraintTrackingWorker worker = (ConstraintTrackingWorker) payload;
				// A future already holding FailureResult means the wrapper was stopped, so no
				// delegate is started.
				boolean cancelled = worker.d.value instanceof FailureResult;
				if (cancelled) {
					return;
				}
				final String str = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME";
				// Reads the delegate worker's class name from the input data; a missing or empty
				// name fails the work.
				String nameKey = worker.getInputData().getString(str);
				WorkLogger logger = WorkLogger.get();
				Checks.checkExpressionValue(logger, "get()");
				if (nameKey == null || nameKey.length() == 0) {
					logger.error(WorkerTags.TAG, "No worker to delegate to.");
					SettableResult future = worker.d;
					Checks.checkExpressionValue(future, "future");
					future.set(new WorkFailure());
					return;
				}
				// Keeps the created delegate in e so the catch block and later callbacks use the
				// same instance; a null result fails the work.
				WorkerDelegate created = worker.getWorkerFactory().createWorker(worker.getApplicationContext(), nameKey, worker.a);
				worker.e = created;
				if (created == null) {
					logger.debug(WorkerTags.TAG, "No worker to delegate to.");
					SettableResult future = worker.d;
					Checks.checkExpressionValue(future, "future");
					future.set(new WorkFailure());
					return;
				}
				WorkRuntime workManagerImpl = WorkRuntime.getInstance(worker.getApplicationContext());
				WorkSpecStore workSpecDao = workManagerImpl.database.workSpecDao();
				String uid = worker.getId().toString();
				Checks.checkExpressionValue(uid, "id.toString()");
				// Without a stored WorkSpec for this worker's id, constraints cannot be checked,
				// so the work fails.
				WorkSpec it = workSpecDao.getWorkSpec(uid);
				if (it == null) {
					SettableResult future = worker.d;
					Checks.checkExpressionValue(future, "future");
					String tag = WorkerTags.TAG;
					future.set(new WorkFailure());
					return;
				}
				Object trackerLock = ConstraintsTracker.lock;
				TrackerSet trackers = workManagerImpl.trackers;
				Checks.checkExpressionValue(trackers, "workManagerImpl.trackers");
				// Tracks constraints for just this one spec, with the worker acting as the
				// tracker's callback.
				ConstraintsTracker workConstraintsTracker = new ConstraintsTracker(trackers, worker);
				Iterable specs = (Iterable) ListFactory.listOf(it);
				workConstraintsTracker.replace(specs);
				String id = worker.getId().toString();
				Checks.checkExpressionValue(id, "id.toString()");
				// Unmet constraints give a retry result rather than a failure, so the work is run
				// again later.
				boolean areAllConstraintsMet = workConstraintsTracker.areAllConstraintsMet(id);
				if (!areAllConstraintsMet) {
					String tag = WorkerTags.TAG;
					logger.debug(tag, "Constraints not met for delegate " + nameKey + ". Requesting retry.");
					SettableResult future = worker.d;
					Checks.checkExpressionValue(future, "future");
					future.set(new WorkRetry());
					return;
				}
				String tag = WorkerTags.TAG;
				logger.debug(tag, "Constraints met for delegate " + nameKey);
				try {
					WorkerDelegate delegate = worker.e;
					Checks.checkNotNull(delegate);
					ListenableResult innerFuture = delegate.startWork();
					Checks.checkExpressionValue(innerFuture, "delegate!!.startWork()");
					CallbackRunnable listener = new CallbackRunnable(10, worker, innerFuture);
					Executor executor = worker.getBackgroundExecutor();
					// The delegate's result is forwarded through a kind 10 CallbackRunnable on the
					// background executor.
					innerFuture.addListener(listener, executor);
					return;
				} catch (Throwable t) {
					String failureTag = WorkerTags.TAG;
					StringBuilder sb = new StringBuilder();
					sb.append("Delegated worker ");
					sb.append(nameKey);
					sb.append(" threw exception in startWork.");
					String message = sb.toString();
					// Logs at debug only when the minimum level is at or below 3, Android's DEBUG
					// level.
					if (logger.minLevel <= 3) {
						int dbg = Log.d(failureTag, message, t);
					}
					Object obj = worker.b;
					// Under the worker's lock, a set constraints-unmet flag turns a startWork
					// exception into a retry, and otherwise into a failure.
					synchronized (obj) {
						boolean areConstraintsUnmet = worker.c;
						if (areConstraintsUnmet) {
							logger.debug(failureTag, "Constraints were unmet, Retrying.");
							SettableResult future = worker.d;
							Checks.checkExpressionValue(future, "future");
							future.set(new WorkRetry());
						} else {
							SettableResult future = worker.d;
							Checks.checkExpressionValue(future, "future");
							future.set(new WorkFailure());
						}
						return;
					}
				}
			}
			case 15: {
				CoroutineWorker worker = (CoroutineWorker) payload;
				// Cancels the coroutine job only when the worker's future holds FailureResult.
				boolean cancelled = worker.b.value instanceof FailureResult;
				if (cancelled) {
					worker.a.cancel(null);
				}
				return;
			}
			case 16: {
				PendingTaskQueue queue = (PendingTaskQueue) payload;
				ArrayList pendingTasks = queue.tasks;
				// Runs queued tasks from the head, one at a time, and stops once the queue is
				// empty or a task sets current.
				while (!pendingTasks.isEmpty() && queue.current == null) {
					PendingTask task = (PendingTask) pendingTasks.get(0);
					task.action.run();
					// The task is removed only after its action returns, so a throwing action
					// stays at the head.
					pendingTasks.remove(0);
				}
				return;
			}
			case 17: {
				Session playerSession = (Session) payload;
				// Dispatches event 1028 with an EventTask of kind 24 against the current state,
				// then flushes the listeners.
				playerSession.dispatch(playerSession.currentState(), 1028, new EventTask(24));
				playerSession.listeners.flush();
				return;
			}
			case 18: {
				PlaybackTimer timer = (PlaybackTimer) payload;
				long value = timer.elapsed;
				long endTime = 5 * 60000;
				// Once elapsed reaches 300000 (5 × 60000) the viewport is marked dirty and the
				// count restarts at 0; 299999 leaves both unchanged.
				boolean longerThanEnd = value >= endTime;
				if (longerThanEnd) {
					ViewPort viewPort = (ViewPort) timer.host.target;
					viewPort.dirty = true;
					timer.elapsed = 0;
				}
				return;
			}
			case 19: {
				ArrayList actions = (ArrayList) payload;
				ActionRunner.runAll(4, actions);
				return;
			}
			case 20: {
				Popup popup = (Popup) payload;
				boolean showing = popup.textView.isPopupShowing();
				// The callback runs while popupShowing still holds the previous state, and the new
				// state is stored afterwards.
				popup.onPopupStateChanged(showing);
				popup.popupShowing = showing;
				return;
			}
			case 21: {
				PendingMessage message = (PendingMessage) payload;
				try {
					synchronized (message) {
					}
					try {
						message.target.handleMessage(message.type, message.content);
					} finally {
						// Marks the message processed even if the handler throws.
						message.markProcessed(true);
					}
				} catch (DeliveryException ex) {
					// A DeliveryException is logged and rethrown wrapped in a RuntimeException.
					Logs.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", ex);
					throw new RuntimeException(ex);
				}
				return;
			}
			case 22: {
				InputStream stream = (InputStream) payload;
				ExternalParser.a(stream);
				return;
			}
			case 23: {
				final FirebaseInstallations installations = (FirebaseInstallations) payload;
				FirebaseInstallations.d(installations);
				return;
			}
			case 24: {
				MethodChannel.Result result = (MethodChannel.Result) payload;
				result.notImplemented();
				return;
			}
			case 25: {
				buildEmojiRepo();
				return;
			}
			case 26: {
				WrapperHolder wrapperHolder = (WrapperHolder) payload;
				wrapperHolder.finishBuild();
				return;
			}
			case 27: {
				ActivityState state = (ActivityState) payload;
				Checks.checkParameterIsNotNull(state, "this$0");
				Listener listener = state.listener;
				if (listener != null) {
					listener.onClose();
				}
				return;
			}
			case 28: {
				ConfigSnapshot config = (ConfigSnapshot) payload;
				config.invoke();
				return;
			}
		}
		// Reached for any kind outside 0–28: the payload must be a ResultHolder, whose result is
		// answered as not implemented.
		ResultHolder holder = (ResultHolder) payload;
		holder.result.notImplemented();
		return;
	}

	/**
	 * The owner argument is ignored; only the message is kept.
	 */
	public TaskRunnable4(Owner owner, PendingMessage message) {
		this.kind = 21;
		this.payload = message;
	}

	/**
	 * Pins kind 1, whose task invokes the snapshot.
	 */
	public TaskRunnable4(final ConfigSnapshot runnable) {
		kind = 1;
		payload = (LambdaBase) runnable;
	}

	public TaskRunnable4(Object payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	/**
	 * Loads the emoji font and its metadata, then reports the result to the loader's listener. The
	 * work is skipped if no listener is set, checked under the loader's lock. Every exit after the
	 * fetch releases the loader.
	 */
	private final void buildEmojiRepo() {
		FontRequestLoader loader = (FontRequestLoader) this.payload;
		synchronized (loader.lock) {
			if (loader.listener == null) {
				return;
			}
		}
		try {
			FontInfo fetchFonts = loader.fetch();
			int resultCode = fetchFonts.resultCode;
			if (resultCode == 2) {
				synchronized (loader.lock) {
				}
			}
			// Any non-zero fetch result aborts; for example, code 1 raises "fetchFonts result is
			// not OK. (1)", which reaches onFailed through the outer catch.
			if (resultCode != 0) {
				throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
			}
			ExecutionGroup metadataRepo;
			try {
				int traceLevel = TraceSupport.level;
				// Each Trace.beginSection is paired with an endSection on both the normal and the
				// throwing path, so trace sections stay balanced.
				Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
				FontProviderHelper helper = loader.fontProviderHelper;
				Context context = loader.context;
				helper.getClass();
				FontInfo[] fontInfoArr = {fetchFonts};
				TypefaceFactory factory = TypefaceCompatHolder.IMPL;
				Trace.beginSection(CoroutineUtils.trace("TypefaceCompat.createFromFontInfo"));
				Typeface createFromFontInfo;
				try {
					createFromFontInfo = TypefaceCompatHolder.IMPL.createFromFontInfo(context, fontInfoArr, 0);
				} catch (Throwable th) {
					Trace.endSection();
					throw th;
				}
				Trace.endSection();
				// Both the mapped font file and the typeface are needed to build the metadata
				// repo; either being null fails the load.
				MappedByteBuffer openFile = TaskQueue.openFile(loader.context, fetchFonts.fileUri);
				if (openFile == null || createFromFontInfo == null) {
					throw new RuntimeException("Unable to open file.");
				}
				try {
					Trace.beginSection("EmojiCompat.MetadataRepo.create");
					// Pairs the typeface with the metadata read from the mapped file.
					metadataRepo = new ExecutionGroup(createFromFontInfo, MetadataReader.read(openFile));
				} catch (Throwable th) {
					int failedTraceLevel = TraceSupport.level;
					Trace.endSection();
					throw th;
				}
				Trace.endSection();
			} catch (Throwable th) {
				int failedTraceLevel = TraceSupport.level;
				Trace.endSection();
				throw th;
			}
			Trace.endSection();
			// The listener is read again under the lock, because it may have been cleared while
			// the fonts loaded; a cleared listener gets no callback.
			synchronized (loader.lock) {
				LoaderCallback listener = loader.listener;
				if (listener != null) {
					listener.onLoaded(metadataRepo);
				}
			}
			loader.release();
		} catch (Throwable error) {
			// Every failure, including a bad result code or a missing file, goes to onFailed if a
			// listener is still set, and the loader is then released.
			synchronized (loader.lock) {
				LoaderCallback listener = loader.listener;
				if (listener != null) {
					listener.onFailed(error);
				}
			}
			loader.release();
		}
	}
}
