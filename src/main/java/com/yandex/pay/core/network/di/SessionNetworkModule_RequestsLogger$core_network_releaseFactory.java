/*
 * Supplies the RequestsLogger binding by taking a BaseRequestsLogger from its provider and passing
 * it to the SessionNetworkModule method, which returns the object used as the RequestsLogger. The
 * result passes a null check before get() or the static helper returns it.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionNetworkModule_RequestsLogger$core_network_releaseFactory implements Factory<RequestsLogger> {
  private final SessionNetworkModule module;

  /**
   * Source of the BaseRequestsLogger; it is asked once per get() call.
   */
  private final unnamed.Provider<BaseRequestsLogger> implProvider;

  public SessionNetworkModule_RequestsLogger$core_network_releaseFactory(
      SessionNetworkModule module, unnamed.Provider<BaseRequestsLogger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RequestsLogger get() {
    return requestsLogger$core_network_release(module, implProvider.get());
  }

  public static SessionNetworkModule_RequestsLogger$core_network_releaseFactory create(
      SessionNetworkModule module, unnamed.Provider<BaseRequestsLogger> implProvider) {
    return new SessionNetworkModule_RequestsLogger$core_network_releaseFactory(module, implProvider);
  }

  public static RequestsLogger requestsLogger$core_network_release(SessionNetworkModule instance,
      BaseRequestsLogger requestsLoggerImpl) {
    RequestsLogger logger = instance.requestsLogger$core_network_release(requestsLoggerImpl);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNull(logger);
    return logger;
  }
}
