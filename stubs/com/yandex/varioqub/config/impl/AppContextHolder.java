// Stand-in for the remote-config SDK (com.yandex.varioqub:config is not served): the context the SDK was started with.
package com.yandex.varioqub.config.impl;

import android.content.Context;

public final class AppContextHolder {
    public static Context appContext;

    private AppContextHolder() {
    }
}
