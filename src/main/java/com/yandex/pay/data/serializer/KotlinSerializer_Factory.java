/*
 * Creates a new KotlinSerializer on every get call, since no constructor arguments are needed.
 * create returns one shared factory object from InstanceHolder.
 */
package com.yandex.pay.data.serializer;

import dagger.internal.Factory;

public final class KotlinSerializer_Factory implements Factory<KotlinSerializer> {
  @Override
  public KotlinSerializer get() {
    return newInstance();
  }

  public static KotlinSerializer_Factory create() {
    return InstanceHolder.instance();
  }

  public static KotlinSerializer newInstance() {
    return new KotlinSerializer();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is built once and is never null
   * when read.
   */
  public static final class InstanceHolder {
    private static final KotlinSerializer_Factory INSTANCE = new KotlinSerializer_Factory();

    private InstanceHolder() {}

    public static KotlinSerializer_Factory instance() {
      return INSTANCE;
    }
  }
}
