/*
 * Builds WidgetsApi objects for Dagger from providers of the widgets config, the network
 * environment, the network executor and the serializer. The constructor only stores the four
 * providers. Nothing is read from them until get, which takes one value from each, casts it, and
 * passes them in that order to newInstance.
 */
package com.yandex.pay.widgets.info.internal.network;

import com.yandex.pay.widgets.common.network.api.NetworkEnvironment;
import com.yandex.pay.widgets.common.network.api.NetworkExecutor;
import com.yandex.pay.widgets.common.network.serializer.Serializer;
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WidgetsApi_Factory implements Factory {
  private final Provider widgetsConfigProvider;

  private final Provider networkEnvironmentProvider;

  private final Provider networkExecutorProvider;

  private final Provider serializerProvider;

  public WidgetsApi_Factory(Provider widgetsConfigProvider,
      Provider networkEnvironmentProvider,
      Provider networkExecutorProvider,
      Provider serializerProvider) {
    this.widgetsConfigProvider = widgetsConfigProvider;
    this.networkEnvironmentProvider = networkEnvironmentProvider;
    this.networkExecutorProvider = networkExecutorProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public WidgetsApi get() {
    // The provider order must match the parameter order of newInstance. Swapping two providers of
    // different types fails here with ClassCastException, not when the factory is created. Every
    // call constructs a fresh WidgetsApi.
    return newInstance((WidgetsConfig) widgetsConfigProvider.get(), (NetworkEnvironment) networkEnvironmentProvider.get(), (NetworkExecutor) networkExecutorProvider.get(), (Serializer) serializerProvider.get());
  }

  public static WidgetsApi_Factory create(
      Provider widgetsConfigProvider,
      Provider networkEnvironmentProvider,
      Provider networkExecutorProvider,
      Provider serializerProvider) {
    return new WidgetsApi_Factory(widgetsConfigProvider, networkEnvironmentProvider, networkExecutorProvider, serializerProvider);
  }

  /**
   * Lets callers that already hold the four objects build a WidgetsApi without any providers.
   */
  public static WidgetsApi newInstance(WidgetsConfig widgetsConfig,
      NetworkEnvironment networkEnvironment, NetworkExecutor networkExecutor,
      Serializer serializer) {
    return new WidgetsApi(widgetsConfig, networkEnvironment, networkExecutor, serializer);
  }
}
