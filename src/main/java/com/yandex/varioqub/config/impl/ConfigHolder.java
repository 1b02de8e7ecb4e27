package com.yandex.varioqub.config.impl;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Mutex;

public final class ConfigHolder {
    /**
     * The lock and flag together guard one-time initialization.
     */
    public final Mutex initLock = new Mutex();
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public String etag = "";
}
