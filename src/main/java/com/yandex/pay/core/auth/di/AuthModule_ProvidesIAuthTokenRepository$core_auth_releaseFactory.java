/*
 * Serves AuthModule's IAuthTokenRepository binding from an AuthTokenRepositoryImpl provider. Get
 * pulls the implementation and passes it, with the stored module, to the static helper. The helper
 * calls the module's provides method and null-checks its return.
 */
package com.yandex.pay.core.auth.di;

import com.yandex.pay.core.auth.repository.AuthTokenRepositoryImpl;
import com.yandex.pay.core.auth.repository.IAuthTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AuthModule_ProvidesIAuthTokenRepository$core_auth_releaseFactory implements Factory {
  private final AuthModule module;

  private final Provider implProvider;

  public AuthModule_ProvidesIAuthTokenRepository$core_auth_releaseFactory(AuthModule module,
      Provider implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static AuthModule_ProvidesIAuthTokenRepository$core_auth_releaseFactory create(
      AuthModule module, Provider implProvider) {
    return new AuthModule_ProvidesIAuthTokenRepository$core_auth_releaseFactory(module, implProvider);
  }

  /**
   * Callable without providers when a module and an implementation are already at hand; the same
   * null check applies.
   */
  public static IAuthTokenRepository providesIAuthTokenRepository$core_auth_release(
      AuthModule instance, AuthTokenRepositoryImpl impl) {
    IAuthTokenRepository repository = instance.providesIAuthTokenRepository$core_auth_release(impl);
    // A null from the module stops here with a NullPointerException instead of reaching code that
    // injects the repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public IAuthTokenRepository get() {
    return providesIAuthTokenRepository$core_auth_release(module, (AuthTokenRepositoryImpl) implProvider.get());
  }
}
