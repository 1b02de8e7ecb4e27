/*
 * Wires the badges module's object graph for one Context and one BadgesConfig. factory() returns a
 * Factory whose create checks both arguments and builds a BadgesComponentImpl. That constructor
 * stores the config and runs initialize, which chains every Provider from those two instances
 * without building any service yet. Objects are created on the first getter call that needs them.
 * DoubleCheck or SingleCheck wrappers then make later calls return the cached instance, and the
 * getters cast the providers' raw results to the BadgesComponent types.
 */
package com.yandex.pay.widgets.badge.internal.di;

import android.content.Context;

import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers_Factory;
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig;
import com.yandex.pay.widgets.badge.internal.crashmetrica.BadgesCrashHandlerInitializer;
import com.yandex.pay.widgets.badge.internal.crashmetrica.BadgesCrashHandlerInitializer_Factory;
import com.yandex.pay.widgets.badge.internal.metrica.BadgesMetricaAggregator;
import com.yandex.pay.widgets.badge.internal.metrica.BadgesMetricaAggregator_Factory;
import com.yandex.pay.widgets.badge.internal.metrica.BadgesMetrica_Factory;
import com.yandex.pay.widgets.badge.internal.metrica.di.MetricaModule_Companion_ProvideHostPackageNameFactory;
import com.yandex.pay.widgets.badge.internal.metrica.di.MetricaModule_Companion_ProvideMetricaReporterFactory;
import com.yandex.pay.widgets.badge.internal.network.BadgesApi_Factory;
import com.yandex.pay.widgets.badge.internal.network.api.environment.BadgesEnvironmentConverter_Factory;
import com.yandex.pay.widgets.badge.internal.network.di.NetworkModule_Companion_ProvideImageLoaderFactory;
import com.yandex.pay.widgets.badge.internal.network.di.NetworkModule_Companion_ProvideNetworkEnvironmentFactory;
import com.yandex.pay.widgets.badge.internal.network.di.NetworkModule_Companion_ProvideNetworkExecutorFactory;
import com.yandex.pay.widgets.badge.internal.network.di.NetworkModule_Companion_ProvideOkHttpClientFactory;
import com.yandex.pay.widgets.badge.internal.network.di.NetworkModule_Companion_ProvideSerializerFactory;
import com.yandex.pay.widgets.badge.internal.network.requests.badge.BadgeRequestUrlCreator;
import com.yandex.pay.widgets.badge.internal.network.requests.badge.BadgeRequestUrlCreator_Factory;
import com.yandex.pay.widgets.badge.internal.remoteconfig.RemoteConfig;
import com.yandex.pay.widgets.badge.internal.remoteconfig.RemoteConfig_Factory;
import com.yandex.pay.widgets.badge.internal.utils.coil.CacheKeyGenerator;
import com.yandex.pay.widgets.badge.internal.utils.coil.CacheKeyGenerator_Factory;
import com.yandex.pay.widgets.common.personalization.identificators.IdentifiersRepository;
import com.yandex.pay.widgets.common.personalization.identificators.IdentifiersRepositoryImpl_Factory;
import com.yandex.pay.widgets.common.personalization.identificators.providers.GoogleIdentifierProvider_Factory;
import com.yandex.pay.widgets.common.personalization.identificators.providers.MetricIdentifiersProvider_Factory;
import com.yandex.pay.widgets.common.personalization.identificators.providers.OpenIdProvider_Factory;
import com.yandex.pay.widgets.common.personalization.personalizationToken.storage.PersonalizationTokenProvider;
import com.yandex.pay.widgets.common.personalization.personalizationToken.storage.PrefsTokenProviderImpl_Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import dagger.internal.DoubleCheck;
import coil.ImageLoader;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

public final class DaggerBadgesComponent {
  private DaggerBadgesComponent() {
  }

  /**
   * Factory holds no state, so each create call gives an independent graph with its own cached
   * instances.
   */
  public static BadgesComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements BadgesComponent.Factory {
    private Factory() {
    }

    @Override
    public BadgesComponent create(Context context, BadgesConfig config) {
      // A null context or config fails here with NullPointerException, before any provider exists,
      // instead of on first use deep in the graph.
      Objects.requireNonNull(context);
      Objects.requireNonNull(config);
      return new BadgesComponentImpl(context, config);
    }
  }

  public static final class BadgesComponentImpl implements BadgesComponent {
    private final BadgesComponentImpl badgesComponentImpl = this;

    /**
     * Kept outside the provider chain so that getBadgesConfig can return it directly.
     */
    private final BadgesConfig badgesConfig;

