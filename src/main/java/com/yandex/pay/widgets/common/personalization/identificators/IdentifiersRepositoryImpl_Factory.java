/*
 * Builds IdentifiersRepositoryImpl objects for Dagger from two providers: a set of
 * IdentifierProvider and the coroutine dispatchers. create() only wraps the providers and resolves
 * nothing. get() pulls one value from each provider and passes both to newInstance, which calls
 * the constructor.
 */
package com.yandex.pay.widgets.common.personalization.identificators;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.widgets.common.personalization.identificators.providers.IdentifierProvider;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdentifiersRepositoryImpl_Factory implements Factory<IdentifiersRepositoryImpl> {
  // Read only inside get(), so the set is resolved when a repository is built, not when the
  // factory is built.
  private final Provider<Set<IdentifierProvider>> providersProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public IdentifiersRepositoryImpl_Factory(Provider<Set<IdentifierProvider>> providersProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.providersProvider = providersProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public IdentifiersRepositoryImpl get() {
    // Each get() call constructs a new repository, because this factory keeps no instance between
    // calls.
    return newInstance(providersProvider.get(), dispatchersProvider.get());
  }

  public static IdentifiersRepositoryImpl_Factory create(
      Provider<Set<IdentifierProvider>> providersProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new IdentifiersRepositoryImpl_Factory(providersProvider, dispatchersProvider);
  }

  public static IdentifiersRepositoryImpl newInstance(Set<IdentifierProvider> providers,
      CoroutineDispatchers dispatchers) {
    return new IdentifiersRepositoryImpl(providers, dispatchers);
  }
}
