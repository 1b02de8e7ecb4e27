/*
 * Builds NetworkDrawableLoader objects for Dagger from two providers, an Android Context and a
 * CoroutineDispatchers. On each get(), both are resolved and passed to the constructor through
 * newInstance.
 */
package com.yandex.pay.core.network.tools;

import android.content.Context;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkDrawableLoader_Factory implements Factory<NetworkDrawableLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public NetworkDrawableLoader_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NetworkDrawableLoader get() {
    // The Context is resolved before the dispatchers, and the arguments go in that order to match
    // the constructor. Each call resolves both providers again and makes a new loader.
    return newInstance(contextProvider.get(), dispatchersProvider.get());
  }

  public static NetworkDrawableLoader_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new NetworkDrawableLoader_Factory(contextProvider, dispatchersProvider);
  }

  // Both arguments must already be resolved here, and the two parameters must stay in this order
  // to match the constructor.
  public static NetworkDrawableLoader newInstance(Context context,
      CoroutineDispatchers dispatchers) {
    return new NetworkDrawableLoader(context, dispatchers);
  }
}
