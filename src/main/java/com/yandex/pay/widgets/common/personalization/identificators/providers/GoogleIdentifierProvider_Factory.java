/*
 * Builds GoogleIdentifierProvider objects for Dagger from a Context provider. get() resolves the
 * context at call time and hands it to newInstance, and create() only stores the provider.
 */
package com.yandex.pay.widgets.common.personalization.identificators.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleIdentifierProvider_Factory implements Factory<GoogleIdentifierProvider> {
  private final Provider<Context> contextProvider;

  public GoogleIdentifierProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleIdentifierProvider get() {
    // A new provider object comes from each call, because nothing is cached in this factory.
    return newInstance(contextProvider.get());
  }

  public static GoogleIdentifierProvider_Factory create(Provider<Context> contextProvider) {
    return new GoogleIdentifierProvider_Factory(contextProvider);
  }

  public static GoogleIdentifierProvider newInstance(Context context) {
    return new GoogleIdentifierProvider(context);
  }
}
