/*
 * Builds DefaultCoroutineScopes objects for Dagger: get() resolves a CoroutineDispatchers from the
 * stored provider and passes it to the constructor through newInstance.
 */
package com.yandex.pay.core.utils.coroutines;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultCoroutineScopes_Factory implements Factory<DefaultCoroutineScopes> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public DefaultCoroutineScopes_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DefaultCoroutineScopes get() {
    // The provider is asked again each time, so every call gives new scopes built on whatever
    // dispatchers the provider returns then.
    return newInstance(dispatchersProvider.get());
  }

  public static DefaultCoroutineScopes_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new DefaultCoroutineScopes_Factory(dispatchersProvider);
  }

  // Builds scopes directly from a dispatchers object that is already resolved, skipping the
  // provider.
  public static DefaultCoroutineScopes newInstance(CoroutineDispatchers dispatchers) {
    return new DefaultCoroutineScopes(dispatchers);
  }
}
