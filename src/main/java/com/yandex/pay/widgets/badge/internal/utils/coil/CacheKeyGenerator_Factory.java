/*
 * With no dependencies, one shared factory instance suffices, and create always returns it.
 */
package com.yandex.pay.widgets.badge.internal.utils.coil;

import dagger.internal.Factory;

/** Builds a new CacheKeyGenerator per get(); it has no dependencies. */
public final class CacheKeyGenerator_Factory implements Factory<CacheKeyGenerator> {
  private static final CacheKeyGenerator_Factory INSTANCE = new CacheKeyGenerator_Factory();

  @Override
  public CacheKeyGenerator get() {
    // Each get still builds a new CacheKeyGenerator, and only the factory is shared.
    return newInstance();
  }

  public static CacheKeyGenerator_Factory create() {
    return INSTANCE;
  }

  public static CacheKeyGenerator newInstance() {
    return new CacheKeyGenerator();
  }
}
