/*
 * Builds AuthInterceptor objects for Dagger by keeping a provider of IAuthFacade and, on each
 * get(), taking a facade from it and passing it to the constructor through newInstance.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.auth.repository.IAuthFacade;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<IAuthFacade> authFacadeProvider;

  public AuthInterceptor_Factory(Provider<IAuthFacade> authFacadeProvider) {
    this.authFacadeProvider = authFacadeProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The provider is asked again on every call, and the constructor always runs, so each call
    // returns a new interceptor.
    return newInstance(authFacadeProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<IAuthFacade> authFacadeProvider) {
    return new AuthInterceptor_Factory(authFacadeProvider);
  }

  public static AuthInterceptor newInstance(IAuthFacade authFacade) {
    return new AuthInterceptor(authFacade);
  }
}
