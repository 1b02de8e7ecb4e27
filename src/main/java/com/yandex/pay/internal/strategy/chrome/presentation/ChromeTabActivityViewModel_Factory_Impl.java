/*
 * Implements the ChromeTabActivityViewModel.Factory interface by forwarding each
 * create(SavedStateHandle) call to a held ChromeTabActivityViewModel_Factory, which builds the
 * view model. The static create and createFactoryProvider both wrap one new adapter in an
 * InstanceFactory, so the returned provider hands out that same adapter on every get.
 */
package com.yandex.pay.internal.strategy.chrome.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChromeTabActivityViewModel_Factory_Impl implements ChromeTabActivityViewModel.Factory {
  private final ChromeTabActivityViewModel_Factory delegateFactory;

  public ChromeTabActivityViewModel_Factory_Impl(ChromeTabActivityViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // The handle passes through unchanged, and the delegate supplies the remaining dependencies.
  @Override
  public ChromeTabActivityViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<ChromeTabActivityViewModel.Factory> create(
      ChromeTabActivityViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChromeTabActivityViewModel_Factory_Impl(delegateFactory));
  }

  public static Factory<ChromeTabActivityViewModel.Factory> createFactoryProvider(
      ChromeTabActivityViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChromeTabActivityViewModel_Factory_Impl(delegateFactory));
  }
}
