/*
 * Builds, for Dagger, the OkHttpClient that the session module assembles without an
 * AuthInterceptor. Each get() call resolves five providers: an SSLContextCreator and the session
 * id, form id, version and network connection interceptors. It passes them, together with the
 * module, to provideNoAuthOkHttpClient and rejects a null result. Apart from the missing
 * AuthInterceptor, its inputs match those of the auth client factory.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.interceptor.NetworkConnectionInterceptor;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.interceptor.VersionInterceptor;
import com.yandex.pay.core.network.ssl.SSLContextCreator;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionNetworkModule_ProvideNoAuthOkHttpClient$core_network_releaseFactory implements Factory {
  /**
   * The session module whose method builds the client.
   */
  private final SessionNetworkModule module;

  private final Provider sslContextCreatorProvider;

  private final Provider sessionIdInterceptorProvider;

  private final Provider formIdInterceptorProvider;

  private final Provider versionInterceptorProvider;

  private final Provider networkConnectionInterceptorProvider;

  /**
   * Five raw Providers taken by position. Their order must match the casts in get(), or get()
   * throws ClassCastException.
   */
  public SessionNetworkModule_ProvideNoAuthOkHttpClient$core_network_releaseFactory(
      SessionNetworkModule module, Provider sslContextCreatorProvider,
      Provider sessionIdInterceptorProvider,
      Provider formIdInterceptorProvider,
      Provider versionInterceptorProvider,
      Provider networkConnectionInterceptorProvider) {
    this.module = module;
    this.sslContextCreatorProvider = sslContextCreatorProvider;
    this.sessionIdInterceptorProvider = sessionIdInterceptorProvider;
    this.formIdInterceptorProvider = formIdInterceptorProvider;
    this.versionInterceptorProvider = versionInterceptorProvider;
    this.networkConnectionInterceptorProvider = networkConnectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolves all five providers and calls the module on every get(). This factory holds no
    // client itself.
    return provideNoAuthOkHttpClient$core_network_release(module, (SSLContextCreator) sslContextCreatorProvider.get(), (SessionIdInterceptor) sessionIdInterceptorProvider.get(), (FormIdInterceptor) formIdInterceptorProvider.get(), (VersionInterceptor) versionInterceptorProvider.get(), (NetworkConnectionInterceptor) networkConnectionInterceptorProvider.get());
  }

  /**
   * Uses the same positional order as the constructor.
   */
  public static SessionNetworkModule_ProvideNoAuthOkHttpClient$core_network_releaseFactory create(
      SessionNetworkModule module, Provider sslContextCreatorProvider,
      Provider sessionIdInterceptorProvider,
      Provider formIdInterceptorProvider,
      Provider versionInterceptorProvider,
      Provider networkConnectionInterceptorProvider) {
    return new SessionNetworkModule_ProvideNoAuthOkHttpClient$core_network_releaseFactory(module, sslContextCreatorProvider, sessionIdInterceptorProvider, formIdInterceptorProvider, versionInterceptorProvider, networkConnectionInterceptorProvider);
  }

  public static OkHttpClient provideNoAuthOkHttpClient$core_network_release(
      SessionNetworkModule instance, SSLContextCreator sslContextCreator,
      SessionIdInterceptor sessionIdInterceptor, FormIdInterceptor formIdInterceptor,
      VersionInterceptor versionInterceptor,
      NetworkConnectionInterceptor networkConnectionInterceptor) {
    // The interceptor arguments are passed in this order: session id, form id, version, network
    // connection.
    OkHttpClient client = instance.provideNoAuthOkHttpClient$core_network_release(sslContextCreator, sessionIdInterceptor, formIdInterceptor, versionInterceptor, networkConnectionInterceptor);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