    /**
     * This and the following provider fields are raw types, each assigned once in initialize; the
     * getters cast their results, which is why initialize suppresses unchecked warnings.
     */
    private Provider contextProvider;

    private Provider provideImageLoaderProvider;

    private Provider badgesConfigProvider;

    private Provider provideNetworkEnvironmentProvider;

    private Provider badgeRequestUrlCreatorProvider;

    private Provider cacheKeyGeneratorProvider;

    private Provider provideHostPackageNameProvider;

    private Provider provideMetricaReporterProvider;

    private Provider badgesMetricaProvider;

    private Provider bindCoroutineDispatchersProvider;

    private Provider provideOkHttpClientProvider;

    private Provider provideNetworkExecutorProvider;

    private Provider badgesApiProvider;

    private Provider remoteConfigProvider;

    private Provider badgesMetricaAggregatorProvider;

    private Provider googleIdentifierProvider;

    private Provider bindGoogleProvider;

    private Provider metricIdentifiersProvider;

    private Provider bindMetricProvider;

    private Provider openIdProvider;

    private Provider bindOaidProvider;

    private Provider setOfIdentifierProvider;

    private Provider identifiersRepositoryImplProvider;

    private Provider bindIdentifiersRepositoryProvider;

    private Provider prefsTokenProviderImplProvider;

    private Provider bindPersonalizationTokenProvider;

    private Provider badgesCrashHandlerInitializerProvider;

