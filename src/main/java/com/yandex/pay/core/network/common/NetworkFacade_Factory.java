/*
 * Builds NetworkFacade for Dagger from coroutine dispatchers, a map of Network values keyed by
 * NetworkName, and an auth facade. Each get() call resolves all three providers and constructs a
 * new NetworkFacade through newInstance.
 */
package com.yandex.pay.core.network.common;

import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkFacade_Factory implements Factory {
  private final Provider dispatchersProvider;

  private final Provider networksProvider;

  private final Provider authFacadeProvider;

  public NetworkFacade_Factory(Provider dispatchersProvider,
      Provider networksProvider,
      Provider authFacadeProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.networksProvider = networksProvider;
    this.authFacadeProvider = authFacadeProvider;
  }

  @Override
  public NetworkFacade get() {
    // This is a raw Map cast, so the NetworkName and Network types of the entries are not checked
    // at this point.
    return newInstance((CoroutineDispatchers) dispatchersProvider.get(), (Map) networksProvider.get(),
        (IAuthFacade) authFacadeProvider.get());
  }

  public static NetworkFacade_Factory create(
      Provider dispatchersProvider,
      Provider networksProvider,
      Provider authFacadeProvider) {
    return new NetworkFacade_Factory(dispatchersProvider, networksProvider, authFacadeProvider);
  }

  /**
   * This is a direct constructor call, for callers that already hold the three dependencies.
   */
  public static NetworkFacade newInstance(CoroutineDispatchers dispatchers,
      Map<NetworkName, Network> networks, IAuthFacade authFacade) {
    return new NetworkFacade(dispatchers, networks, authFacade);
  }
}
