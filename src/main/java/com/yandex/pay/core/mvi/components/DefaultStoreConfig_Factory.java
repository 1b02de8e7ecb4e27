/*
 * Builds a DefaultStoreConfig from two providers, one for coroutine scopes and one for coroutine
 * dispatchers. The graph calls create once to store the providers, then calls get each time a
 * config is needed; newInstance builds one directly from values already at hand.
 */
package com.yandex.pay.core.mvi.components;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DefaultStoreConfig_Factory implements Factory<DefaultStoreConfig> {
  private final Provider<CoroutineScopes> coroutineScopesProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public DefaultStoreConfig_Factory(
      Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public DefaultStoreConfig get() {
    // Both providers are read on every call, scopes before dispatchers. Each get therefore returns
    // a new config holding whatever the providers supply at that moment, and nothing is cached
    // here.
    return newInstance(coroutineScopesProvider.get(), coroutineDispatchersProvider.get());
  }

  public static DefaultStoreConfig_Factory create(
      Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new DefaultStoreConfig_Factory(coroutineScopesProvider, coroutineDispatchersProvider);
  }

  public static DefaultStoreConfig newInstance(CoroutineScopes coroutineScopes,
      CoroutineDispatchers coroutineDispatchers) {
    return new DefaultStoreConfig(coroutineScopes, coroutineDispatchers);
  }
}
