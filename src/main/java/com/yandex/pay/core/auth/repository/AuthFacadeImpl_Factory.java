package com.yandex.pay.core.auth.repository;

import unnamed.DependencyFactory;
import unnamed.DependencyProvider;

/**
 * Creates an AuthFacadeImpl over an IAuthTokenRepository. Whether instances are shared depends on
 * the provider passed in.
 */
public final class AuthFacadeImpl_Factory implements DependencyFactory {
  private final DependencyProvider authTokenRepositoryProvider;

  public AuthFacadeImpl_Factory(DependencyProvider authTokenRepositoryProvider) {
    this.authTokenRepositoryProvider = authTokenRepositoryProvider;
  }

  public static AuthFacadeImpl_Factory create(DependencyProvider authTokenRepositoryProvider) {
    return new AuthFacadeImpl_Factory(authTokenRepositoryProvider);
  }

  public static AuthFacadeImpl newInstance(IAuthTokenRepository authTokenRepository) {
    return new AuthFacadeImpl(authTokenRepository);
  }

  @Override
  public AuthFacadeImpl get() {
    // The repository provider is read on every call, and this factory adds no caching.
    return newInstance((IAuthTokenRepository) authTokenRepositoryProvider.get());
  }
}
