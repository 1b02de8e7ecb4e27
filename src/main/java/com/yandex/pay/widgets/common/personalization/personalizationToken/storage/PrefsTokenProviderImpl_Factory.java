/*
 * Builds PrefsTokenProviderImpl objects for Dagger from a Context provider and a
 * CoroutineDispatchers provider. create() wraps both providers without resolving them. get()
 * resolves them in argument order, context first, and passes them to newInstance, which calls the
 * constructor.
 */
package com.yandex.pay.widgets.common.personalization.personalizationToken.storage;

import android.content.Context;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrefsTokenProviderImpl_Factory implements Factory<PrefsTokenProviderImpl> {
  // Its value goes to the constructor as appContext, and this factory does not check which kind of
  // context the provider supplies.
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public PrefsTokenProviderImpl_Factory(Provider<Context> appContextProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.appContextProvider = appContextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PrefsTokenProviderImpl get() {
    // Both providers are resolved on every call, and each call yields a new instance.
    return newInstance(appContextProvider.get(), dispatchersProvider.get());
  }

  public static PrefsTokenProviderImpl_Factory create(Provider<Context> appContextProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new PrefsTokenProviderImpl_Factory(appContextProvider, dispatchersProvider);
  }

  public static PrefsTokenProviderImpl newInstance(Context appContext,
      CoroutineDispatchers dispatchers) {
    return new PrefsTokenProviderImpl(appContext, dispatchers);
  }
}
