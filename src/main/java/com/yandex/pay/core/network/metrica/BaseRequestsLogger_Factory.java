/*
 * Supplies BaseRequestsLogger objects to Dagger: get() takes a Metrica from the provider and
 * constructs the logger with it through newInstance.
 */
package com.yandex.pay.core.network.metrica;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseRequestsLogger_Factory implements Factory<BaseRequestsLogger> {
  private final Provider<Metrica> metricaProvider;

  public BaseRequestsLogger_Factory(Provider<Metrica> metricaProvider) {
    this.metricaProvider = metricaProvider;
  }

  @Override
  public BaseRequestsLogger get() {
    return newInstance(metricaProvider.get());
  }

  public static BaseRequestsLogger_Factory create(Provider<Metrica> metricaProvider) {
    return new BaseRequestsLogger_Factory(metricaProvider);
  }

  // Usable without a provider when a Metrica is already at hand, and get() uses it too, so both
  // paths build the logger the same way.
  public static BaseRequestsLogger newInstance(Metrica metrica) {
    return new BaseRequestsLogger(metrica);
  }
}
