/*
 * Supplies KotlinSerializer objects with no dependencies. Because the factory has no state, one
 * shared factory object serves every caller.
 */
package com.yandex.pay.core.network.serializer.kotlin;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KotlinSerializer_Factory implements Factory<KotlinSerializer> {
  @Override
  public KotlinSerializer get() {
    return newInstance();
  }

  public static KotlinSerializer_Factory create() {
    // Returns the single factory held by InstanceHolder instead of allocating a new one on each
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static KotlinSerializer newInstance() {
    return new KotlinSerializer();
  }

  // The JVM initialises this nested class only on its first use, so INSTANCE is created once,
  // lazily and thread-safely, the first time create() runs.
  public static final class InstanceHolder {
    @SuppressWarnings("deprecation")
    private static final KotlinSerializer_Factory INSTANCE = new KotlinSerializer_Factory();

    private InstanceHolder() {}
  }
}
