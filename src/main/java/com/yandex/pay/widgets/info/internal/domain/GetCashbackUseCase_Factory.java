/*
 * Creates GetCashbackUseCase instances by resolving CoroutineDispatchers and WidgetsApi from their
 * providers and calling the use case constructor directly. Unlike the module factories,
 * newInstance performs no null check on the result, since a constructor cannot return null.
 */
package com.yandex.pay.widgets.info.internal.domain;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.widgets.info.internal.network.WidgetsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCashbackUseCase_Factory implements Factory<GetCashbackUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<WidgetsApi> widgetsApiProvider;

  public GetCashbackUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<WidgetsApi> widgetsApiProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.widgetsApiProvider = widgetsApiProvider;
  }

  @Override
  public GetCashbackUseCase get() {
    // Every get() builds a new use case; nothing here caches one.
    return newInstance(coroutineDispatchersProvider.get(), widgetsApiProvider.get());
  }

  public static GetCashbackUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<WidgetsApi> widgetsApiProvider) {
    // create only wraps the providers; no dependency is resolved until get().
    return new GetCashbackUseCase_Factory(coroutineDispatchersProvider, widgetsApiProvider);
  }

  public static GetCashbackUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      WidgetsApi widgetsApi) {
    return new GetCashbackUseCase(coroutineDispatchers, widgetsApi);
  }
}
