/*
 * Supplies FeatureRouterProvider objects, holding one provider for the bottom-sheet router and one
 * for the fullscreen router. Unlike the other factories shown, it never resolves its providers
 * itself.
 */
package com.yandex.pay.core.navigation.feature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeatureRouterProvider_Factory implements Factory<FeatureRouterProvider> {
  private final Provider<BottomSheetRouter> bottomSheetRouterProvider;

  private final Provider<FullscreenRouter> fullscreenRouterProvider;

  public FeatureRouterProvider_Factory(
      Provider<BottomSheetRouter> bottomSheetRouterProvider,
      Provider<FullscreenRouter> fullscreenRouterProvider) {
    this.bottomSheetRouterProvider = bottomSheetRouterProvider;
    this.fullscreenRouterProvider = fullscreenRouterProvider;
  }

  @Override
  public FeatureRouterProvider get() {
    // The providers themselves are passed on, not their values, so no router is created when this
    // runs. FeatureRouterProvider decides whether and when to call get on each one.
    return newInstance(bottomSheetRouterProvider, fullscreenRouterProvider);
  }

  public static FeatureRouterProvider_Factory create(
      Provider<BottomSheetRouter> bottomSheetRouterProvider,
      Provider<FullscreenRouter> fullscreenRouterProvider) {
    return new FeatureRouterProvider_Factory(bottomSheetRouterProvider, fullscreenRouterProvider);
  }

  public static FeatureRouterProvider newInstance(Provider<BottomSheetRouter> bottomSheetRouter,
      Provider<FullscreenRouter> fullscreenRouter) {
    return new FeatureRouterProvider(bottomSheetRouter, fullscreenRouter);
  }
}
