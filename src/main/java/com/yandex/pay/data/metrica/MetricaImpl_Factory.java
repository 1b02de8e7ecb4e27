/*
 * Builds MetricaImpl objects from six Dagger providers: context, merchant data, metrica reporter,
 * session id, RUM reporter and coroutine scopes. The constructor and create only store the
 * providers, and none of them is read until get runs. Each get call reads one value from every
 * provider and passes the values to newInstance. The factory caches nothing, so whether repeated
 * calls share an instance depends on how the surrounding component wraps the factory. newInstance
 * lets code that already holds the six values build the object without any providers.
 */
package com.yandex.pay.data.metrica;

import android.content.Context;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.core.analytics.api.MetricaReporter;
import com.yandex.pay.core.analytics.api.RumReporter;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MetricaImpl_Factory implements Factory<MetricaImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<MerchantData> merchantDataProvider;

  private final Provider<MetricaReporter> metricaReporterProvider;

  private final Provider<SessionId> sessionIdProvider;

  private final Provider<RumReporter> rumReporterProvider;

  private final Provider<CoroutineScopes> scopesProvider;

  public MetricaImpl_Factory(Provider<Context> contextProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<MetricaReporter> metricaReporterProvider, Provider<SessionId> sessionIdProvider,
      Provider<RumReporter> rumReporterProvider, Provider<CoroutineScopes> scopesProvider) {
    this.contextProvider = contextProvider;
    this.merchantDataProvider = merchantDataProvider;
    this.metricaReporterProvider = metricaReporterProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.rumReporterProvider = rumReporterProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public MetricaImpl get() {
    // Each call reads every provider again, so a provider that creates new objects gives each new
    // MetricaImpl its own dependencies. Values are read in constructor-parameter order.
    return newInstance(contextProvider.get(), merchantDataProvider.get(), metricaReporterProvider.get(), sessionIdProvider.get(), rumReporterProvider.get(), scopesProvider.get());
  }

  /**
   * Same as calling the constructor; a static entry point for component code.
   */
  public static MetricaImpl_Factory create(Provider<Context> contextProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<MetricaReporter> metricaReporterProvider, Provider<SessionId> sessionIdProvider,
      Provider<RumReporter> rumReporterProvider, Provider<CoroutineScopes> scopesProvider) {
    return new MetricaImpl_Factory(contextProvider, merchantDataProvider, metricaReporterProvider, sessionIdProvider, rumReporterProvider, scopesProvider);
  }

  public static MetricaImpl newInstance(Context context, MerchantData merchantData,
      MetricaReporter metricaReporter, SessionId sessionId, RumReporter rumReporter,
      CoroutineScopes scopes) {
    return new MetricaImpl(context, merchantData, metricaReporter, sessionId, rumReporter, scopes);
  }
}
