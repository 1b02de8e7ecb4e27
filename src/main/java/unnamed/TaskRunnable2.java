/*
 * Packs many small deferred actions into one Runnable: the kind number picks the action, and the
 * target and argument carry its inputs. Each case casts them to the types it expects, so the
 * creator must pass matching objects or run fails with a ClassCastException. Most kinds make one
 * call, such as completing a Flutter method result, finishing a scheduled job, updating player
 * state or forwarding values to an SDK method. The largest kind parses one RTSP message given as
 * its lines. It either advances the session on a response or answers a request from the server
 * with a 405 reply.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.SparseArray;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.messaging.ImageDownload;

import io.appmetrica.analytics.plugins.PluginErrorDetails;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;
import io.sentry.Breadcrumb;
import io.sentry.ILogger;
import io.sentry.SpanContext;
import io.sentry.android.core.anr.AnrProfileManager;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.protocol.User;

import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run: 0 through 28 each have their own case, and any other value runs
     * the default case.
     */
    public final int kind;
    /**
     * Receiver of the chosen action, cast to the type that kind expects when run.
     */
    public final Object target;
    /**
     * Second input of the action; for kind 15 it is the executor whose next task is scheduled.
     */
    public final Object argument;

    public TaskRunnable2(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Sets the same three fields as the other constructor, with the kind given first.
     */
    public TaskRunnable2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Completes the holder's pending result successfully, with the argument as its value.
            case 0:
                ErrorChannelHolder errorChannelHolder = (ErrorChannelHolder) this.target;
                Object obj = this.argument;
                errorChannelHolder.result.success(obj);
                return;
            // Finds the tracked entry stored under the request's URI in the wrapper's store and
            // marks it done.
            case 1:
                ProtoHolder protoHolder = (ProtoHolder) this.target;
                MediaRequest mediaRequest = (MediaRequest) this.argument;
                WrapperHolder wrapperHolder = protoHolder.holder;
                Uri uri = mediaRequest.uri;
                ((TrackedItem) ((IWrapper) wrapperHolder.target).store.entries.get(uri)).setDone(true);
                return;
            // Kinds 2 and 3 hand their two values to static methods of the Firebase image download
            // and of the web view JavaScript channel.
            case 2:
                ImageDownload.a((ImageDownload) this.target, (CompletionSource) this.argument);
                return;
            case 3:
                JavaScriptChannel.a((JavaScriptChannel) this.target, (String) this.argument);
                return;
            // Tells the job scheduler the job is finished; false means no reschedule is requested.
            case 4:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int i = JobInfoSchedulerService.a;
                jobService.jobFinished(jobParameters, false);
                return;
            case 5:
                io.appmetrica.analytics.impl.L0.a((io.appmetrica.analytics.impl.L0) this.target, (PluginErrorDetails) this.argument);
                return;
            // Same as kind 0, for the wrapper's result.
            case 6:
                ErrorChannelWrapper errorChannelWrapper = (ErrorChannelWrapper) this.target;
                Object obj2 = this.argument;
                errorChannelWrapper.result.success(obj2);
                return;
            // Sends the string to the other side of the Flutter channel as onInAppDismissed. If
            // the channel was never set, the checks helper reports the uninitialized property
            // named channel.
            case 7:
                InAppClickSender inAppClickSender = (InAppClickSender) this.target;
                String str = (String) this.argument;
                MethodChannel methodChannel = inAppClickSender.channel;
                if (methodChannel != null) {
                    methodChannel.invokeMethod("onInAppDismissed", str);
                    return;
                } else {
                    Checks.throwUninitializedPropertyAccess("channel");
                    throw null;
                }
            // Reads the supplier's value when the task runs, not when it was created, and hands it
            // to the consumer.
            case 8:
                ValueSupplier valueSupplier = (ValueSupplier) this.target;
                ((ValueConsumer) this.argument).accept(valueSupplier.getValue());
                return;
            case 9:
                ((ExecutionListener) this.target).onExecuted((WorkId) this.argument, false);
                return;
            // Applies newly known seek information to a progressive media period.
            case 10:
                ProgressivePeriod period = (ProgressivePeriod) this.target;
                SeekInfo seekInfo = (SeekInfo) this.argument;
                // With metadata headers present, the stored seek info is replaced by an unseekable
                // one of duration Long.MIN_VALUE + 1. The duration below is still taken from the
                // incoming seek info.
                period.seekInfo = period.metadataHeaders == null ? seekInfo : new UnseekableInfo(-9223372036854775807L);
                period.durationUs = seekInfo.getDurationUs();
                // Live means the length is unknown and the duration equals Long.MIN_VALUE + 1;
                // live sets data type 7, otherwise 1. For example, a known length always gives
                // data type 1.
                boolean z = !period.lengthKnown && seekInfo.getDurationUs() == -9223372036854775807L;
                period.live = z;
                period.dataType = z ? 7 : 1;
                // A prepared period tells its listener about the refreshed duration, seekability
                // and liveness; an unprepared one tries to finish preparing instead.
                if (period.prepared) {
                    period.listener.onSourceInfoRefreshed(period.durationUs, seekInfo.isSeekable(), period.live);
                    return;
                } else {
                    period.maybeFinishPrepare();
                    return;
                }
            case 11:
                ((Checks) this.target).onFontLoaded((Typeface) this.argument);
                return;
            // Handles one RTSP message given as its lines: a start line, header lines, an empty
            // line, then body lines.
            case 12:
                RtspResponseHandler responseHandler = (RtspResponseHandler) this.target;
                List vl = (FrozenList) this.argument;
                EmptyHeaderMap emptyHeaders = EmptyHeaderMap.INSTANCE;
                final RtspSession session = (RtspSession) responseHandler.state;
                session.getClass();
                MessageSender sender = session.messageSender;
                SparseArray pending = session.pendingRequests;
                Pattern pattern = RtspMessages.statusLinePattern;
                // The start line decides the direction: a status line is a response to one of the
                // session's requests, otherwise it must be a request line from the server.
                Matcher matcher = pattern.matcher((CharSequence) vl.get(0));
                if (matcher.matches()) {
                    // Matches the status line again into a fresh matcher; group 1 holds the
                    // numeric status code.
                    Matcher statusMatcher = pattern.matcher((CharSequence) vl.get(0));
                    Preconditions3.checkArgument(statusMatcher.matches());
                    String statusText = statusMatcher.group(1);
                    statusText.getClass();
                    int statusCode = Integer.parseInt(statusText);
                    // Headers run from index 1 up to the first empty line, which must exist and
                    // not be the start line; the remaining lines are joined into the body. For
                    // example, ["RTSP/1.0 200 OK", "CSeq: 3", "", "v=0"] gives blank index 2, one
                    // header line and body "v=0".
                    int blankIndex = vl.indexOf("");
                    Preconditions3.checkArgument(blankIndex > 0);
                    List headerLines = vl.subList(1, blankIndex);
                    HeadersBuilder headersBuilder = new HeadersBuilder(20);
                    headersBuilder.addAll(headerLines);
                    final MessageHeaders headers = new MessageHeaders(headersBuilder);
                    KeyUriValue joiner = new KeyUriValue(RtspMessages.lineSeparator, 18);
                    String body = joiner.join((List) vl.subList(blankIndex + 1, vl.size()));
                    // CSeq links the response to the pending request sent with that number. A
                    // missing or non-numeric value throws here, outside the try blocks below, so
                    // it escapes run instead of becoming a session error.
                    String cSeq = headers.get("CSeq");
                    cSeq.getClass();
                    int sequence = Integer.parseInt(cSeq);
                    HeadersBuilder sessionListener = session.sessionListener;
                    // A response with no pending request of that number is ignored; a matched
                    // request is removed before its response is handled.
                    PendingRequest request = (PendingRequest) pending.get(sequence);
                    if (request != null) {
                        pending.remove(sequence);
                        int method = request.method;
                        try {
                            try {
                                // Only status 200 runs a method-specific step. Method numbers
                                // listed without a step just complete, and an unlisted method
                                // number throws IllegalStateException.
                                switch (statusCode) {
                                    case 200:
                                        switch (method) {
                                            case 1:
                                            case 3:
                                            case 7:
                                            case 8:
                                            case 9:
                                            case 11:
                                            case 12:
                                                break;
                                            case 2:
                                                // Method 2's reply body is parsed as SDP and passed
                                                // on together with its headers.
                                                responseHandler.handleDescription(new ValueBundle(9, headers, SdpParser.parse(body)));
                                                break;
                                            case 4:
                                                // Without a keep-alive yet, DESCRIBE (method 2) is
                                                // sent next, unless the Public list is non-empty and
                                                // lacks it, which is reported as an error. An empty
                                                // list still sends it.
                                                FrozenList publicMethods = FrozenList.copyOf(RtspMessages.parsePublicMethods(headers.get("Public")));
                                                if (session.keepAlive != null) {
                                                    break;
                                                } else if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                                    sessionListener.reportError("DESCRIBE not supported.", null);
                                                    break;
                                                } else {
                                                    sender.send(sender.buildRequest(2, session.sessionId, emptyHeaders, session.uri));
                                                    break;
                                                }
                                            case 5:
                                                responseHandler.resume();
                                                break;
                                            case 6:
                                                // An absent Range header uses the default range. An
                                                // RTP-Info header that fails to parse counts as
                                                // empty instead of failing the response.
                                                String rangeHeader = headers.get("Range");
                                                final RangeInfo range = rangeHeader == null ? RangeInfo.DEFAULT : RangeInfo.parse(rangeHeader);
                                                ArrayFrozenList rtpInfo;
                                                String rtpInfoHeader = headers.get("RTP-Info");
                                                if (rtpInfoHeader == null) {
                                                    rtpInfo = ArrayFrozenList.EMPTY;
                                                } else {
                                                    try {
                                                        rtpInfo = RtpInfoParser.parse(session.uri, rtpInfoHeader);
                                                    } catch (ParsingException unused) {
                                                        rtpInfo = ArrayFrozenList.EMPTY;
                                                    }
                                                }
                                                final FrozenList rtpInfoList = FrozenList.copyOf(rtpInfo);
                                                int sessionState = session.state;
                                                // Playback can start only from state 1 or 2, and it
                                                // leaves the session in state 2.
                                                Preconditions3.checkState(sessionState == 1 || sessionState == 2);
                                                session.state = 2;
                                                // The keep-alive is created once per session and
                                                // fires every half timeout; for example, a timeoutMs
                                                // of 60000 gives 30000, and 45001 gives 22500 by
                                                // integer division. The scheduled flag prevents
                                                // posting the same task twice.
                                                if (session.keepAlive == null) {
                                                    long timeout = session.timeoutMs;
                                                    long interval = timeout / 2;
                                                    final KeepAliveTask keepAlive = new KeepAliveTask(session, interval);
                                                    session.keepAlive = keepAlive;
                                                    if (!keepAlive.scheduled) {
                                                        keepAlive.scheduled = true;
                                                        keepAlive.handler.postDelayed(keepAlive, interval);
                                                    }
                                                }
                                                // Resets the pending seek to Long.MIN_VALUE + 1,
                                                // then reports the range start in milliseconds along
                                                // with the RTP info.
                                                session.pendingSeekUs = -9223372036854775807L;
                                                session.playbackListener.onPlaybackStarted(AndroidVersion.usToMs(range.startTimeUs), rtpInfoList);
                                                break;
                                            case 10:
                                                // Session and Transport headers are both required; a
                                                // missing one throws a ParsingException that the
                                                // outer catch turns into a session failure.
                                                String sessionValue = headers.get("Session");
                                                String transport = headers.get("Transport");
                                                if (sessionValue == null || transport == null) {
                                                    throw ParsingException.createMalformed("Missing mandatory session or transport header", null);
                                                }
                                                // Stores the parsed session id and timeout, moves
                                                // the session to state 1, then sets up the next
                                                // track.
                                                SessionHeader sessionHeader = RtspMessages.parseSessionHeader(sessionValue);
                                                Preconditions3.checkState(session.state != -1);
                                                session.state = 1;
                                                session.sessionId = (String) sessionHeader.sessionId;
                                                session.timeoutMs = sessionHeader.timeoutMs;
                                                session.setupNextTrack();
                                                break;
                                            default:
                                                throw new IllegalStateException();
                                        }
                                        break;
                                    // A redirect sets state 0 unless the state is -1. It then
                                    // re-sends DESCRIBE to the new location, with the user info
                                    // split off into credentials; a missing Location is reported
                                    // as an error.
                                    case 301:
                                    case 302:
                                        if (session.state != -1) {
                                            session.state = 0;
                                        }
                                        final String location = headers.get("Location");
                                        if (location == null) {
                                            sessionListener.reportError("Redirection without new location.", null);
                                            break;
                                        } else {
                                            Uri redirectUri = Uri.parse(location);
                                            session.uri = RtspMessages.removeUserInfo(redirectUri);
                                            session.credentials = RtspMessages.parseUserInfo(redirectUri);
                                            sender.send(sender.buildRequest(2, session.sessionId, emptyHeaders, session.uri));
                                            break;
                                        }
                                    case 401:
                                        // Authentication is retried at most once: with no
                                        // credentials, or after one attempt, a 401 fails the
                                        // session with the method name and code.
                                        if (session.credentials == null || session.authAttempted) {
                                            RtspSession.dispatchError(session, new RtspFailureException(RtspMessages.methodName(method) + " " + statusCode));
                                            break;
                                        } else {
                                            FrozenList authHeaders = headers.values.get(MessageHeaders.normalizeName("WWW-Authenticate"));
                                            if (!authHeaders.isEmpty()) {
                                                // Take the first challenge, or stop at the first one with scheme 2
                                                for (int index = 0; index < authHeaders.size(); index++) {
                                                    session.authInfo = RtspMessages.parseAuthHeader((String) authHeaders.get(index));
                                                    if (session.authInfo.scheme == 2) {
                                                        break;
                                                    }
                                                }
                                                // Re-sends the last request after storing the
                                                // challenge; the flag set here makes a second 401
                                                // fail.
                                                sender.retryLast();
                                                session.authAttempted = true;
                                                break;
                                            } else {
                                                throw ParsingException.createMalformed("Missing WWW-Authenticate header in a 401 response.", null);
                                            }
                                        }
                                    case 461:
                                        // A 461 for method 10 whose sent Transport header lacks
                                        // TCP becomes an unsupported-transport error; any other
                                        // 461 becomes a plain failure.
                                        String failure = RtspMessages.methodName(method) + " " + statusCode;
                                        String requestTransport = request.headers.get("Transport");
                                        requestTransport.getClass();
                                        RtspSession.dispatchError(session, (method == 10 && !requestTransport.contains("TCP")) ? new UnsupportedTransportException(failure) : new RtspFailureException(failure));
                                        break;
                                    default:
                                        // Any other status fails the session with a message of the
                                        // method name and code, such as the name followed by 404.
                                        RtspSession.dispatchError(session, new RtspFailureException(RtspMessages.methodName(method) + " " + statusCode));
                                        break;
                                }
                            } catch (IllegalArgumentException e) {
                                RtspSession.dispatchError(session, new RtspFailureException(e));
                            }
                        } catch (ParsingException e2) {
                            RtspSession.dispatchError(session, new RtspFailureException(e2));
                        }
                    }
                    return;
                } else {
                    // Otherwise the start line must match the request pattern. Its method and URI
                    // are parsed, then headers, body and CSeq are split out as for responses.
                    Matcher requestMatcher = RtspMessages.requestLinePattern.matcher((CharSequence) vl.get(0));
                    Preconditions3.checkArgument(requestMatcher.matches());
                    String methodText = requestMatcher.group(1);
                    methodText.getClass();
                    RtspMessages.parseMethod(methodText);
                    String uriText = requestMatcher.group(2);
                    uriText.getClass();
                    Uri.parse(uriText);
                    int requestBlankIndex = vl.indexOf("");
                    Preconditions3.checkArgument(requestBlankIndex > 0);
                    List requestHeaderLines = vl.subList(1, requestBlankIndex);
                    HeadersBuilder requestHeadersBuilder = new HeadersBuilder(20);
                    requestHeadersBuilder.addAll(requestHeaderLines);
                    MessageHeaders requestHeaders = new MessageHeaders(requestHeadersBuilder);
                    new KeyUriValue(RtspMessages.lineSeparator, 18).join((List) vl.subList(requestBlankIndex + 1, vl.size()));
                    String requestCSeq = requestHeaders.get("CSeq");
                    requestCSeq.getClass();
                    final int requestSequence = Integer.parseInt(requestCSeq);
                    RtspSession owner = (RtspSession) sender.data;
                    // Whatever the server asked, the reply is 405 with the request's CSeq, the
                    // session's user agent and id, and an empty body.
                    final HeadersBuilder responseHeadersBuilder = new HeadersBuilder(owner.userAgent, owner.sessionId, requestSequence);
                    final MessageHeaders responseMessageHeaders = new MessageHeaders(responseHeadersBuilder);
                    MessageSender response = new MessageSender(405, responseMessageHeaders, "");
                    MessageHeaders responseHeaders = (MessageHeaders) response.headers;
                    final int responseCode = response.number;
                    Preconditions3.checkArgument(responseHeaders.get("CSeq") != null);
                    ArrayListBuilder lines = new ArrayListBuilder(4);
                    // Maps the reply code to its reason phrase; a code not listed throws
                    // IllegalArgumentException.
                    if (responseCode == 200) {
                        str = "OK";
                    } else if (responseCode == 461) {
                        str = "Unsupported Transport";
                    } else if (responseCode == 500) {
                        str = "Internal Server Error";
                    } else if (responseCode == 505) {
                        str = "RTSP Version Not Supported";
                    } else if (responseCode == 301) {
                        str = "Move Permanently";
                    } else if (responseCode == 302) {
                        str = "Move Temporarily";
                    } else if (responseCode == 400) {
                        str = "Bad Request";
                    } else if (responseCode == 401) {
                        str = "Unauthorized";
                    } else if (responseCode == 404) {
                        str = "Not Found";
                    } else if (responseCode == 405) {
                        str = "Method Not Allowed";
                    } else if (responseCode == 454) {
                        str = "Session Not Found";
                    } else if (responseCode == 455) {
                        str = "Method Not Valid In This State";
                    } else if (responseCode == 456) {
                        str = "Header Field Not Valid";
                    } else {
                        if (responseCode != 457) {
                            throw new IllegalArgumentException();
                        }
                        str = "Invalid Range";
                    }
                    int sdkInt = AndroidVersion.sdkInt;
                    Locale locale = Locale.US;
                    // Builds the reply as the status line, one "name: value" line per header
                    // value, an empty line and the body. For example, code 405 gives the start
                    // line "RTSP/1.0 405 Method Not Allowed".
                    lines.add("RTSP/1.0 " + responseCode + " " + str);
                    HeaderMultimap headerMap = responseHeaders.values;
                    Iterator keyIterator = headerMap.map.keySet().keyIterator();
                    while (keyIterator.hasNext()) {
                        String next = (String) keyIterator.next();
                        FrozenList values = headerMap.get(next);
                        for (int i10 = 0; i10 < values.size(); i10++) {
                            lines.add(String.format(Locale.US, "%s: %s", next, values.get(i10)));
                        }
                    }
                    lines.add("");
                    lines.add((String) response.data);
                    final ArrayFrozenList message = lines.build();
                    owner.messageChannel.send(message);
                    // Raises the sender's number to at least the server's CSeq plus one; for
                    // example, 5 with a request CSeq of 7 becomes 8.
                    sender.number = Math.max(sender.number, requestSequence + 1);
                    return;
                }
            // Writes the bytes to the writer's output; any exception from the write is caught and
            // dropped, so a failed write goes unreported.
            case 13:
                StreamWriter streamWriter = (StreamWriter) this.target;
                byte[] bytes = (byte[]) this.argument;
                streamWriter.getClass();
                try {
                    ((OutputStream) streamWriter.output).write(bytes);
                    return;
                } catch (Exception unused2) {
                    return;
                }
            // Sends the error JSON as a string to the notifyError method; with no channel set,
            // nothing is sent.
            case 14:
                ErrorNotifier errorNotifier = (ErrorNotifier) this.target;
                JSONObject errorJson = (JSONObject) this.argument;
                MethodChannel methodChannel2 = errorNotifier.channel;
                if (methodChannel2 != null) {
                    methodChannel2.invokeMethod("notifyError", errorJson.toString());
                    return;
                }
                return;
            // Runs the queued command, and the finally block schedules the executor's next task
            // even if the command throws, so one failure does not stop the queue.
            case 15:
                final Runnable runnable = (Runnable) this.target;
                final SequentialExecutor executor = (SequentialExecutor) this.argument;
                Checks.checkNotNullParameter(runnable, "$command");
                Checks.checkNotNullParameter(executor, "this$0");
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            case 16:
                UserMetadata.b((UserMetadata) this.target, (List) this.argument);
                return;
            // Stores the new video size on the player, then sends event 25 with it to the player's
            // listeners.
            case 17:
                ValueBundle videoSizeBundle = (ValueBundle) this.target;
                VideoSizeInfo videoSize = (VideoSizeInfo) this.argument;
                ComponentListener videoSizeListener = (ComponentListener) videoSizeBundle.payload;
                int sdkInt1 = AndroidVersion.sdkInt;
                PlayerImpl videoSizePlayer = videoSizeListener.player;
                videoSizePlayer.videoSize = videoSize;
                videoSizePlayer.listeners.sendEvent(25, new VideoSizeChangedEvent(videoSize));
                return;
            // Keeps the new video format on the player and sends analytics event 1017 at the
            // current event time.
            case 18:
                ValueBundle formatBundle = (ValueBundle) this.target;
                androidx.media3.common.b format = (androidx.media3.common.b) this.argument;
                ComponentListener formatListener = (ComponentListener) formatBundle.payload;
                int sdkInt2 = AndroidVersion.sdkInt;
                PlayerImpl formatPlayer = formatListener.player;
                formatPlayer.videoFormat = format;
                AnalyticsDispatcher analytics = formatPlayer.analytics;
                analytics.sendEvent(analytics.currentEventTime(), 1017, new IndexedEvent(13));
                return;
            // Reports the decoder counters for the currently playing period as analytics event
            // 1020, then clears the player's video format.
            case 19:
                ValueBundle disabledBundle = (ValueBundle) this.target;
                DecoderStats counters = (DecoderStats) this.argument;
                // The empty synchronized block waits for any thread holding the counters' lock and
                // makes that thread's writes visible before the counters are reported.
                synchronized (counters) {
                }
                ComponentListener disabledListener = (ComponentListener) disabledBundle.payload;
                int sdkInt3 = AndroidVersion.sdkInt;
                PlayerImpl disabledPlayer = disabledListener.player;
                AnalyticsDispatcher disabledAnalytics = disabledPlayer.analytics;
                EventTimeInfo eventTime = disabledAnalytics.eventTimeFor((PeriodId) disabledAnalytics.periodTracker.playingPeriod);
                disabledAnalytics.sendEvent(eventTime, 1020, new CountersEvent(eventTime, counters, 8));
                disabledPlayer.videoFormat = null;
                return;
            // If the updater's future is already cancelled, the result is cancelled too; otherwise
            // it follows the worker's foreground-info future.
            case 20:
                ForegroundUpdater foregroundUpdater = (ForegroundUpdater) this.target;
                SettableResult settableResult = (SettableResult) this.argument;
                if (foregroundUpdater.future.value instanceof Cancellation) {
                    settableResult.cancel(true);
                    return;
                } else {
                    settableResult.setFuture(foregroundUpdater.worker.getForegroundInfoAsync());
                    return;
                }
            // Passes a cancellation of the runner's future on to the observable future; in any
            // other case, nothing happens.
            case 21:
                WorkRunner workRunner = (WorkRunner) this.target;
                ObservableFuture observableFuture = (ObservableFuture) this.argument;
                if (workRunner.future.value instanceof Cancellation) {
                    observableFuture.cancel(true);
                    return;
                }
                return;
            // Kinds 22 through 28 and the default case pass target and argument to static methods
            // of the AppMetrica and Sentry classes named in each cast.
            case 22:
                io.appmetrica.analytics.impl.cd.a((io.appmetrica.analytics.impl.cd) this.target, (List) this.argument);
                return;
            case 23:
                io.appmetrica.analytics.impl.hg.a((io.appmetrica.analytics.impl.ig) this.target,
                        (io.appmetrica.analytics.impl.sg) this.argument);
                return;
            case 24:
                io.appmetrica.analytics.impl.ig.b((io.appmetrica.analytics.impl.sg) this.target, (Throwable) this.argument);
                return;
            case 25:
                AnrProfilingIntegration.b((AnrProfilingIntegration) this.target, (AnrProfileManager) this.argument);
                return;
            case 26:
                SentryFrameMetricsCollector.a((SentryFrameMetricsCollector) this.target, (ILogger) this.argument);
                return;
            case 27:
                NdkScopeObserver.e((NdkScopeObserver) this.target, (SpanContext) this.argument);
                return;
            case 28:
                NdkScopeObserver.d((NdkScopeObserver) this.target, (Breadcrumb) this.argument);
                return;
            default:
                NdkScopeObserver.a((NdkScopeObserver) this.target, (User) this.argument);
                return;
        }
    }
}
