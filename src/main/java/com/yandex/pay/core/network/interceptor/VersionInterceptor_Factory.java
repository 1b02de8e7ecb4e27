/*
 * Gives Dagger VersionInterceptor objects: get() takes an Android Context from the stored provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.yandex.pay.core.network.interceptor;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VersionInterceptor_Factory implements Factory<VersionInterceptor> {
  private final Provider<Context> contextProvider;

  public VersionInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VersionInterceptor get() {
    // Each call resolves the Context again and builds a new interceptor, with nothing kept between
    // calls.
    return newInstance(contextProvider.get());
  }

  public static VersionInterceptor_Factory create(Provider<Context> contextProvider) {
    return new VersionInterceptor_Factory(contextProvider);
  }

  public static VersionInterceptor newInstance(Context context) {
    return new VersionInterceptor(context);
  }
}
