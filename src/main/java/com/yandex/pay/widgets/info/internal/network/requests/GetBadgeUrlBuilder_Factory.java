/*
 * Builds GetBadgeUrlBuilder objects for Dagger from providers of the widgets config, the network
 * environment and the serializer. The constructor stores the providers. Each get reads one value
 * from each provider, casts it and passes it to newInstance, which runs the GetBadgeUrlBuilder
 * constructor.
 */
package com.yandex.pay.widgets.info.internal.network.requests;

import com.yandex.pay.widgets.common.network.api.NetworkEnvironment;
import com.yandex.pay.widgets.common.network.serializer.Serializer;
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetBadgeUrlBuilder_Factory implements Factory {
  private final Provider widgetsConfigProvider;

  private final Provider networkEnvironmentProvider;

  private final Provider serializerProvider;

  public GetBadgeUrlBuilder_Factory(Provider widgetsConfigProvider,
      Provider networkEnvironmentProvider,
      Provider serializerProvider) {
    this.widgetsConfigProvider = widgetsConfigProvider;
    this.networkEnvironmentProvider = networkEnvironmentProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public GetBadgeUrlBuilder get() {
    // Unlike WidgetsApi_Factory, no executor is taken here. The three values are read again on
    // every call, so each call yields a new GetBadgeUrlBuilder. A raw provider of the wrong type
    // fails here with ClassCastException.
    return newInstance((WidgetsConfig) widgetsConfigProvider.get(), (NetworkEnvironment) networkEnvironmentProvider.get(), (Serializer) serializerProvider.get());
  }

  public static GetBadgeUrlBuilder_Factory create(
      Provider widgetsConfigProvider,
      Provider networkEnvironmentProvider,
      Provider serializerProvider) {
    return new GetBadgeUrlBuilder_Factory(widgetsConfigProvider, networkEnvironmentProvider, serializerProvider);
  }

  public static GetBadgeUrlBuilder newInstance(WidgetsConfig widgetsConfig,
      NetworkEnvironment networkEnvironment, Serializer serializer) {
    return new GetBadgeUrlBuilder(widgetsConfig, networkEnvironment, serializer);
  }
}
