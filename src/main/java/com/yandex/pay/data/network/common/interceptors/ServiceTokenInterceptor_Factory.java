/*
 * Builds ServiceTokenInterceptor objects from a single ServiceToken provider. get reads the token
 * when it is called, not when the factory is built, so each interceptor receives whatever token
 * the provider returns at that moment.
 */
package com.yandex.pay.data.network.common.interceptors;

import com.yandex.pay.core.network.models.trust.ServiceToken;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceTokenInterceptor_Factory implements Factory<ServiceTokenInterceptor> {
  private final Provider<ServiceToken> serviceTokenProvider;

  public ServiceTokenInterceptor_Factory(Provider<ServiceToken> serviceTokenProvider) {
    this.serviceTokenProvider = serviceTokenProvider;
  }

  @Override
  public ServiceTokenInterceptor get() {
    // The provider is read on every call, so no token value is kept inside the factory.
    return newInstance(serviceTokenProvider.get());
  }

  public static ServiceTokenInterceptor_Factory create(
      Provider<ServiceToken> serviceTokenProvider) {
    return new ServiceTokenInterceptor_Factory(serviceTokenProvider);
  }

  public static ServiceTokenInterceptor newInstance(ServiceToken serviceToken) {
    return new ServiceTokenInterceptor(serviceToken);
  }
}
