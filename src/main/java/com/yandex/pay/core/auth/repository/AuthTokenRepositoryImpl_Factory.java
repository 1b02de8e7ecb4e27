/*
 * Constructs AuthTokenRepositoryImpl from an AuthTokenMemoryCache supplied by a provider. Whether
 * repositories share one cache depends on that provider: if it were AuthTokenMemoryCache_Factory
 * used directly, each get would create a new cache as well as a new repository.
 */
package com.yandex.pay.core.auth.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthTokenRepositoryImpl_Factory implements Factory {
  private final Provider authTokenMemoryCacheProvider;

  public AuthTokenRepositoryImpl_Factory(Provider authTokenMemoryCacheProvider) {
    this.authTokenMemoryCacheProvider = authTokenMemoryCacheProvider;
  }

  public static AuthTokenRepositoryImpl_Factory create(
      Provider authTokenMemoryCacheProvider) {
    return new AuthTokenRepositoryImpl_Factory(authTokenMemoryCacheProvider);
  }

  public static AuthTokenRepositoryImpl newInstance(AuthTokenMemoryCache authTokenMemoryCache) {
    return new AuthTokenRepositoryImpl(authTokenMemoryCache);
  }

  @Override
  public AuthTokenRepositoryImpl get() {
    return newInstance((AuthTokenMemoryCache) authTokenMemoryCacheProvider.get());
  }
}
