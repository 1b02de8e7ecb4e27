/*
 * Exposes AuthModule's facade binding. Get fetches an AuthFacadeImpl from its provider and asks
 * the stored module to turn it into an IAuthFacade. The module method therefore decides which
 * object is served under the interface.
 */
package com.yandex.pay.core.auth.di;

import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.auth.repository.IAuthFacade;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AuthModule_ProvidesIAuthFacade$core_auth_releaseFactory implements Factory {
  private final AuthModule module;

  private final Provider implProvider;

  public AuthModule_ProvidesIAuthFacade$core_auth_releaseFactory(AuthModule module,
      Provider implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static AuthModule_ProvidesIAuthFacade$core_auth_releaseFactory create(AuthModule module,
      Provider implProvider) {
    return new AuthModule_ProvidesIAuthFacade$core_auth_releaseFactory(module, implProvider);
  }

  public static IAuthFacade providesIAuthFacade$core_auth_release(AuthModule instance,
      AuthFacadeImpl impl) {
    IAuthFacade facade = instance.providesIAuthFacade$core_auth_release(impl);
    // Throws NullPointerException when the module method returns null, so a null facade never
    // reaches dependents.
    Preconditions.checkNotNullFromProvides(facade);
    return facade;
  }

  @Override
  public IAuthFacade get() {
    return providesIAuthFacade$core_auth_release(module, (AuthFacadeImpl) implProvider.get());
  }
}
