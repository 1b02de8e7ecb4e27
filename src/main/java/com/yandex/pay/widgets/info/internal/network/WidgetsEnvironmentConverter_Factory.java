/*
 * Supplies WidgetsEnvironmentConverter objects, which need no dependencies, through one shared
 * factory instance.
 */
package com.yandex.pay.widgets.info.internal.network;

import dagger.internal.Factory;

public final class WidgetsEnvironmentConverter_Factory implements Factory {
  @Override
  public WidgetsEnvironmentConverter get() {
    return newInstance();
  }

  public static WidgetsEnvironmentConverter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static WidgetsEnvironmentConverter newInstance() {
    return new WidgetsEnvironmentConverter();
  }

  /**
   * The holder class is initialized only on the first getInstance call, and the JVM runs that
   * initialization once. Every create call therefore returns the same factory, while each get
   * still builds a new converter.
   */
  public static final class InstanceHolder {
    private static final WidgetsEnvironmentConverter_Factory INSTANCE = new WidgetsEnvironmentConverter_Factory();

    private InstanceHolder() {}

    public static WidgetsEnvironmentConverter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
