/*
 * Supplies BadgesEnvironmentConverter objects, which need no dependencies, so the factory holds no
 * providers and one shared factory instance serves every caller.
 */
package com.yandex.pay.widgets.badge.internal.network.api.environment;

import dagger.internal.Factory;

public final class BadgesEnvironmentConverter_Factory implements Factory<BadgesEnvironmentConverter> {
  @Override
  public BadgesEnvironmentConverter get() {
    return newInstance();
  }

  public static BadgesEnvironmentConverter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static BadgesEnvironmentConverter newInstance() {
    return new BadgesEnvironmentConverter();
  }

  /**
   * Holder idiom: INSTANCE is created when InstanceHolder is first used, and JVM class
   * initialization makes that thread-safe without locks; sharing the factory does not share
   * converters, since get builds a new one each call.
   */
  public static final class InstanceHolder {
    private static final BadgesEnvironmentConverter_Factory INSTANCE = new BadgesEnvironmentConverter_Factory();

    private InstanceHolder() {
    }

    public static BadgesEnvironmentConverter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
