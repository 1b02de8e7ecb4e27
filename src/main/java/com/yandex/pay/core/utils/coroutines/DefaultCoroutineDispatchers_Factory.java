/*
 * Supplies DefaultCoroutineDispatchers objects, which need no dependencies, through one shared
 * stateless factory held in a lazily loaded nested class.
 */
package com.yandex.pay.core.utils.coroutines;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultCoroutineDispatchers_Factory implements Factory<DefaultCoroutineDispatchers> {
  @Override
  public DefaultCoroutineDispatchers get() {
    return newInstance();
  }

  public static DefaultCoroutineDispatchers_Factory create() {
    // Hands back the shared factory, while get() still makes a new dispatchers object on every
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultCoroutineDispatchers newInstance() {
    return new DefaultCoroutineDispatchers();
  }

  // Loaded only when create() first touches it, so the single factory is built once,
  // thread-safely, with no explicit locking.
  public static final class InstanceHolder {
    @SuppressWarnings("deprecation")
    private static final DefaultCoroutineDispatchers_Factory INSTANCE = new DefaultCoroutineDispatchers_Factory();

    private InstanceHolder() {}
  }
}
