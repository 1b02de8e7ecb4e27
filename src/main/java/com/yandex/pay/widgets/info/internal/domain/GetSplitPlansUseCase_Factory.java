/*
 * Creates GetSplitPlansUseCase from CoroutineDispatchers and WidgetsApi, the same two inputs
 * GetCashbackUseCase takes, and resolves both from providers on each get().
 */
package com.yandex.pay.widgets.info.internal.domain;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.widgets.info.internal.network.WidgetsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetSplitPlansUseCase_Factory implements Factory<GetSplitPlansUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<WidgetsApi> widgetsApiProvider;

  public GetSplitPlansUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<WidgetsApi> widgetsApiProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.widgetsApiProvider = widgetsApiProvider;
  }

  @Override
  public GetSplitPlansUseCase get() {
    // A new use case is built per call, so any state it holds is not shared between injection
    // sites unless the binding is scoped outside this class.
    return newInstance(coroutineDispatchersProvider.get(), widgetsApiProvider.get());
  }

  public static GetSplitPlansUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<WidgetsApi> widgetsApiProvider) {
    // create only stores the providers; nothing is resolved until get().
    return new GetSplitPlansUseCase_Factory(coroutineDispatchersProvider, widgetsApiProvider);
  }

  public static GetSplitPlansUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      WidgetsApi widgetsApi) {
    return new GetSplitPlansUseCase(coroutineDispatchers, widgetsApi);
  }
}
