/*
 * Supplies MobilePaymentApiImpl objects built from a network facade, a request logger and a
 * serializer, each taken from its own provider. create stores the three providers once. get then
 * resolves them and hands the values to newInstance, which can also be called directly when the
 * values are already available.
 */
package com.yandex.pay.core.network.api.mobpayment;

import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.core.network.serializer.Serializer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MobilePaymentApiImpl_Factory implements Factory<MobilePaymentApiImpl> {
  private final Provider<NetworkFacade> networkFacadeProvider;

  private final Provider<RequestsLogger> requestsLoggerProvider;

  private final Provider<Serializer> serializerProvider;

  public MobilePaymentApiImpl_Factory(Provider<NetworkFacade> networkFacadeProvider,
      Provider<RequestsLogger> requestsLoggerProvider, Provider<Serializer> serializerProvider) {
    this.networkFacadeProvider = networkFacadeProvider;
    this.requestsLoggerProvider = requestsLoggerProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public MobilePaymentApiImpl get() {
    // Java evaluates arguments left to right, so the facade provider is queried first, then the
    // logger, then the serializer. A new MobilePaymentApiImpl results on every call.
    return newInstance(networkFacadeProvider.get(), requestsLoggerProvider.get(), serializerProvider.get());
  }

  public static MobilePaymentApiImpl_Factory create(
      Provider<NetworkFacade> networkFacadeProvider,
      Provider<RequestsLogger> requestsLoggerProvider, Provider<Serializer> serializerProvider) {
    return new MobilePaymentApiImpl_Factory(networkFacadeProvider, requestsLoggerProvider, serializerProvider);
  }

  public static MobilePaymentApiImpl newInstance(NetworkFacade networkFacade,
      RequestsLogger requestsLogger, Serializer serializer) {
    return new MobilePaymentApiImpl(networkFacade, requestsLogger, serializer);
  }
}
