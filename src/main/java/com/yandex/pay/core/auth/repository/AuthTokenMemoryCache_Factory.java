/*
 * Produces AuthTokenMemoryCache objects, which need no dependencies. The factory itself is one
 * shared object, created when InstanceHolder is first used, but get builds a separate cache on
 * every call.
 */
package com.yandex.pay.core.auth.repository;

import dagger.internal.Factory;

public final class AuthTokenMemoryCache_Factory implements Factory {

  public static final class InstanceHolder {
    private static final AuthTokenMemoryCache_Factory INSTANCE = new AuthTokenMemoryCache_Factory();

    private InstanceHolder() {}

    public static AuthTokenMemoryCache_Factory instance() {
      return INSTANCE;
    }
  }

  public static AuthTokenMemoryCache_Factory create() {
    return InstanceHolder.instance();
  }

  public static AuthTokenMemoryCache newInstance() {
    return new AuthTokenMemoryCache();
  }

  @Override
  public AuthTokenMemoryCache get() {
    return newInstance();
  }
}
