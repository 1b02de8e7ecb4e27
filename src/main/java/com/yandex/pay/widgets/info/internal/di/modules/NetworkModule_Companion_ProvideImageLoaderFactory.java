/*
 * Turns a WidgetsConfig into a Coil ImageLoader by delegating to NetworkModule.Companion. get()
 * reads the config from its provider on every call, and the static method does the null check.
 */
package com.yandex.pay.widgets.info.internal.di.modules;

import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig;

import dagger.internal.Factory;
import coil.ImageLoader;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_Companion_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<WidgetsConfig> configProvider;

  public NetworkModule_Companion_ProvideImageLoaderFactory(Provider<WidgetsConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ImageLoader get() {
    // Each call yields whatever the module method returns; nothing is cached here.
    return provideImageLoader(configProvider.get());
  }

  public static NetworkModule_Companion_ProvideImageLoaderFactory create(
      Provider<WidgetsConfig> configProvider) {
    return new NetworkModule_Companion_ProvideImageLoaderFactory(configProvider);
  }

  public static ImageLoader provideImageLoader(WidgetsConfig config) {
    ImageLoader imageLoader = NetworkModule.Companion.provideImageLoader(config);
    // A null from the module fails fast with a NullPointerException.
    Preconditions.checkNotNullFromProvides(imageLoader);
    return imageLoader;
  }
}
