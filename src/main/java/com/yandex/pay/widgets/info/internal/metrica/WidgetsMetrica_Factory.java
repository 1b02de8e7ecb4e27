/*
 * Builds WidgetsMetrica objects for Dagger from three providers: the widgets config, the host
 * package name and the metrica reporter. The constructor only stores the providers. Each get then
 * pulls one value from every provider, casts it to the type the WidgetsMetrica constructor takes,
 * and hands all three to newInstance, which calls that constructor.
 */
package com.yandex.pay.widgets.info.internal.metrica;

import com.yandex.pay.core.analytics.api.MetricaReporter;
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig;
import com.yandex.pay.widgets.info.internal.metrica.params.MetricaParams;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WidgetsMetrica_Factory implements Factory {
  private final Provider widgetsConfigProvider;

  private final Provider hostPackageNameProvider;

  private final Provider metricaReporterProvider;

  public WidgetsMetrica_Factory(
      Provider widgetsConfigProvider,
      Provider hostPackageNameProvider,
      Provider metricaReporterProvider) {
    this.widgetsConfigProvider = widgetsConfigProvider;
    this.hostPackageNameProvider = hostPackageNameProvider;
    this.metricaReporterProvider = metricaReporterProvider;
  }

  @Override
  public WidgetsMetrica get() {
    // The providers are raw, so a provider that yields the wrong type fails here with
    // ClassCastException. Each call builds a new WidgetsMetrica.
    return newInstance((WidgetsConfig) widgetsConfigProvider.get(), (MetricaParams.HostPackageName) hostPackageNameProvider.get(), (MetricaReporter) metricaReporterProvider.get());
  }

  public static WidgetsMetrica_Factory create(
      Provider widgetsConfigProvider,
      Provider hostPackageNameProvider,
      Provider metricaReporterProvider) {
    return new WidgetsMetrica_Factory(widgetsConfigProvider, hostPackageNameProvider, metricaReporterProvider);
  }

  public static WidgetsMetrica newInstance(WidgetsConfig widgetsConfig,
      MetricaParams.HostPackageName hostPackageName, MetricaReporter metricaReporter) {
    return new WidgetsMetrica(widgetsConfig, hostPackageName, metricaReporter);
  }
}
