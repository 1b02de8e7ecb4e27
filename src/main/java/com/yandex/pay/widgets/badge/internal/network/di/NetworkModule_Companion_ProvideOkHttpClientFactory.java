/*
 * Supplies the OkHttpClient from the argument-free NetworkModule.Companion.provideOkHttpClient, so
 * the factory holds no providers and create returns one shared instance. Each get still calls the
 * module method, and a null client makes checkNotNullFromProvides throw.
 */
package com.yandex.pay.widgets.badge.internal.network.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public final class NetworkModule_Companion_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static NetworkModule_Companion_ProvideOkHttpClientFactory create() {
    return InstanceHolder.getInstance();
  }

  public static OkHttpClient provideOkHttpClient() {
    OkHttpClient okHttpClient = NetworkModule.Companion.provideOkHttpClient();
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }

  /**
   * INSTANCE is built on the first getInstance call, and JVM class initialization guarantees a
   * single instance across threads.
   */
  public static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideOkHttpClientFactory INSTANCE = new NetworkModule_Companion_ProvideOkHttpClientFactory();

    private InstanceHolder() {
    }

    public static NetworkModule_Companion_ProvideOkHttpClientFactory getInstance() {
      return INSTANCE;
    }
  }
}
