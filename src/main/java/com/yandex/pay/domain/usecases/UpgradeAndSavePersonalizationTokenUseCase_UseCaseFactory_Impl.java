/*
 * Adapts UpgradeAndSavePersonalizationTokenUseCase_Factory to the UseCaseFactory interface, so
 * code holding that interface can build the use case by passing only a Context. create(Context)
 * forwards to the delegate's get. The two static methods wrap one new adapter in an
 * InstanceFactory so Dagger can inject the interface.
 */
package com.yandex.pay.domain.usecases;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpgradeAndSavePersonalizationTokenUseCase_UseCaseFactory_Impl implements UpgradeAndSavePersonalizationTokenUseCase.UseCaseFactory {
  private final UpgradeAndSavePersonalizationTokenUseCase_Factory delegateFactory;

  public UpgradeAndSavePersonalizationTokenUseCase_UseCaseFactory_Impl(
      UpgradeAndSavePersonalizationTokenUseCase_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpgradeAndSavePersonalizationTokenUseCase create(Context appContext) {
    return delegateFactory.get(appContext);
  }

  // Both static methods build the same kind of adapter. Every get on the returned provider yields
  // that one adapter, while each create(Context) call on it still makes a new use case.
  public static Provider<UpgradeAndSavePersonalizationTokenUseCase.UseCaseFactory> create(
      UpgradeAndSavePersonalizationTokenUseCase_Factory delegateFactory) {
    return InstanceFactory.create(new UpgradeAndSavePersonalizationTokenUseCase_UseCaseFactory_Impl(delegateFactory));
  }

  public static Factory<UpgradeAndSavePersonalizationTokenUseCase.UseCaseFactory> createFactoryProvider(
      UpgradeAndSavePersonalizationTokenUseCase_Factory delegateFactory) {
    return InstanceFactory.create(new UpgradeAndSavePersonalizationTokenUseCase_UseCaseFactory_Impl(delegateFactory));
  }
}
