/*
 * Supplies the Serializer that BadgesApi and the network executor take, using the argument-free
 * NetworkModule.Companion.provideSerializer. With no dependencies the factory is stateless, so
 * create hands out the single instance in InstanceHolder. Every get repeats the module call, and a
 * null serializer is rejected before return.
 */
package com.yandex.pay.widgets.badge.internal.network.di;

import com.yandex.pay.widgets.common.network.serializer.Serializer;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NetworkModule_Companion_ProvideSerializerFactory implements Factory<Serializer> {
  @Override
  public Serializer get() {
    return provideSerializer();
  }

  public static NetworkModule_Companion_ProvideSerializerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Serializer provideSerializer() {
    Serializer serializer = NetworkModule.Companion.provideSerializer();
    Preconditions.checkNotNullFromProvides(serializer);
    // Only reached when the module returned a non-null serializer.
    return serializer;
  }

  public static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideSerializerFactory INSTANCE = new NetworkModule_Companion_ProvideSerializerFactory();

    private InstanceHolder() {
    }

    public static NetworkModule_Companion_ProvideSerializerFactory getInstance() {
      return INSTANCE;
    }
  }
}
