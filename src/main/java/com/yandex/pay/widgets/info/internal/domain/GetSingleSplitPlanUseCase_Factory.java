/*
 * Creates GetSingleSplitPlanUseCase from CoroutineDispatchers and a provider of
 * GetSplitPlansUseCase, a role that GetSplitPlansUseCase_Factory can fill, so this use case is
 * built on top of the split-plans one.
 */
package com.yandex.pay.widgets.info.internal.domain;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetSingleSplitPlanUseCase_Factory implements Factory<GetSingleSplitPlanUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Resolved on each get(), so each single-plan use case gets whatever instance this provider
   * returns, which is a new one if the provider is GetSplitPlansUseCase_Factory.
   */
  private final Provider<GetSplitPlansUseCase> getSplitPlansUseCaseProvider;

  public GetSingleSplitPlanUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<GetSplitPlansUseCase> getSplitPlansUseCaseProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.getSplitPlansUseCaseProvider = getSplitPlansUseCaseProvider;
  }

  @Override
  public GetSingleSplitPlanUseCase get() {
    return newInstance(coroutineDispatchersProvider.get(), getSplitPlansUseCaseProvider.get());
  }

  public static GetSingleSplitPlanUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<GetSplitPlansUseCase> getSplitPlansUseCaseProvider) {
    return new GetSingleSplitPlanUseCase_Factory(coroutineDispatchersProvider, getSplitPlansUseCaseProvider);
  }

  public static GetSingleSplitPlanUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      GetSplitPlansUseCase getSplitPlansUseCase) {
    // This is a plain constructor call, so no null check is needed.
    return new GetSingleSplitPlanUseCase(coroutineDispatchers, getSplitPlansUseCase);
  }
}
