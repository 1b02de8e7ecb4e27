/*
 * Supplies the Coil ImageLoader by handing a Context from its provider to
 * NetworkModule.Companion.provideImageLoader and checking that the result is not null. Each get
 * runs the module method again, so unless the binding is scoped elsewhere every request repeats
 * that work.
 */
package com.yandex.pay.widgets.badge.internal.network.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import coil.ImageLoader;
import dagger.internal.Provider;

public final class NetworkModule_Companion_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  public NetworkModule_Companion_ProvideImageLoaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(contextProvider.get());
  }

  public static NetworkModule_Companion_ProvideImageLoaderFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_Companion_ProvideImageLoaderFactory(contextProvider);
  }

  public static ImageLoader provideImageLoader(Context context) {
    ImageLoader imageLoader = NetworkModule.Companion.provideImageLoader(context);
    // Throws on a null loader so the failure is reported at this provides call.
    Preconditions.checkNotNullFromProvides(imageLoader);
    return imageLoader;
  }
}
