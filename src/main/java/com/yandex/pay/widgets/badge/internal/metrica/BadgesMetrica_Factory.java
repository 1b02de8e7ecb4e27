/*
 * Supplies BadgesMetrica objects by combining a BadgesConfig, the MetricaParams host package name
 * and a MetricaReporter. get resolves the three providers in that order and hands the values to
 * newInstance, which calls the constructor, so each get yields a new BadgesMetrica. create only
 * stores the providers and resolves nothing until get runs.
 */
package com.yandex.pay.widgets.badge.internal.metrica;

import com.yandex.pay.core.analytics.api.MetricaReporter;
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig;
import com.yandex.pay.widgets.badge.internal.metrica.params.MetricaParams;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BadgesMetrica_Factory implements Factory<BadgesMetrica> {
  private final Provider<BadgesConfig> badgesConfigProvider;

  /**
   * Keyed on the MetricaParams.HostPackageName type rather than a bare value;
   * MetricaModule_Companion_ProvideHostPackageNameFactory below yields a value of this type from a
   * Context.
   */
  private final Provider<MetricaParams.HostPackageName> hostPackageNameProvider;

  private final Provider<MetricaReporter> metricaReporterProvider;

  public BadgesMetrica_Factory(Provider<BadgesConfig> badgesConfigProvider,
      Provider<MetricaParams.HostPackageName> hostPackageNameProvider,
      Provider<MetricaReporter> metricaReporterProvider) {
    this.badgesConfigProvider = badgesConfigProvider;
    this.hostPackageNameProvider = hostPackageNameProvider;
    this.metricaReporterProvider = metricaReporterProvider;
  }

  @Override
  public BadgesMetrica get() {
    // Argument order must match the BadgesMetrica constructor: config, host package name,
    // reporter.
    return newInstance(badgesConfigProvider.get(), hostPackageNameProvider.get(), metricaReporterProvider.get());
  }

  public static BadgesMetrica_Factory create(Provider<BadgesConfig> badgesConfigProvider,
      Provider<MetricaParams.HostPackageName> hostPackageNameProvider,
      Provider<MetricaReporter> metricaReporterProvider) {
    return new BadgesMetrica_Factory(badgesConfigProvider, hostPackageNameProvider, metricaReporterProvider);
  }

  public static BadgesMetrica newInstance(BadgesConfig badgesConfig, MetricaParams.HostPackageName hostPackageName,
      MetricaReporter metricaReporter) {
    return new BadgesMetrica(badgesConfig, hostPackageName, metricaReporter);
  }
}
