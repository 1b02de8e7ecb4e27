/*
 * Shared init state: a coroutine mutex created unlocked, an atomic flag starting false, and a
 * mutable etag string.
 */
package com.yandex.varioqub.config.impl;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class ConfigHolder {
    public final Mutex initLock = MutexKt.Mutex(false);
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public String etag = "";
}
