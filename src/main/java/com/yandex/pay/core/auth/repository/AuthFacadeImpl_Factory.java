/*
 * Builds AuthFacadeImpl around an IAuthTokenRepository. On each get call the repository comes from
 * the stored provider, is cast from the raw provider type and is passed to newInstance, which
 * constructs a new facade every time.
 */
package com.yandex.pay.core.auth.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthFacadeImpl_Factory implements Factory {
  private final Provider authTokenRepositoryProvider;

  public AuthFacadeImpl_Factory(Provider authTokenRepositoryProvider) {
    this.authTokenRepositoryProvider = authTokenRepositoryProvider;
  }

  public static AuthFacadeImpl_Factory create(Provider authTokenRepositoryProvider) {
    return new AuthFacadeImpl_Factory(authTokenRepositoryProvider);
  }

  public static AuthFacadeImpl newInstance(IAuthTokenRepository authTokenRepository) {
    return new AuthFacadeImpl(authTokenRepository);
  }

  @Override
  public AuthFacadeImpl get() {
    return newInstance((IAuthTokenRepository) authTokenRepositoryProvider.get());
  }
}
