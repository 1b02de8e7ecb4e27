/*
 * Builds TrustApiImpl instances for Dagger from four providers: a network facade, a requests
 * logger, a serializer and polling options. The providers are stored once, at construction. Each
 * get() call pulls a fresh value from every provider and passes them to newInstance, which calls
 * the TrustApiImpl constructor directly. Because get() always goes through newInstance, this
 * factory keeps no TrustApiImpl of its own.
 */
package com.yandex.pay.core.network.api.trust;

import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.Serializer;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The fields hold raw Providers, so the type of each value is checked only by the casts in get().
 */
public final class TrustApiImpl_Factory implements Factory {
  private final Provider networkFacadeProvider;

  private final Provider requestsLoggerProvider;

  private final Provider serializerProvider;

  private final Provider pollingOptionsProvider;

  public TrustApiImpl_Factory(
      Provider networkFacadeProvider,
      Provider requestsLoggerProvider,
      Provider serializerProvider,
      Provider pollingOptionsProvider) {
    this.networkFacadeProvider = networkFacadeProvider;
    this.requestsLoggerProvider = requestsLoggerProvider;
    this.serializerProvider = serializerProvider;
    this.pollingOptionsProvider = pollingOptionsProvider;
  }

  @Override
  public TrustApiImpl get() {
    // Each call resolves all four providers and builds a new TrustApiImpl. A provider wired to the
    // wrong type fails here with ClassCastException.
    return newInstance(
        (NetworkFacade) networkFacadeProvider.get(), (RequestsLogger) requestsLoggerProvider.get(),
        (Serializer) serializerProvider.get(), (PollingOptions) pollingOptionsProvider.get());
  }

  /**
   * Every parameter is a raw Provider, so passing them in another order still compiles and fails
   * only when get() runs.
   */
  public static TrustApiImpl_Factory create(
      Provider networkFacadeProvider,
      Provider requestsLoggerProvider,
      Provider serializerProvider,
      Provider pollingOptionsProvider) {
    return new TrustApiImpl_Factory(networkFacadeProvider, requestsLoggerProvider, serializerProvider, pollingOptionsProvider);
  }

  /**
   * This is a plain constructor call, for callers that already hold the four dependencies.
   */
  public static TrustApiImpl newInstance(NetworkFacade networkFacade,
      RequestsLogger requestsLogger, Serializer serializer, PollingOptions pollingOptions) {
    return new TrustApiImpl(networkFacade, requestsLogger, serializer, pollingOptions);
  }
}
