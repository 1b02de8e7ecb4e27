/*
 * Derives the MobilePaymentApiBaseUrl for Dagger from an Environment through the session module.
 * Each get() call resolves the environment and asks the module again. The URL therefore follows
 * whatever Environment the provider yields at that moment.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
import com.yandex.pay.core.network.models.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory implements Factory {
  private final SessionNetworkModule module;

  private final Provider environmentProvider;

  public SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory(
      SessionNetworkModule module, Provider environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public MobilePaymentApiBaseUrl get() {
    // The Environment cast fails with ClassCastException if its provider is wired to another type.
    return provideMobilePaymentApiBaseUrl$core_network_release(module, (Environment) environmentProvider.get());
  }

  public static SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory create(
      SessionNetworkModule module, Provider environmentProvider) {
    return new SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory(module, environmentProvider);
  }

  public static MobilePaymentApiBaseUrl provideMobilePaymentApiBaseUrl$core_network_release(
      SessionNetworkModule instance, Environment environment) {
    // The mapping from Environment to URL lives in the module method. A null URL throws
    // NullPointerException.
    MobilePaymentApiBaseUrl url = instance.provideMobilePaymentApiBaseUrl$core_network_release(environment);
    Preconditions.checkNotNullFromProvides(url);
    return url;
  }
}
