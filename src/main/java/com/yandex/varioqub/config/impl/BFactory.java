/*
 * Zero-argument Kotlin function whose invoke builds a new VarioqubConfig on each call; INSTANCE is
 * one shared instance.
 */
package com.yandex.varioqub.config.impl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BFactory extends Lambda implements Function0 {
    public static final BFactory INSTANCE = new BFactory();

    public BFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new VarioqubConfig();
    }
}
