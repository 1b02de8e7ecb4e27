/*
 * Supplies PollingOptions for Dagger from the module's companion object, so no module instance is
 * needed. The factory has no fields, so create() hands out one shared instance kept by
 * InstanceHolder.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.polling.PollingOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory implements Factory {
  @Override
  public PollingOptions get() {
    return providePollingOptions$core_network_release();
  }

  public static AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory create(
      ) {
    return InstanceHolder.instance();
  }

  /**
   * Delegates to the companion method and throws NullPointerException if that method returns null.
   */
  public static PollingOptions providePollingOptions$core_network_release() {
    PollingOptions options = AppNetworkModule.Companion.providePollingOptions$core_network_release();
    Preconditions.checkNotNullFromProvides(options);
    return options;
  }

  /**
   * The static field is set when InstanceHolder is first loaded, so the shared factory is created
   * on the first create() call.
   */
  public static final class InstanceHolder {
    private static final AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory INSTANCE = new AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory();

    private InstanceHolder() {}

    public static AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory instance() {
      return INSTANCE;
    }
  }
}
