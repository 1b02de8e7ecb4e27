/*
 * Creates GetCredLimUseCase from CoroutineDispatchers and a RemoteConfig, which are pulled from
 * providers at get() time and passed straight to the constructor in that order.
 */
package com.yandex.pay.widgets.info.internal.domain;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCredLimUseCase_Factory implements Factory<GetCredLimUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public GetCredLimUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public GetCredLimUseCase get() {
    // The constructor only stores the providers, so nothing is resolved until this call, and each
    // call resolves both again.
    return newInstance(coroutineDispatchersProvider.get(), remoteConfigProvider.get());
  }

  public static GetCredLimUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new GetCredLimUseCase_Factory(coroutineDispatchersProvider, remoteConfigProvider);
  }

  public static GetCredLimUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      RemoteConfig remoteConfig) {
    // newInstance lets a caller that already holds both dependencies skip the providers entirely.
    return new GetCredLimUseCase(coroutineDispatchers, remoteConfig);
  }
}
