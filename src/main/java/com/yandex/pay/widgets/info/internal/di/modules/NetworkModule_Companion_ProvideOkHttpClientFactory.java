/*
 * Supplies an OkHttpClient from NetworkModule.Companion with no inputs, so one stateless factory
 * instance is shared through a nested holder class.
 */
package com.yandex.pay.widgets.info.internal.di.modules;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class NetworkModule_Companion_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static NetworkModule_Companion_ProvideOkHttpClientFactory create() {
    // Returns the shared instance rather than a new factory, since the factory holds no state.
    return InstanceHolder.getInstance();
  }

  public static OkHttpClient provideOkHttpClient() {
    OkHttpClient client = NetworkModule.Companion.provideOkHttpClient();
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which the JVM does once and thread-safely on
     * the first getInstance call.
     */
    private static final NetworkModule_Companion_ProvideOkHttpClientFactory INSTANCE = new NetworkModule_Companion_ProvideOkHttpClientFactory();

    private InstanceHolder() {}

    public static NetworkModule_Companion_ProvideOkHttpClientFactory getInstance() {
      return INSTANCE;
    }
  }
}
