/*
 * Exposes a KotlinSerializer as the general Serializer type for Dagger by passing it through the
 * module's providesKotlinSerializer method. Serializer is the type that the trust factories in
 * this document cast their serializerProvider values to.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory implements Factory {
  private final AppNetworkModule module;

  private final Provider kotlinSerializerProvider;

  public AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory(
      AppNetworkModule module, Provider kotlinSerializerProvider) {
    this.module = module;
    this.kotlinSerializerProvider = kotlinSerializerProvider;
  }

  @Override
  public Serializer get() {
    // Resolves the concrete KotlinSerializer first, then lets the module return it under the
    // Serializer type.
    return providesKotlinSerializer$core_network_release(module, (KotlinSerializer) kotlinSerializerProvider.get());
  }

  public static AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory create(
      AppNetworkModule module, Provider kotlinSerializerProvider) {
    return new AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory(module, kotlinSerializerProvider);
  }

  public static Serializer providesKotlinSerializer$core_network_release(AppNetworkModule instance,
      KotlinSerializer kotlinSerializer) {
    // The module method decides which Serializer is returned. A null result stops here with
    // NullPointerException.
    Serializer serializer = instance.providesKotlinSerializer$core_network_release(kotlinSerializer);
    Preconditions.checkNotNullFromProvides(serializer);
    return serializer;
  }
}
