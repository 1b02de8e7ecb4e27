/*
 * Builds, for Dagger, the OkHttpClient that the session module assembles with an AuthInterceptor.
 * It takes six dependencies: an SSLContextCreator and five interceptors, for auth, session id,
 * form id, version and network connection. Each get() call resolves all six providers and passes
 * them, together with the module, to the module's provideAuthOkHttpClient method. The result is
 * checked for null before it is returned. The no-auth counterpart in this package takes the same
 * inputs minus the AuthInterceptor.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.interceptor.AuthInterceptor;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.interceptor.NetworkConnectionInterceptor;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.interceptor.VersionInterceptor;
import com.yandex.pay.core.network.ssl.SSLContextCreator;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionNetworkModule_ProvideAuthOkHttpClient$core_network_releaseFactory implements Factory {
  /**
   * The session module instance whose method assembles the client.
   */
  private final SessionNetworkModule module;

  private final Provider sslContextCreatorProvider;

  /**
   * This is the only dependency that the no-auth client factory does not take.
   */
  private final Provider authInterceptorProvider;

  private final Provider sessionIdInterceptorProvider;

  private final Provider formIdInterceptorProvider;

  private final Provider versionInterceptorProvider;

  private final Provider networkConnectionInterceptorProvider;

  /**
   * The parameters are raw Providers assigned by position. Their order must match the casts in
   * get(), or get() throws ClassCastException.
   */
  public SessionNetworkModule_ProvideAuthOkHttpClient$core_network_releaseFactory(
      SessionNetworkModule module, Provider sslContextCreatorProvider,
      Provider authInterceptorProvider,
      Provider sessionIdInterceptorProvider,
      Provider formIdInterceptorProvider,
      Provider versionInterceptorProvider,
      Provider networkConnectionInterceptorProvider) {
    this.module = module;
    this.sslContextCreatorProvider = sslContextCreatorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.sessionIdInterceptorProvider = sessionIdInterceptorProvider;
    this.formIdInterceptorProvider = formIdInterceptorProvider;
    this.versionInterceptorProvider = versionInterceptorProvider;
    this.networkConnectionInterceptorProvider = networkConnectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All six providers are resolved and the module method is called again on every get(). This
    // factory keeps no client of its own.
    return provideAuthOkHttpClient$core_network_release(module, (SSLContextCreator) sslContextCreatorProvider.get(), (AuthInterceptor) authInterceptorProvider.get(), (SessionIdInterceptor) sessionIdInterceptorProvider.get(), (FormIdInterceptor) formIdInterceptorProvider.get(), (VersionInterceptor) versionInterceptorProvider.get(), (NetworkConnectionInterceptor) networkConnectionInterceptorProvider.get());
  }

  /**
   * This static entry point uses the same positional order as the constructor.
   */
  public static SessionNetworkModule_ProvideAuthOkHttpClient$core_network_releaseFactory create(
      SessionNetworkModule module, Provider sslContextCreatorProvider,
      Provider authInterceptorProvider,
      Provider sessionIdInterceptorProvider,
      Provider formIdInterceptorProvider,
      Provider versionInterceptorProvider,
      Provider networkConnectionInterceptorProvider) {
    return new SessionNetworkModule_ProvideAuthOkHttpClient$core_network_releaseFactory(module, sslContextCreatorProvider, authInterceptorProvider, sessionIdInterceptorProvider, formIdInterceptorProvider, versionInterceptorProvider, networkConnectionInterceptorProvider);
  }

  public static OkHttpClient provideAuthOkHttpClient$core_network_release(
      SessionNetworkModule instance, SSLContextCreator sslContextCreator,
      AuthInterceptor authInterceptor, SessionIdInterceptor sessionIdInterceptor,
      FormIdInterceptor formIdInterceptor, VersionInterceptor versionInterceptor,
      NetworkConnectionInterceptor networkConnectionInterceptor) {
    // The interceptors are passed in this order: auth, session id, form id, version, network
    // connection.
    OkHttpClient client = instance.provideAuthOkHttpClient$core_network_release(sslContextCreator, authInterceptor, sessionIdInterceptor, formIdInterceptor, versionInterceptor, networkConnectionInterceptor);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
