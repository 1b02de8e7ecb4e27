/*
 * Dagger provider that builds a PayContractEventsReporter from three other providers. get() pulls
 * a PayApi, a Metrica and a CoroutineScopes from them in that order, casts each, and passes them
 * to newInstance. create() wraps the providers without calling them, so dependencies are resolved
 * only when get() runs, and each get() makes a fresh reporter.
 */
package com.yandex.pay;

import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.data.network.pay.PayApi;

import dagger.internal.Provider;

public final class PayContractEventsReporter_Factory implements Provider {
  private final Provider payApiProvider;

  private final Provider metricaProvider;

  private final Provider scopesProvider;

  public PayContractEventsReporter_Factory(Provider payApiProvider,
      Provider metricaProvider, Provider scopesProvider) {
    this.payApiProvider = payApiProvider;
    this.metricaProvider = metricaProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public PayContractEventsReporter get() {
    // The Provider fields are raw, so a binding of the wrong type fails here with a
    // ClassCastException.
    return newInstance((PayApi) payApiProvider.get(), (Metrica) metricaProvider.get(),
        (CoroutineScopes) scopesProvider.get());
  }

  public static PayContractEventsReporter_Factory create(Provider payApiProvider,
      Provider metricaProvider, Provider scopesProvider) {
    return new PayContractEventsReporter_Factory(payApiProvider, metricaProvider, scopesProvider);
  }

  public static PayContractEventsReporter newInstance(PayApi payApi, Metrica metrica,
      CoroutineScopes scopes) {
    return new PayContractEventsReporter(payApi, metrica, scopes);
  }
}
