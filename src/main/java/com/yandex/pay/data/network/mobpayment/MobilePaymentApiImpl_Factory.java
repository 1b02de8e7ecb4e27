/*
 * Builds MobilePaymentApiImpl objects from providers of an Environment, a Serializer and an
 * OkHttpClient. The constructor and create only store the three providers. get reads all three at
 * call time and hands them to newInstance, so each result gets the values the providers return at
 * that moment. Whether the client is shared between results depends on how the client provider is
 * scoped.
 */
package com.yandex.pay.data.network.mobpayment;

import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.serializer.Serializer;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Provider;

public final class MobilePaymentApiImpl_Factory implements Factory<MobilePaymentApiImpl> {
  private final Provider<Environment> envProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MobilePaymentApiImpl_Factory(Provider<Environment> envProvider,
      Provider<Serializer> serializerProvider, Provider<OkHttpClient> clientProvider) {
    this.envProvider = envProvider;
    this.serializerProvider = serializerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public MobilePaymentApiImpl get() {
    // Provider reads happen in constructor-parameter order: environment, serializer, client.
    return newInstance(envProvider.get(), serializerProvider.get(), clientProvider.get());
  }

  public static MobilePaymentApiImpl_Factory create(Provider<Environment> envProvider,
      Provider<Serializer> serializerProvider, Provider<OkHttpClient> clientProvider) {
    return new MobilePaymentApiImpl_Factory(envProvider, serializerProvider, clientProvider);
  }

  public static MobilePaymentApiImpl newInstance(Environment env, Serializer serializer,
      OkHttpClient client) {
    return new MobilePaymentApiImpl(env, serializer, client);
  }
}
