/*
 * Holds the injected dependencies of UpgradeAndSavePersonalizationTokenUseCase and leaves the
 * Android Context to the caller. The class does not implement Factory because get needs an
 * argument. UpgradeAndSavePersonalizationTokenUseCase_UseCaseFactory_Impl forwards its Context
 * here. get then pulls coroutine scopes, dispatchers and a PayApi from the providers and passes
 * all four values to newInstance in constructor order.
 */
package com.yandex.pay.domain.usecases;

import android.content.Context;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.data.network.pay.PayApi;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpgradeAndSavePersonalizationTokenUseCase_Factory {
  private final Provider<CoroutineScopes> scopesProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<PayApi> payApiProvider;

  public UpgradeAndSavePersonalizationTokenUseCase_Factory(Provider<CoroutineScopes> scopesProvider,
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<PayApi> payApiProvider) {
    this.scopesProvider = scopesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.payApiProvider = payApiProvider;
  }

  // The Context comes from the caller on each call, while the other three values come from
  // providers, and each call yields a new use case.
  public UpgradeAndSavePersonalizationTokenUseCase get(Context appContext) {
    return newInstance(appContext, scopesProvider.get(), dispatchersProvider.get(), payApiProvider.get());
  }

  public static UpgradeAndSavePersonalizationTokenUseCase_Factory create(
      Provider<CoroutineScopes> scopesProvider, Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<PayApi> payApiProvider) {
    return new UpgradeAndSavePersonalizationTokenUseCase_Factory(scopesProvider, dispatchersProvider, payApiProvider);
  }

  public static UpgradeAndSavePersonalizationTokenUseCase newInstance(Context appContext,
      CoroutineScopes scopes, CoroutineDispatchers dispatchers, PayApi payApi) {
    return new UpgradeAndSavePersonalizationTokenUseCase(appContext, scopes, dispatchers, payApi);
  }
}
