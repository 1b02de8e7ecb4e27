// Stand-in for the remote-config SDK (com.yandex.varioqub:config is not served): the calls the plugin makes.
// It is started once (ConfigHolder), fetches on a thread of its own (one fetch at a time) and reports the outcome
// to the listener on that thread.
package com.yandex.varioqub.config;

import android.content.Context;

import com.yandex.varioqub.config.impl.AppContextHolder;
import com.yandex.varioqub.config.impl.BFactory;
import com.yandex.varioqub.config.impl.ConfigHolder;
import com.yandex.varioqub.config.impl.VarioqubConfig;

import java.util.Map;

public final class Varioqub {
    private static final ConfigHolder holder = new ConfigHolder();
    private static VarioqubConfig config;

    public interface OnFetchCompleteListener {
        void onSuccess();

        void onError(String message);
    }

    private Varioqub() {
    }

    public static void init(String clientId, Context context) {
        if (!holder.initialized.compareAndSet(false, true)) return;
        AppContextHolder.appContext = context.getApplicationContext();
        config = (VarioqubConfig) BFactory.INSTANCE.invoke();
        config.clientId = clientId;
    }

    public static void setDefaults(Map<String, String> defaults) {
        started().defaults.putAll(defaults);
    }

    public static void fetchConfig(OnFetchCompleteListener listener) {
        VarioqubConfig current = started();
        if (!holder.initLock.tryLock(null)) {
            listener.onError("A fetch is already running");
            return;
        }
        new Thread(() -> {
            try {
                current.fetch(holder);
                listener.onSuccess();
            } catch (Exception e) {
                listener.onError(e.getMessage());
            } finally {
                holder.initLock.unlock(null);
            }
        }, "varioqub-fetch").start();
    }

    public static void activateConfig() {
        started().activate();
    }

    public static String getString(String key) {
        return started().get(key);
    }

    private static VarioqubConfig started() {
        if (config == null) throw new IllegalStateException("Varioqub is not initialized");
        return config;
    }
}
