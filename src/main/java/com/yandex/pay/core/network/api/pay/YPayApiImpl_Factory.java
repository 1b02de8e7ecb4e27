/*
 * Supplies YPayApiImpl objects from four providers: a network facade, a request logger, polling
 * options and a serializer. create stores the providers, and get resolves them and passes the
 * values to newInstance, which builds the object directly.
 */
package com.yandex.pay.core.network.api.pay;

import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.Serializer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class YPayApiImpl_Factory implements Factory<YPayApiImpl> {
  private final Provider<NetworkFacade> networkFacadeProvider;

  private final Provider<RequestsLogger> requestsLoggerProvider;

  /**
   * Of the dependencies shown here, this is the only one that MobilePaymentApiImpl_Factory does
   * not also take. The polling options reach YPayApiImpl exactly as the provider returns them.
   */
  private final Provider<PollingOptions> pollingOptionsProvider;

  private final Provider<Serializer> serializerProvider;

  public YPayApiImpl_Factory(Provider<NetworkFacade> networkFacadeProvider,
      Provider<RequestsLogger> requestsLoggerProvider,
      Provider<PollingOptions> pollingOptionsProvider, Provider<Serializer> serializerProvider) {
    this.networkFacadeProvider = networkFacadeProvider;
    this.requestsLoggerProvider = requestsLoggerProvider;
    this.pollingOptionsProvider = pollingOptionsProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public YPayApiImpl get() {
    // The providers are queried in parameter order: facade, logger, polling options, serializer.
    // Every call makes a new YPayApiImpl, so any state it keeps is not shared with objects from
    // earlier calls.
    return newInstance(networkFacadeProvider.get(), requestsLoggerProvider.get(), pollingOptionsProvider.get(), serializerProvider.get());
  }

  public static YPayApiImpl_Factory create(Provider<NetworkFacade> networkFacadeProvider,
      Provider<RequestsLogger> requestsLoggerProvider,
      Provider<PollingOptions> pollingOptionsProvider, Provider<Serializer> serializerProvider) {
    return new YPayApiImpl_Factory(networkFacadeProvider, requestsLoggerProvider, pollingOptionsProvider, serializerProvider);
  }

  public static YPayApiImpl newInstance(NetworkFacade networkFacade,
      RequestsLogger requestsLogger, PollingOptions pollingOptions, Serializer serializer) {
    return new YPayApiImpl(networkFacade, requestsLogger, pollingOptions, serializer);
  }
}
