package com.yandex.pay.core.auth.repository;

import unnamed.DependencyFactory;
import unnamed.DependencyProvider;

/**
 * Creates an AuthTokenRepositoryImpl around an AuthTokenMemoryCache. Sharing the cache requires a
 * provider that returns the same instance each time.
 */
public final class AuthTokenRepositoryImpl_Factory implements DependencyFactory {
  private final DependencyProvider authTokenMemoryCacheProvider;

  public AuthTokenRepositoryImpl_Factory(DependencyProvider authTokenMemoryCacheProvider) {
    this.authTokenMemoryCacheProvider = authTokenMemoryCacheProvider;
  }

  public static AuthTokenRepositoryImpl_Factory create(
      DependencyProvider authTokenMemoryCacheProvider) {
    return new AuthTokenRepositoryImpl_Factory(authTokenMemoryCacheProvider);
  }

  public static AuthTokenRepositoryImpl newInstance(AuthTokenMemoryCache authTokenMemoryCache) {
    return new AuthTokenRepositoryImpl(authTokenMemoryCache);
  }

  @Override
  public AuthTokenRepositoryImpl get() {
    // With AuthTokenMemoryCache_Factory as the provider, every repository gets its own empty
    // cache.
    return newInstance((AuthTokenMemoryCache) authTokenMemoryCacheProvider.get());
  }
}
