/*
 * Runs one of three deferred jobs, chosen by kind, on up to five untyped captured values whose
 * meaning depends on that kind. Kind 0 validates configuration strings and returns the list of
 * errors it finds. Kind 1 routes one incoming bridge message to handlers, pending replies or error
 * reporting. Any other kind sends a list of events in order until the sender is stopped. Arguments
 * must sit in the positions each branch casts, or invoke fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import cloud.mindbox.mobile_sdk.models.Configuration;
import cloud.mindbox.mobile_sdk.models.Event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class DispatchTask extends LambdaBase implements Invocable {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public DispatchTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        super(0);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.fifth;
        UnitValue unit = UnitValue.INSTANCE;
        Object obj2 = this.fourth;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object value = this.first;
        int index = 0;
        switch (i) {
            // Expects first as the domain, second as the endpoint, third and fourth as two ids,
            // and fifth as an optional operations domain. Each failed check adds its own error, so
            // the list may hold several errors or be empty.
            case 0: {
                ArrayList arrayList = new ArrayList<>();
                String str = (String) value;
                String str2 = (String) obj4;
                String str3 = (String) obj3;
                String str4 = (String) obj2;
                String str5 = (String) obj;
                if (TextUtils2.isBlank(str)) {
                    arrayList.add(ConfigValidationError.EMPTY_DOMAIN);
                } else {
                    String host = TextUtils2.substringBefore(TextUtils2.removePrefix(TextUtils2.removePrefix(TextUtils2.trim(str).toString(), "https://"), "http://"), '/');
                    if (TextUtils2.isBlank(host)) {
                        arrayList.add(ConfigValidationError.INVALID_FORMAT_DOMAIN);
                    } else if (!DomainPatterns.DOMAIN.matcher(host).matches()) {
                        arrayList.add(ConfigValidationError.INVALID_DOMAIN);
                    }
                }
                if (TextUtils2.isBlank(str2)) {
                    arrayList.add(ConfigValidationError.EMPTY_ENDPOINT);
                }
                // An empty id passes. A non-empty id is rejected unless the predicate, evaluated
                // with FALSE as its default, yields true.
                if (str3.length() > 0 && !(Boolean) SafeCall.getOrDefault(Boolean.FALSE, new StringPredicate(str3, 0))) {
                    arrayList.add(ConfigValidationError.INVALID_DEVICE_ID);
                }
                if (str4.length() > 0 && !(Boolean) SafeCall.getOrDefault(Boolean.FALSE, new StringPredicate(str4, 0))) {
                    arrayList.add(ConfigValidationError.INVALID_INSTALLATION_ID);
                }
                // A null operations domain skips the check entirely, while a blank or non-matching
                // host adds one error.
                if (str5 != null) {
                    String host = TextUtils2.substringBefore(TextUtils2.removePrefix(TextUtils2.removePrefix(TextUtils2.trim(str5).toString(), "https://"), "http://"), '/');
                    if (TextUtils2.isBlank(host) || !DomainPatterns.DOMAIN.matcher(host).matches()) {
                        arrayList.add(ConfigValidationError.INVALID_OPERATIONS_DOMAIN);
                    }
                }
                return arrayList;
            }
            // first is the message, second the bridge, third the web-view holder, fourth the
            // handler registry and fifth the logger for unknown message types.
            case 1: {
                WebViewBridge bridge = (WebViewBridge) obj4;
                ConcurrentHashMap concurrentHashMap = bridge.pendingResponses;
                BridgeMessage message = (BridgeMessage) value;
                if (message instanceof Diagnostic) {
                    Diagnostic request = (Diagnostic) message;
                    WebViewHolder holder = (WebViewHolder) obj3;
                    MultiHandler registry = (MultiHandler) obj2;
                    PropertyRef[] properties = WebViewBridge.delegatedProperties;
                    BridgeAction action = request.getAction();
                    Checks.checkNotNullParameter(action, "actionValue");
                    // Actions that have a suspend handler are handed to a launched SuspendTask
                    // instead of running here.
                    if (((LinkedHashMap) registry.suspendHandlers).containsKey(action)) {
                        BridgeScopes.INSTANCE.getClass();
                        Coroutines.launch(BridgeScopes.scope, null, null, new SuspendTask(registry, request, bridge, holder, null, 5), 3);
                    } else {
                        Object result;
                        try {
                            Function1 function = (Function1) ((LinkedHashMap) registry.handlers).get(request.getAction());
                            // A missing handler or a null return becomes an
                            // IllegalArgumentException, which the catch turns into a failure value
                            // like any handler exception, so this path ends in either sendResponse
                            // or sendError.
                            if (function == null || (result = (String) function.invoke(request)) == null) {
                                throw new IllegalArgumentException("No handler for action " + request.getAction());
                            }
                        } catch (Throwable error) {
                            result = FailureFactory.createFailure(error);
                        }
                        Throwable failure = ResultChecks.exceptionOrNull(result);
                        if (failure == null) {
                            bridge.sendResponse(request, (String) result, holder);
                        } else {
                            bridge.sendError(request, failure, holder);
                        }
                    }
                } else if (message instanceof ResponseMessage) {
                    ResponseMessage response = (ResponseMessage) message;
                    // Removing the entry lets each reply id be consumed at most once, and a reply
                    // that is already completed is left untouched.
                    PendingReply pending = (PendingReply) concurrentHashMap.remove(response.getId());
                    if (pending == null) {
                        Logger2.logWarning(bridge, "No pending response for id " + response + ".id", null);
                    } else if (!((JobBase) pending).isCompleted()) {
                        ((ReplyContinuation) pending).complete(response);
                    }
                } else if (message instanceof ErrorEvent) {
                    ErrorEvent errorEvent = (ErrorEvent) message;
                    PropertyRef[] properties = WebViewBridge.delegatedProperties;
                    Logger2.logWarning(bridge, "WebView error: " + errorEvent.getPayload(), null);
                    // A matching pending reply is cancelled with the payload text as its message,
                    // and the error listener is notified whether or not a reply was found.
                    PendingReply pending = (PendingReply) concurrentHashMap.remove(errorEvent.getId());
                    if (pending != null) {
                        String errorMessage = Texts.concat("WebView error: ", errorEvent.getPayload());
                        CancellationException cancellation = new CancellationException(errorMessage);
                        cancellation.initCause(null);
                        ((JobBase) pending).cancel(cancellation);
                    }
                    bridge.errorListener.onError();
                } else {
                    Logger2.logWarning((Loggable) obj, "Unknown message type: " + message, null);
                }
                return unit;
            }
            // first is the event list, second the sender, third the context and fourth the
            // configuration, and fifth is passed through to every send. Each call gets its
            // position and the last index, so three events send positions 0, 1 and 2 with last
            // index 2, all sharing one id.
            default: {
                ArrayList list = (ArrayList) value;
                int lastIndex = list.size() - 1;
                IdProvider provider = IdProvider.INSTANCE;
                String id = IdProvider.currentId();
                EventSender sender = (EventSender) obj4;
                Context context = (Context) obj3;
                Configuration configuration = (Configuration) obj2;
                Iterator iterator = list.iterator();
                while (true) {
                    int current = index;
                    if (!iterator.hasNext()) {
                        return unit;
                    }
                    Object item = iterator.next();
                    index = current + 1;
                    // Guards against the int position wrapping past Integer.MAX_VALUE.
                    if (current < 0) {
                        Lists.throwIndexOverflow();
                        throw null;
                    }
                    Event event = (Event) item;
                    // Checked before each send, so stopping the sender partway through skips the
                    // remaining events.
                    if (sender.stopped) {
                        break;
                    }
                    EventSender.sendEvent(context, configuration, id, event, this.fifth, current, lastIndex, false, true);
                }
                return unit;
            }
        }
    }
}
