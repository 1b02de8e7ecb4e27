/*
 * Builds OpenIdProvider objects for Dagger. get() resolves the stored Context provider and passes
 * the context to newInstance, which calls the constructor.
 */
package com.yandex.pay.widgets.common.personalization.identificators.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenIdProvider_Factory implements Factory<OpenIdProvider> {
  private final Provider<Context> contextProvider;

  public OpenIdProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OpenIdProvider get() {
    // Each call returns a new OpenIdProvider, because nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static OpenIdProvider_Factory create(Provider<Context> contextProvider) {
    return new OpenIdProvider_Factory(contextProvider);
  }

  public static OpenIdProvider newInstance(Context context) {
    return new OpenIdProvider(context);
  }
}
