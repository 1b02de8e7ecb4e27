/*
 * Dagger provider for RedirectionConfigImpl. create() only stores the CoroutineScopes and
 * GetRedirectionConfigUseCase providers, and each get() pulls one value from each, casts it, and
 * builds a new instance through newInstance.
 */
package com.yandex.pay;

import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.domain.usecases.GetRedirectionConfigUseCase;

import dagger.internal.Provider;

public final class RedirectionConfigImpl_Factory implements Provider {
  private final Provider coroutineScopesProvider;

  private final Provider getRedirectionConfigUseCaseProvider;

  public RedirectionConfigImpl_Factory(Provider coroutineScopesProvider,
      Provider getRedirectionConfigUseCaseProvider) {
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.getRedirectionConfigUseCaseProvider = getRedirectionConfigUseCaseProvider;
  }

  @Override
  public RedirectionConfigImpl get() {
    // The casts are unchecked against the raw Provider type, so a mismatched binding surfaces here
    // as a ClassCastException rather than at construction.
    return newInstance((CoroutineScopes) coroutineScopesProvider.get(),
        (GetRedirectionConfigUseCase) getRedirectionConfigUseCaseProvider.get());
  }

  public static RedirectionConfigImpl_Factory create(
      Provider coroutineScopesProvider,
      Provider getRedirectionConfigUseCaseProvider) {
    return new RedirectionConfigImpl_Factory(coroutineScopesProvider, getRedirectionConfigUseCaseProvider);
  }

  /**
   * Static entry point that takes ready dependencies directly, so callers can build the config
   * without any providers.
   */
  public static RedirectionConfigImpl newInstance(CoroutineScopes coroutineScopes,
      GetRedirectionConfigUseCase getRedirectionConfigUseCase) {
    return new RedirectionConfigImpl(coroutineScopes, getRedirectionConfigUseCase);
  }
}
