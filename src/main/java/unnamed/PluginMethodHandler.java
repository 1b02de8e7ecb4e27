/*
 * Answers Flutter method-channel calls for device registration, socket setup and outgoing socket
 * messages, and channelKind picks which of these a handler instance serves. device_uuid checks two
 * strings and stores them in the app's shared preferences. socket_info reads its arguments with
 * fallbacks, builds a header map, sets the retry interval, drops any current websocket, opens a
 * new one through OkHttp, and starts the retry scheduler once. send_websocket_message wraps a
 * header map and data and passes them to the notification sender. Each method that reads arguments
 * rejects non-map arguments with BAD_ARGS.
 */
package unnamed;

import android.util.Log;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import ru.alsalin.client.android.MainActivity;
import ru.alsalin.notificationsender.socket.models.AlsalinWebsocketData;

public final class PluginMethodHandler implements MethodChannel.MethodCallHandler {
    // 0 handles device and socket setup calls, any other value handles websocket messages.
    public final int channelKind;
    public final MainActivity activity;

    /**
     * The same activity can back several channels, each with its own handler instance and kind.
     */
    public PluginMethodHandler(MainActivity mainActivity, int channelKind) {
        this.channelKind = channelKind;
        this.activity = mainActivity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Only 0 selects the setup branch; every other value, whatever it is, falls through to the
        // message branch.
        switch (this.channelKind) {
            case 0:
                MainActivity mainActivity = this.activity;
                int defaultCode = MainActivity.DEFAULT_CODE;
                // These Kotlin checks throw for a null call or result before any work is done.
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(result, "result");
                String methodName = call.method;
                if (Intrinsics.areEqual(methodName, "device_uuid")) {
                    Object arguments = call.arguments;
                    Map deviceArgs = arguments instanceof Map ? (Map) arguments : null;
                    if (deviceArgs == null) {
                        result.error("BAD_ARGS", "Invalid arguments", null);
                        return;
                    }
                    Object deviceUuidValue = deviceArgs.get("deviceUUID");
                    // A value of the wrong type is treated like a missing one, so an Integer
                    // version, for example, ends in INVALID_DEVICE_DATA.
                    String deviceUuid = deviceUuidValue instanceof String ? (String) deviceUuidValue : null;
                    Object versionValue = deviceArgs.get("version");
                    String version = versionValue instanceof String ? (String) versionValue : null;
                    boolean deviceUuidMissing = deviceUuid == null || StringsKt.isBlank(deviceUuid);
                    // Both values must be non-blank, so a deviceUUID of "  " is rejected just like
                    // null.
                    if (deviceUuidMissing || version == null || StringsKt.isBlank(version)) {
                        result.error("INVALID_DEVICE_DATA", "deviceUUID or version is null/empty", null);
                        return;
                    }
                    // This is the preferences file and flutter. key prefix used by Flutter's
                    // shared_preferences plugin, so Dart code can read these values; apply updates
                    // memory at once and writes to disk in the background.
                    mainActivity.getSharedPreferences("FlutterSharedPreferences", 0).edit().putString("flutter.deviceUUID_FOR_PUSH", deviceUuid).putString("flutter.version_FOR_PUSH", version).apply();
                    result.success("success");
                    return;
                }
                // Any method name other than the two handled here gets notImplemented.
                if (!Intrinsics.areEqual(methodName, "socket_info")) {
                    result.notImplemented();
                    return;
                }
                Object socketArguments = call.arguments;
                Map socketArgs = socketArguments instanceof Map ? (Map) socketArguments : null;
                if (socketArgs == null) {
                    result.error("BAD_ARGS", "Invalid arguments", null);
                    return;
                }
                Object encryptedUuidValue = socketArgs.get("encrypted_device_uuid");
                String encryptedUuid = encryptedUuidValue instanceof String ? (String) encryptedUuidValue : null;
                // Missing or non-string values become "", and an empty value later leaves its
                // header out.
                if (encryptedUuid == null) {
                    encryptedUuid = "";
                }
                Object socketUrlValue = socketArgs.get("socket_url");
                String socketUrl = socketUrlValue instanceof String ? (String) socketUrlValue : null;
                if (socketUrl == null) {
                    socketUrl = "";
                }
                Object retryTimeValue = socketArgs.get("retry_send_push_time");
                Integer retryTime = retryTimeValue instanceof Integer ? (Integer) retryTimeValue : null;
                // The value must arrive as an Integer; a missing value or any other type gives 300
                // seconds.
                int retrySeconds = retryTime != null ? retryTime.intValue() : 300;
                Object mindboxUuidValue = socketArgs.get("mindbox_device_uuid");
                String mindboxUuid = mindboxUuidValue instanceof String ? (String) mindboxUuidValue : null;
                if (mindboxUuid == null) {
                    mindboxUuid = "";
                }
                Object appVersionValue = socketArgs.get("app_version");
                String appVersion = appVersionValue instanceof String ? (String) appVersionValue : null;
                if (appVersion == null) {
                    appVersion = "";
                }
                Object platformValue = socketArgs.get("platform");
                String platform = platformValue instanceof String ? (String) platformValue : null;
                if (platform == null) {
                    // Unlike the other fields, platform falls back to "android", so its header is
                    // present unless an empty string is sent explicitly.
                    platform = "android";
                }
                // LinkedHashMap keeps insertion order, so headers are added to the request as
                // uuid, platform, platform_detail and then the device id header.
                Map headersBuilder = new LinkedHashMap();
                // Only non-empty values become headers; with just socket_url given, for example,
                // the map holds only platform=android.
                if (encryptedUuid.length() > 0) {
                    headersBuilder.put("uuid", encryptedUuid);
                }
                if (platform.length() > 0) {
                    headersBuilder.put("platform", platform);
                }
                if (appVersion.length() > 0) {
                    headersBuilder.put("platform_detail", appVersion);
                }
                if (mindboxUuid.length() > 0) {
                    headersBuilder.put("mindboxDeviceUuid", mindboxUuid);
                }
                Map headers = headersBuilder;
                NotificationSender sender = mainActivity.getMindboxLazy();
                sender.getClass();
                // Non-positive values are raised to 1, so 300 gives 300000 ms and 0 or -5 gives
                // 1000 ms. The fixed-delay schedule below reads this value only at the moment it
                // first starts the scheduler.
                int retryInterval = retrySeconds <= 0 ? 1 : retrySeconds;
                sender.retryScheduler.intervalMillis = retryInterval * 1000L;
                NotificationSender disconnectingSender = mainActivity.getMindboxLazy();
                disconnectingSender.getClass();
                Log.d("NotificationSender", "disconnect()");
                WebSocketClient socketClient = disconnectingSender.socketClient;
                // getAndSet(null) takes the old socket atomically, so only one caller ever closes
                // a given socket.
                WebSocket previousSocket = (WebSocket) socketClient.socketRef.getAndSet(null);
                Log.d("WebSocketClient", new StringBuilder("disconnect() hadSocket=").append(previousSocket != null).toString());
                if (previousSocket != null) {
                    // 1000 is the WebSocket normal-closure status code.
                    previousSocket.close(1000, "client disconnect");
                }
                // The client is marked disconnected and the listener is told "disconnected" even
                // when no socket was open.
                socketClient.connected = false;
                Function1 messengerRef = socketClient.statusListener;
                if (messengerRef != null) {
                    messengerRef.invoke("disconnected");
                }
                NotificationSender connectingSender = mainActivity.getMindboxLazy();
                // The Flutter result goes into this callback, and after the argument checks this
                // branch never answers result itself.
                SocketConnectCallback connectCallback = new SocketConnectCallback(2, mainActivity, result);
                connectingSender.getClass();
                Log.d("NotificationSender", new StringBuilder("connect() url=").append(socketUrl).append(" headers=").append(headers.keySet()).toString());
                WebSocketClient connectingClient = connectingSender.socketClient;
                SocketConnectCallback openCallback = new SocketConnectCallback(3, socketUrl, connectCallback);
                connectingClient.getClass();
                Log.d("WebSocketClient", "connect() url=" + socketUrl + " headers=" + headers.keySet());
                Request.Builder requestBuilder = new Request.Builder();
                // OkHttp rejects a malformed URL here, including the empty default, with
                // IllegalArgumentException; by that point the old socket has already been closed.
                requestBuilder.url(socketUrl);
                Iterator iterator = headers.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // Map keys are unique, so each header name is added exactly once.
                    requestBuilder.addHeader((String) entry.getKey(), (String) entry.getValue());
                }
                Request request = requestBuilder.build();
                Function1 connectingListener = connectingClient.statusListener;
                if (connectingListener != null) {
                    connectingListener.invoke("connecting: ".concat(socketUrl));
                }
                OkHttpClient httpClient = connectingClient.httpClient;
                SocketListener socketListener = new SocketListener(connectingClient, socketUrl, openCallback, 11);
                httpClient.getClass();
                // OkHttp opens the socket with an HTTP/1.1 Upgrade request; the listener hears the outcome.
                httpClient.newWebSocket(request, socketListener);
                RetryScheduler scheduler = connectingSender.retryScheduler;
                // compareAndSet lets only the first successful caller start the scheduler. It runs
                // one RetryTask of kind 0 right away, then a kind 1 task first after one interval
                // and again one interval after each run ends; at 300 seconds that means 300000 ms
                // between the end of one run and the start of the next.
                if (((AtomicBoolean) scheduler.running).compareAndSet(false, true)) {
                    ((ScheduledExecutorService) scheduler.executor).execute(new RetryTask(scheduler, 0));
                    ScheduledExecutorService executor = (ScheduledExecutorService) scheduler.executor;
                    RetryTask retryTask = new RetryTask(scheduler, 1);
                    long interval = scheduler.intervalMillis;
                    executor.scheduleWithFixedDelay(retryTask, interval, interval, TimeUnit.MILLISECONDS);
                }
                return;
            default:
                MainActivity messageActivity = this.activity;
                int messageCode = MainActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(result, "result");
                // This branch answers only send_websocket_message and gives notImplemented for
                // anything else.
                if (!Intrinsics.areEqual(call.method, "send_websocket_message")) {
                    result.notImplemented();
                    return;
                }
                Object messageArguments = call.arguments;
                Map messageArgs = messageArguments instanceof Map ? (Map) messageArguments : null;
                if (messageArgs == null) {
                    result.error("BAD_ARGS", "Invalid arguments", null);
                    return;
                }
                Object headerValue = messageArgs.get("header");
                Map header = headerValue instanceof Map ? (Map) headerValue : null;
                // A missing or non-map header is replaced by an empty map, so the message
                // is still sent.
                Map headerMap = header == null ? MapsKt.emptyMap() : header;
                // data is passed on as it is, whatever its type, and may be null.
                Object data = messageArgs.get("data");
                AlsalinWebsocketData alsalinWebsocketData = new AlsalinWebsocketData(headerMap, data);
                try {
                    // The reply to Flutter comes through SendCallback, and only an exception
                    // thrown synchronously from sendMessage is caught here.
                    messageActivity.getMindboxLazy().sendMessage(alsalinWebsocketData, new SendCallback(messageActivity, result));
                } catch (Throwable failure) {
                    Log.e("MainActivity", "WS sendMessage failed", failure);
                    // The error message is the exception's message, which may be null.
                    result.error("SEND_FAILED", failure.getMessage(), null);
                }
                return;
        }
    }
}
