/*
 * Supplies the OkHttpClient for the session graph. get() obtains a session-ID interceptor, a
 * version interceptor and a service-token interceptor from three providers and passes them to
 * SessionModule.Companion.provideOkHttpClient. How the interceptors are attached and ordered on
 * the client is decided by that module method, not here. The returned client is checked for null
 * before it leaves the factory.
 */
package com.yandex.pay.di.modules;

import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.interceptor.VersionInterceptor;
import com.yandex.pay.data.network.common.interceptors.ServiceTokenInterceptor;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionModule_Companion_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

  private final Provider<VersionInterceptor> versionInterceptorProvider;

  private final Provider<ServiceTokenInterceptor> serviceTokenInterceptorProvider;

  public SessionModule_Companion_ProvideOkHttpClientFactory(
      Provider<SessionIdInterceptor> sessionIdInterceptorProvider,
      Provider<VersionInterceptor> versionInterceptorProvider,
      Provider<ServiceTokenInterceptor> serviceTokenInterceptorProvider) {
    this.sessionIdInterceptorProvider = sessionIdInterceptorProvider;
    this.versionInterceptorProvider = versionInterceptorProvider;
    this.serviceTokenInterceptorProvider = serviceTokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three providers are resolved on every get(), in the order session ID, version, service
    // token. Nothing in this factory caches the client, so each call yields whatever the module
    // method returns for that call.
    return provideOkHttpClient(sessionIdInterceptorProvider.get(), versionInterceptorProvider.get(), serviceTokenInterceptorProvider.get());
  }

  public static SessionModule_Companion_ProvideOkHttpClientFactory create(
      Provider<SessionIdInterceptor> sessionIdInterceptorProvider,
      Provider<VersionInterceptor> versionInterceptorProvider,
      Provider<ServiceTokenInterceptor> serviceTokenInterceptorProvider) {
    return new SessionModule_Companion_ProvideOkHttpClientFactory(sessionIdInterceptorProvider, versionInterceptorProvider, serviceTokenInterceptorProvider);
  }

  /**
   * Builds the client from interceptor instances already in hand, without any providers. The
   * parameter order mirrors the module method's signature.
   */
  public static OkHttpClient provideOkHttpClient(SessionIdInterceptor sessionIdInterceptor,
      VersionInterceptor versionInterceptor, ServiceTokenInterceptor serviceTokenInterceptor) {
    OkHttpClient client = SessionModule.Companion.provideOkHttpClient(sessionIdInterceptor, versionInterceptor, serviceTokenInterceptor);
    // A null client from the module method raises NullPointerException here instead of reaching
    // code that would send requests through it.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