    /**
     * initialize runs inside the constructor, so every provider field is set before any getter can
     * be called.
     */
    private BadgesComponentImpl(Context contextParam, BadgesConfig badgesConfigParam) {
      this.badgesConfig = badgesConfigParam;
      initialize(contextParam, badgesConfigParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Context contextParam, final BadgesConfig badgesConfigParam) {
      // Order matters here: each factory captures the provider fields passed to it at
      // construction. A provider must therefore be assigned before any later line uses it. For
      // example, moving the remoteConfigProvider line above badgesApiProvider would hand it a
      // null.
      this.contextProvider = InstanceFactory.create(contextParam);
      // DoubleCheck caches the first object under a lock, so all callers of this component share
      // one ImageLoader.
      this.provideImageLoaderProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideImageLoaderFactory.create(contextProvider));
      this.badgesConfigProvider = InstanceFactory.create(badgesConfigParam);
      // Not cached: every get re-runs the factory with the config and a converter, so each
      // consumer receives the environment at its own creation time.
      this.provideNetworkEnvironmentProvider = NetworkModule_Companion_ProvideNetworkEnvironmentFactory.create(badgesConfigProvider, BadgesEnvironmentConverter_Factory.create());
      // The serializer factory is passed uncached here and on two later lines, so each consumer
      // asks that factory separately.
      this.badgeRequestUrlCreatorProvider = DoubleCheck.provider(BadgeRequestUrlCreator_Factory.create(provideNetworkEnvironmentProvider, NetworkModule_Companion_ProvideSerializerFactory.create()));
      this.cacheKeyGeneratorProvider = DoubleCheck.provider(CacheKeyGenerator_Factory.create());
      this.provideHostPackageNameProvider = MetricaModule_Companion_ProvideHostPackageNameFactory.create(contextProvider);
      // One cached reporter feeds both BadgesMetrica and the crash handler initializer, so both
      // report through the same MetricaReporter.
      this.provideMetricaReporterProvider = DoubleCheck.provider(MetricaModule_Companion_ProvideMetricaReporterFactory.create(contextProvider));
      this.badgesMetricaProvider = DoubleCheck.provider(BadgesMetrica_Factory.create(badgesConfigProvider, provideHostPackageNameProvider, provideMetricaReporterProvider));
      // These dispatchers are shared by RemoteConfig, IdentifiersRepositoryImpl and
      // PrefsTokenProviderImpl.
      this.bindCoroutineDispatchersProvider = DoubleCheck.provider(DefaultCoroutineDispatchers_Factory.create());
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideOkHttpClientFactory.create());
      this.provideNetworkExecutorProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideNetworkExecutorFactory.create(provideOkHttpClientProvider, NetworkModule_Companion_ProvideSerializerFactory.create()));
      this.badgesApiProvider = DoubleCheck.provider(BadgesApi_Factory.create(badgesConfigProvider, provideNetworkEnvironmentProvider, provideNetworkExecutorProvider, NetworkModule_Companion_ProvideSerializerFactory.create()));
      // RemoteConfig needs BadgesApi and BadgesMetrica, and the aggregator on the next line needs
      // RemoteConfig, so these lines must keep this order.
      this.remoteConfigProvider = DoubleCheck.provider(RemoteConfig_Factory.create(bindCoroutineDispatchersProvider, badgesMetricaProvider, badgesApiProvider));
      this.badgesMetricaAggregatorProvider = DoubleCheck.provider(BadgesMetricaAggregator_Factory.create(badgesMetricaProvider, remoteConfigProvider));
      // The identifier providers are unscoped factories wrapped in SingleCheck, which caches
      // without locking. On one thread each is built once, but concurrent first calls may build
      // more than one.
      this.googleIdentifierProvider = GoogleIdentifierProvider_Factory.create(contextProvider);
      this.bindGoogleProvider = SingleCheck.provider(googleIdentifierProvider);
      this.metricIdentifiersProvider = MetricIdentifiersProvider_Factory.create(contextProvider);
      this.bindMetricProvider = SingleCheck.provider(metricIdentifiersProvider);
      this.openIdProvider = OpenIdProvider_Factory.create(contextProvider);
      this.bindOaidProvider = SingleCheck.provider(openIdProvider);
      // Set of identifier providers: three individual providers, no collection providers
      this.setOfIdentifierProvider = SetFactory.builder(3, 0).addProvider(bindGoogleProvider)
          .addProvider(bindMetricProvider).addProvider(bindOaidProvider).build();
      // The repository receives the set holding the three SingleCheck-wrapped identifier
      // providers, along with the shared dispatchers.
      this.identifiersRepositoryImplProvider = IdentifiersRepositoryImpl_Factory.create(setOfIdentifierProvider, bindCoroutineDispatchersProvider);
      this.bindIdentifiersRepositoryProvider = SingleCheck.provider(identifiersRepositoryImplProvider);
      this.prefsTokenProviderImplProvider = PrefsTokenProviderImpl_Factory.create(contextProvider, bindCoroutineDispatchersProvider);
      this.bindPersonalizationTokenProvider = SingleCheck.provider(prefsTokenProviderImplProvider);
      // Created only when getCrashHandlerInitializer is first called, then kept as a single
      // instance per component.
      this.badgesCrashHandlerInitializerProvider = DoubleCheck.provider(BadgesCrashHandlerInitializer_Factory.create(provideMetricaReporterProvider));
    }

    @Override
    public BadgesConfig getBadgesConfig() {
      return badgesConfig;
    }

    @Override
    public PersonalizationTokenProvider getPersonalizationTokenProvider() {
      // The cast is unchecked at compile time; the object returned is the PrefsTokenProviderImpl
      // built through SingleCheck.
      return (PersonalizationTokenProvider) bindPersonalizationTokenProvider.get();
    }

    @Override
    public RemoteConfig getRemoteConfig() {
      // A first call here triggers creation of BadgesApi, the network executor, OkHttpClient,
      // BadgesMetrica and the reporter through the chained providers.
      return (RemoteConfig) remoteConfigProvider.get();
    }

    @Override
    public BadgesMetricaAggregator getMetricaAggregator() {
      // Returns one aggregator for the component's lifetime; it shares its BadgesMetrica and
      // RemoteConfig with getRemoteConfig.
      return (BadgesMetricaAggregator) badgesMetricaAggregatorProvider.get();
    }

    @Override
    public ImageLoader getImageLoader() {
      return (ImageLoader) provideImageLoaderProvider.get();
    }

    @Override
    public IdentifiersRepository getIdentifiersRepository() {
      // Building the repository pulls the Google, Metric and OpenId providers through the set
      // factory.
      return (IdentifiersRepository) bindIdentifiersRepositoryProvider.get();
    }

    @Override
    public BadgeRequestUrlCreator getBadgeRequestUrlCreator() {
      // The URL creator is built once and keeps the network environment it received at that
      // moment.
      return (BadgeRequestUrlCreator) badgeRequestUrlCreatorProvider.get();
    }

    @Override
    public CacheKeyGenerator getCacheKeyGenerator() {
      return (CacheKeyGenerator) cacheKeyGeneratorProvider.get();
    }

    @Override
    public BadgesCrashHandlerInitializer getCrashHandlerInitializer() {
      // Shares the MetricaReporter already used by BadgesMetrica if that was built first;
      // otherwise it creates the reporter itself.
      return (BadgesCrashHandlerInitializer) badgesCrashHandlerInitializerProvider.get();
    }
  }
}
