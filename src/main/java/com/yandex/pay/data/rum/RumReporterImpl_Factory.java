/*
 * Builds RumReporterImpl objects from a CoroutineDispatchers provider. get reads the dispatchers
 * on each call and passes them to newInstance, so every reporter receives whatever the provider
 * supplies at that moment.
 */
package com.yandex.pay.data.rum;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RumReporterImpl_Factory implements Factory<RumReporterImpl> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public RumReporterImpl_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RumReporterImpl get() {
    // The factory caches nothing; repeated calls produce separate reporters.
    return newInstance(dispatchersProvider.get());
  }

  public static RumReporterImpl_Factory create(Provider<CoroutineDispatchers> dispatchersProvider) {
    return new RumReporterImpl_Factory(dispatchersProvider);
  }

  public static RumReporterImpl newInstance(CoroutineDispatchers dispatchers) {
    return new RumReporterImpl(dispatchers);
  }
}
