/*
 * Supplies the host package name metrica parameter by reading a WidgetsConfig from its provider
 * and handing it to MetricaModule.Companion. get() and the static provideHostPackageName share one
 * path, so a caller that already holds a config can skip the provider.
 */
package com.yandex.pay.widgets.info.internal.di.modules;

import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig;
import com.yandex.pay.widgets.info.internal.metrica.params.MetricaParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MetricaModule_Companion_ProvideHostPackageNameFactory implements Factory<MetricaParams.HostPackageName> {
  private final Provider<WidgetsConfig> configProvider;

  public MetricaModule_Companion_ProvideHostPackageNameFactory(Provider<WidgetsConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MetricaParams.HostPackageName get() {
    return provideHostPackageName(configProvider.get());
  }

  public static MetricaModule_Companion_ProvideHostPackageNameFactory create(
      Provider<WidgetsConfig> configProvider) {
    return new MetricaModule_Companion_ProvideHostPackageNameFactory(configProvider);
  }

  public static MetricaParams.HostPackageName provideHostPackageName(WidgetsConfig config) {
    MetricaParams.HostPackageName name = MetricaModule.Companion.provideHostPackageName(config);
    // A null from the module method fails here with a NullPointerException, so it never reaches
    // whatever injects the name.
    Preconditions.checkNotNullFromProvides(name);
    return name;
  }
}
