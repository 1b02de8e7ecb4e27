/*
 * The Dagger component calls create once with providers, then calls get whenever a
 * BadgeRequestUrlCreator is needed. newInstance is the static path that takes ready values instead
 * of providers.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge;

import com.yandex.pay.widgets.common.network.api.NetworkEnvironment;
import com.yandex.pay.widgets.common.network.serializer.Serializer;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new BadgeRequestUrlCreator per get() from the environment and serializer its providers
 * give at that moment.
 */
public final class BadgeRequestUrlCreator_Factory implements Factory<BadgeRequestUrlCreator> {
  private final Provider<NetworkEnvironment> networkEnvironmentProvider;

  private final Provider<Serializer> serializerProvider;

  public BadgeRequestUrlCreator_Factory(Provider<NetworkEnvironment> networkEnvironmentProvider,
      Provider<Serializer> serializerProvider) {
    this.networkEnvironmentProvider = networkEnvironmentProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public BadgeRequestUrlCreator get() {
    // Both providers are asked on every get, so whether the environment and serializer are shared
    // is decided by their providers, not here.
    return newInstance(networkEnvironmentProvider.get(), serializerProvider.get());
  }

  public static BadgeRequestUrlCreator_Factory create(Provider<NetworkEnvironment> networkEnvironmentProvider,
      Provider<Serializer> serializerProvider) {
    return new BadgeRequestUrlCreator_Factory(networkEnvironmentProvider, serializerProvider);
  }

  /**
   * Calls the constructor directly with ready values, letting other code build an instance without
   * providers.
   */
  public static BadgeRequestUrlCreator newInstance(NetworkEnvironment networkEnvironment, Serializer serializer) {
    return new BadgeRequestUrlCreator(networkEnvironment, serializer);
  }
}
