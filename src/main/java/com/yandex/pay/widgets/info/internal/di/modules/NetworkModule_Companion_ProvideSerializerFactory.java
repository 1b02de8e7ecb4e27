/*
 * Supplies the Serializer from NetworkModule.Companion with no inputs. The factory itself is
 * stateless, so the one instance held in InstanceHolder serves every create() call.
 */
package com.yandex.pay.widgets.info.internal.di.modules;

import com.yandex.pay.widgets.common.network.serializer.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
    // A null from the module method is turned into a NullPointerException.
    Preconditions.checkNotNullFromProvides(serializer);
    return serializer;
  }

  public static final class InstanceHolder {
    /**
     * Created lazily on first access to the holder, and JVM class initialization makes this happen
     * only once.
     */
    private static final NetworkModule_Companion_ProvideSerializerFactory INSTANCE = new NetworkModule_Companion_ProvideSerializerFactory();

    private InstanceHolder() {}

    public static NetworkModule_Companion_ProvideSerializerFactory getInstance() {
      return INSTANCE;
    }
  }
}
