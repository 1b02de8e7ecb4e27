/*
 * Builds PayApi objects from providers of an Environment, a Serializer and an OkHttpClient.
 * Construction only stores the three providers. get reads each one per call and passes the values
 * to newInstance, which calls the PayApi constructor directly. The factory caches nothing, so
 * scoping is left to the component.
 */
package com.yandex.pay.data.network.pay;

import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.serializer.Serializer;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Provider;

public final class PayApi_Factory implements Factory<PayApi> {
  private final Provider<Environment> envProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<OkHttpClient> clientProvider;

  public PayApi_Factory(Provider<Environment> envProvider,
      Provider<Serializer> serializerProvider, Provider<OkHttpClient> clientProvider) {
    this.envProvider = envProvider;
    this.serializerProvider = serializerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PayApi get() {
    // Every call reads all three providers afresh in constructor-parameter order, so changes in
    // what a provider returns show up in the next PayApi.
    return newInstance(envProvider.get(), serializerProvider.get(), clientProvider.get());
  }

  public static PayApi_Factory create(Provider<Environment> envProvider,
      Provider<Serializer> serializerProvider, Provider<OkHttpClient> clientProvider) {
    return new PayApi_Factory(envProvider, serializerProvider, clientProvider);
  }

  public static PayApi newInstance(Environment env, Serializer serializer, OkHttpClient client) {
    return new PayApi(env, serializer, client);
  }
}
