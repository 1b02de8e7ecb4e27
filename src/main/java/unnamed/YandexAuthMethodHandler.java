/*
 * Answers sign-in method calls from Dart by method name. YANDEX_TRY_AUTH launches the current
 * manager's login and replies null at once, so the token arrives later through the manager's
 * callback rather than in this reply.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import com.yandex.authsdk.YandexAuthLoginOptions;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

/** The sign-in channel's handler (moved out of MultiSdkDispatcher, whose other interfaces are Tink/AppMetrica internals). */
public final class YandexAuthMethodHandler implements MethodChannel.MethodCallHandler {
    @Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        // A null argument fails at once with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(methodCall, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        String str = methodCall.method;

        // Each known method answers success with null; unknown methods are reported as not
        // implemented so the caller can tell them apart.
        if (Intrinsics.areEqual(str, "YANDEX_TRY_AUTH")) {
            // Read from the holder on each call, so the manager most recently stored is the one
            // used.
            YandexAuthManager yandexAuthManager = YandexAuthHolder.instance;
            // Both the manager and its launcher must be set before a login can start; a missing
            // one throws and no result is sent.
            if (yandexAuthManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("yandexAuthManager");
                throw null;
            }
            // Default login options are used; nothing from the call's arguments is passed on.
            YandexAuthLoginOptions options = new YandexAuthLoginOptions();
            ActivityResultLauncher launcher = yandexAuthManager.launcher;
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("launcher");
                throw null;
            }
            launcher.launch(options);
            // Sent right after launching, before the user has finished signing in.
            result.success(null);
        } else if (Intrinsics.areEqual(str, "YANDEX_CLEAR_DATA")) {
            // Clearing needs no work here and simply reports success.
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
