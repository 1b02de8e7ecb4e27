/*
 * Each Dart call goes straight to the static remote-config SDK, which holds all config state
 * itself; this class keeps only the context for init and a main-thread handler. Only fetchConfig
 * is asynchronous, and its listener posts the outcome back to the pigeon Result on the main
 * looper.
 */
package com.yandex.varioqub.flutter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.varioqub.config.Varioqub;
import com.yandex.varioqub.flutter.pigeon.Pigeon;

import java.util.Map;

/** The host side of the Dart varioqub API, over the remote-config SDK. */
public class VarioqubImpl implements Pigeon.VarioqubPigeon {
    private final Context context;
    /**
     * The handler is bound to the main looper when the object is built, so posts from any SDK
     * thread run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VarioqubImpl(Context context) {
        this.context = context;
    }

    @Override
    public void init(String clientId) {
        Varioqub.init(clientId, context);
    }

    @Override
    public void setDefaults(Map<String, String> defaults) {
        Varioqub.setDefaults(defaults);
    }

    @Override
    public void fetchConfig(Pigeon.Result<Void> result) {
        // The SDK reports on its own thread; replies to Dart go out on the main thread.
        Varioqub.fetchConfig(new Varioqub.OnFetchCompleteListener() {
            @Override
            public void onSuccess() {
                mainHandler.post(() -> result.success(null));
            }

            @Override
            public void onError(String message) {
                // Every fetch failure reaches Dart with the code FETCH_ERROR and the SDK's
                // message, with null details.
                mainHandler.post(() -> result.error(new Pigeon.FlutterError("FETCH_ERROR", message, null)));
            }
        });
    }

    @Override
    public void activateConfig() {
        Varioqub.activateConfig();
    }

    @Override
    public String getString(String key) {
        return Varioqub.getString(key);
    }
}
