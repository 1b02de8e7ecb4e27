/*
 * Builds a three-level object graph for the payment SDK: an SDK-wide component created from an
 * Android Context, a session component per payment key and config, and button and Chrome-tab child
 * components under a session. Each component wires its providers once in initialize(). Providers
 * wrapped in DoubleCheck create their object on the first get() and return that same object
 * afterwards, for the life of that component; unwrapped factories build a new object on each
 * get(). Child components keep references to their parents and read the parents' provider fields
 * directly. So a session shares the SDK's serializer, dispatchers, scopes and reporters, and a
 * button or tab shares its session's API client, merchant data and metrica. The chain starts at
 * factory().create(context).
 */
package com.yandex.pay.di.sdk;

import android.content.Context;

import com.yandex.pay.InternalSessionDependencies;
import com.yandex.pay.PayContractEventsReporter;
import com.yandex.pay.PayContractEventsReporter_Factory;
import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.RedirectionConfigImpl_Factory;
import com.yandex.pay.SessionConfig;
import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.button.PayButtonStoreHost;
import com.yandex.pay.button.PayButtonStoreHostImpl;
import com.yandex.pay.core.analytics.MetricaReporterImpl_Factory;
import com.yandex.pay.core.analytics.api.crashmetrica.CrashHandlerInitializer;
import com.yandex.pay.core.analytics.api.crashmetrica.CrashHandlerInitializer_Factory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig_Factory;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor_Factory;
import com.yandex.pay.core.network.interceptor.VersionInterceptor_Factory;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers_Factory;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes_Factory;
import com.yandex.pay.data.metrica.MetricaImpl_Factory;
import com.yandex.pay.data.network.common.interceptors.ServiceTokenInterceptor_Factory;
import com.yandex.pay.data.network.mobpayment.MobilePaymentApiImpl_Factory;
import com.yandex.pay.data.network.pay.PayApi_Factory;
import com.yandex.pay.data.publicdata.PublicDataInteractor;
import com.yandex.pay.data.publicdata.PublicDataInteractor_Factory;
import com.yandex.pay.data.redirection.RedirectionConfig;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.data.serializer.KotlinSerializer_Factory;
import com.yandex.pay.data.session.PaymentSessionFacade;
import com.yandex.pay.data.session.PaymentSessionFacade_Factory;
import com.yandex.pay.data.session.SessionIdGenerator_Factory;
import com.yandex.pay.di.activity.ChromeTabComponent;
import com.yandex.pay.di.modules.SessionModule_Companion_ProvideEnvironmentFactory;
import com.yandex.pay.di.modules.SessionModule_Companion_ProvideMerchantDataFactory;
import com.yandex.pay.di.modules.SessionModule_Companion_ProvideOkHttpClientFactory;
import com.yandex.pay.di.modules.SessionModule_Companion_ProvideServiceTokenFactory;
import com.yandex.pay.di.modules.SessionModule_Companion_ProvideSessionConfigFactory;
import com.yandex.pay.di.modules.SessionModule_Companion_ProvideSessionIdFactory;
import com.yandex.pay.di.session.SessionComponent;
import com.yandex.pay.di.ypaybutton.YPayButtonComponent;
import com.yandex.pay.domain.usecases.ButtonCashbackUseCase;
import com.yandex.pay.domain.usecases.ButtonCashbackUseCase_Factory;
import com.yandex.pay.domain.usecases.CreateRedirectIdUseCase_Factory;
import com.yandex.pay.domain.usecases.GetRedirectionConfigUseCase_Factory;
import com.yandex.pay.domain.usecases.PollPaymentUrlMetaInfoUseCase_Factory;
import com.yandex.pay.domain.usecases.UpgradeAndSavePersonalizationTokenUseCase;
import com.yandex.pay.domain.usecases.UpgradeAndSavePersonalizationTokenUseCase_Factory;
import com.yandex.pay.domain.usecases.UpgradeAndSavePersonalizationTokenUseCase_UseCaseFactory_Impl;
import com.yandex.pay.internal.strategy.chrome.presentation.ChromeTabActivityViewModel;
import com.yandex.pay.internal.strategy.chrome.presentation.ChromeTabActivityViewModel_Factory;
import com.yandex.pay.internal.strategy.chrome.presentation.ChromeTabActivityViewModel_Factory_Impl;
import com.yandex.pay.internal.strategy.yandex.utils.IntentFactory;
import com.yandex.pay.internal.strategy.yandex.utils.IntentFactory_Factory;

import java.util.Objects;

import dagger.internal.DoubleCheck;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSdkComponent {
  // Private, so the graph is only reached through factory().
  private DaggerSdkComponent() {
  }

  // Returns a new Factory on each call. Each create() on it builds an independent
  // SdkComponentImpl, so two calls give two separate sets of cached instances.
  public static SdkComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements SdkComponent.Factory {
    private Factory() {
    }

    @Override
    public SdkComponent create(Context context) {
      // A null context fails here with NullPointerException, before any provider is wired.
      Objects.requireNonNull(context);
      return new SdkComponentImpl(context);
    }
  }

  // Root component. Its cached providers live as long as this object, and every session created
  // from it reads them through the sdkComponentImpl reference.
  public static final class SdkComponentImpl implements SdkComponent {
    /**
     * Self-reference handed to child factories, including the anonymous provider in initialize().
     */
    private final SdkComponentImpl sdkComponentImpl = this;

    /**
     * Wraps the Context given to create(). Session components read this field for the version
     * interceptor and for metrica.
     */
    private Provider contextProvider;

    private Provider metricaReporterImplProvider;

    private Provider bindsMetricaReporterProvider;

    private Provider crashHandlerInitializerProvider;

    private Provider paymentSessionFacadeProvider;

    private Provider bindKotlinSerializerProvider;

    private Provider rumReporterImplProvider;

    private Provider bindCoroutineDispatchersProvider;

    private Provider bindRumReporterProvider;

    private Provider defaultCoroutineScopesProvider;

    private Provider bindCoroutineScopesProvider;

    private Provider defaultStoreConfigProvider;

    private Provider bindsStoreConfigProvider;

    private Provider sessionComponentFactoryProvider;

    private SdkComponentImpl(Context contextParam) {

      initialize(contextParam);

    }

    /**
     * Order matters: each factory's create() receives the current value of the fields it depends
     * on. Reading a field before it is assigned would pass null. For example,
     * crashHandlerInitializerProvider must come after bindsMetricaReporterProvider. The session
     * factory provider comes first because the facade depends on it.
     */
    private void initialize(final Context contextParam) {
      // Creates a new session component factory on every request
      this.sessionComponentFactoryProvider = new Provider() {
        @Override
        public SessionComponent.Factory get() {
          return new SessionComponentFactory(sdkComponentImpl);
        }
      };
      // The facade is cached, so getPaymentSessionFacade() returns one instance per SDK component.
      // Through the provider above, it can open sessions.
      this.paymentSessionFacadeProvider = DoubleCheck.provider(PaymentSessionFacade_Factory.create(sessionComponentFactoryProvider));
      this.contextProvider = InstanceFactory.create(contextParam);
      // Unscoped factory; only the cached wrapper on the next line is passed onward, so all
      // consumers share one reporter.
      this.metricaReporterImplProvider = MetricaReporterImpl_Factory.create(contextProvider);
      this.bindsMetricaReporterProvider = DoubleCheck.provider(metricaReporterImplProvider);
      this.crashHandlerInitializerProvider = DoubleCheck.provider(CrashHandlerInitializer_Factory.create(bindsMetricaReporterProvider));
      this.bindKotlinSerializerProvider = DoubleCheck.provider(KotlinSerializer_Factory.create());
      this.bindCoroutineDispatchersProvider = DoubleCheck.provider(DefaultCoroutineDispatchers_Factory.create());
      // Same pattern: the raw RUM factory is only read by its cached wrapper, and it receives the
      // shared dispatchers.
      this.rumReporterImplProvider = RumReporterImpl_Factory.create(bindCoroutineDispatchersProvider);
      this.bindRumReporterProvider = DoubleCheck.provider(rumReporterImplProvider);
      // Scopes receive the cached dispatchers, so scopes, RUM and store config all see the same
      // dispatcher instance.
      this.defaultCoroutineScopesProvider = DefaultCoroutineScopes_Factory.create(bindCoroutineDispatchersProvider);
      this.bindCoroutineScopesProvider = DoubleCheck.provider(defaultCoroutineScopesProvider);
      // Store config is cached here but consumed only by button components, which read
      // bindsStoreConfigProvider directly.
      this.defaultStoreConfigProvider = DefaultStoreConfig_Factory.create(bindCoroutineScopesProvider, bindCoroutineDispatchersProvider);
      this.bindsStoreConfigProvider = DoubleCheck.provider(defaultStoreConfigProvider);
    }

    @Override
    public CrashHandlerInitializer getCrashHandlerInitializer() {
      // The fields are typed as raw Provider, so each getter casts the result to the interface it
      // declares.
      return (CrashHandlerInitializer) crashHandlerInitializerProvider.get();
    }

    /**
     * Same cached facade on every call for this component.
     */
    @Override
    public PaymentSessionFacade getPaymentSessionFacade() {
      return (PaymentSessionFacade) paymentSessionFacadeProvider.get();
    }

    /**
     * Returns a new factory each call, like the provider in initialize(). A factory holds only the
     * parent reference, so separate instances behave alike.
     */
    @Override
    public SessionComponent.Factory sessionComponentFactory() {
      return new SessionComponentFactory(sdkComponentImpl);
    }
  }

  // Creates session components bound to one SDK component. Sessions from the same factory share
  // all SDK-level cached instances.
  public static final class SessionComponentFactory implements SessionComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private SessionComponentFactory(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public SessionComponent create(PaymentSessionKey key, BaseConfig config,
        InternalSessionDependencies internalSessionDependencies) {
      Objects.requireNonNull(key);
      Objects.requireNonNull(config);
      // Key and config are required, but internalSessionDependencies may be null. The session
      // initialize() wraps it in a provider of null.
      return new SessionComponentImpl(sdkComponentImpl, key, config, internalSessionDependencies);
    }
  }

  // One instance per session. Its cached providers (environment, merchant data, session id, HTTP
  // client, APIs, metrica) are per session, so two sessions never share an HTTP client or session
  // id.
  public static final class SessionComponentImpl implements SessionComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl = this;

    private Provider configProvider;

    private Provider provideEnvironmentProvider;

    private Provider provideMerchantDataProvider;

    private Provider sessionIdGeneratorProvider;

    private Provider internalSessionDependenciesProvider;

    private Provider provideSessionIdProvider;

    private Provider sessionIdInterceptorProvider;

    private Provider versionInterceptorProvider;

    private Provider provideServiceTokenProvider;

    private Provider serviceTokenInterceptorProvider;

    private Provider provideOkHttpClientProvider;

    private Provider payApiProvider;

    private Provider metricaImplProvider;

    private Provider metricaProvider;

    private Provider payContractEventsReporterProvider;

    private Provider provideSessionConfigProvider;

    private Provider sessionKeyProvider;

    private Provider intentFactoryProvider;

    private UpgradeAndSavePersonalizationTokenUseCase_Factory upgradeAndSavePersonalizationTokenUseCaseProvider;

    private Provider useCaseFactoryProvider;

    private Provider mobilePaymentApiImplProvider;

    private Provider getRedirectionConfigUseCaseProvider;

    private Provider redirectionConfigImplProvider;

    private Provider bindRedirectionConfigProvider;

    /**
     * Keeps the parent before initialize() runs, since initialize() reads sdkComponentImpl's
     * provider fields.
     */
    private SessionComponentImpl(SdkComponentImpl sdkComponentImpl, PaymentSessionKey key,
        BaseConfig configParam, InternalSessionDependencies sessionDependenciesParam) {
      this.sdkComponentImpl = sdkComponentImpl;

      initialize(key, configParam, sessionDependenciesParam);

    }

    /**
     * As in the SDK component, each provider is created after the ones it captures. configProvider
     * and provideSessionIdProvider come early because many later factories depend on them.
     */
    private void initialize(final PaymentSessionKey key, final BaseConfig configParam,
        final InternalSessionDependencies sessionDependenciesParam) {
      this.configProvider = InstanceFactory.create(configParam);
      // Environment and merchant data are derived from the config once per session and reused by
      // the APIs, metrica, session id generation and the button component.
      this.provideEnvironmentProvider = DoubleCheck.provider(SessionModule_Companion_ProvideEnvironmentFactory.create(configProvider));
      this.provideMerchantDataProvider = DoubleCheck.provider(SessionModule_Companion_ProvideMerchantDataFactory.create(configProvider));
      // Unscoped, but only the cached session-id provider below reads it, so the session id value
      // is fixed for the session once first resolved.
      this.sessionIdGeneratorProvider = SessionIdGenerator_Factory.create(provideMerchantDataProvider);
      // Session dependencies are optional; a provider of null stands in for none
      this.internalSessionDependenciesProvider = InstanceFactory.createNullable(sessionDependenciesParam);
      // Receives both the nullable dependencies and the generator; the resulting id is cached and
      // feeds the interceptor, metrica, session config and intent factory.
      this.provideSessionIdProvider = DoubleCheck.provider(SessionModule_Companion_ProvideSessionIdFactory.create(internalSessionDependenciesProvider, sessionIdGeneratorProvider));
      // The three interceptors are unscoped, but the cached HTTP client below is their only reader
      // here, so each is built once per session.
      this.sessionIdInterceptorProvider = SessionIdInterceptor_Factory.create(provideSessionIdProvider);
      this.versionInterceptorProvider = VersionInterceptor_Factory.create(sdkComponentImpl.contextProvider);
      this.provideServiceTokenProvider = DoubleCheck.provider(SessionModule_Companion_ProvideServiceTokenFactory.create(provideEnvironmentProvider));
      this.serviceTokenInterceptorProvider = ServiceTokenInterceptor_Factory.create(provideServiceTokenProvider);
      // One client per session, shared by PayApi and the mobile payment API below.
      this.provideOkHttpClientProvider = DoubleCheck.provider(SessionModule_Companion_ProvideOkHttpClientFactory.create(sessionIdInterceptorProvider, versionInterceptorProvider, serviceTokenInterceptorProvider));
      // Cached PayApi, reused by the contract events reporter, the personalization token use case,
      // and the button and Chrome-tab components.
      this.payApiProvider = DoubleCheck.provider(PayApi_Factory.create(provideEnvironmentProvider, sdkComponentImpl.bindKotlinSerializerProvider, provideOkHttpClientProvider));
      // Metrica mixes SDK-wide parts (context, reporters, scopes) with session parts (merchant
      // data, session id). It is exposed only through the cached metricaProvider on the next line.
      this.metricaImplProvider = MetricaImpl_Factory.create(sdkComponentImpl.contextProvider, provideMerchantDataProvider, sdkComponentImpl.bindsMetricaReporterProvider, provideSessionIdProvider, sdkComponentImpl.bindRumReporterProvider, sdkComponentImpl.bindCoroutineScopesProvider);
      this.metricaProvider = DoubleCheck.provider(metricaImplProvider);
      this.payContractEventsReporterProvider = DoubleCheck.provider(PayContractEventsReporter_Factory.create(payApiProvider, metricaProvider, sdkComponentImpl.bindCoroutineScopesProvider));
      // Session config combines the caller's config with the cached session id.
      this.provideSessionConfigProvider = DoubleCheck.provider(SessionModule_Companion_ProvideSessionConfigFactory.create(configProvider, provideSessionIdProvider));
      // The payment key is read only by the intent factory.
      this.sessionKeyProvider = InstanceFactory.create(key);
      this.intentFactoryProvider = DoubleCheck.provider(IntentFactory_Factory.create(sessionKeyProvider, configProvider, provideSessionIdProvider));
      // Kept as the concrete factory type because createFactoryProvider on the next line takes it.
      // The use case is unscoped, so each use-case factory call can build a new instance.
      this.upgradeAndSavePersonalizationTokenUseCaseProvider = UpgradeAndSavePersonalizationTokenUseCase_Factory.create(sdkComponentImpl.bindCoroutineScopesProvider, sdkComponentImpl.bindCoroutineDispatchersProvider, payApiProvider);
      this.useCaseFactoryProvider = UpgradeAndSavePersonalizationTokenUseCase_UseCaseFactory_Impl.createFactoryProvider(upgradeAndSavePersonalizationTokenUseCaseProvider);
      this.mobilePaymentApiImplProvider = DoubleCheck.provider(MobilePaymentApiImpl_Factory.create(provideEnvironmentProvider, sdkComponentImpl.bindKotlinSerializerProvider, provideOkHttpClientProvider));
      // The redirection-config use case is unscoped, but its only reader is the redirection
      // config, which is cached on the line after next.
      this.getRedirectionConfigUseCaseProvider = GetRedirectionConfigUseCase_Factory.create(mobilePaymentApiImplProvider, provideSessionConfigProvider);
      this.redirectionConfigImplProvider = RedirectionConfigImpl_Factory.create(sdkComponentImpl.bindCoroutineScopesProvider, getRedirectionConfigUseCaseProvider);
      this.bindRedirectionConfigProvider = DoubleCheck.provider(redirectionConfigImplProvider);
    }

    /**
     * Cached reporter: the same instance for every call within this session.
     */
    @Override
    public PayContractEventsReporter getPayContractEventsReporter() {
      return (PayContractEventsReporter) payContractEventsReporterProvider.get();
    }

    @Override
    public Metrica metrica() {
      return (Metrica) metricaProvider.get();
    }

    @Override
    public SessionConfig getSessionConfig() {
      return (SessionConfig) provideSessionConfigProvider.get();
    }

    @Override
    public IntentFactory getIntentFactory() {
      return (IntentFactory) intentFactoryProvider.get();
    }

    /**
     * A new factory per call; every button component from it shares this session and its SDK
     * parent.
     */
    @Override
    public YPayButtonComponent.Factory buttonComponentFactory() {
      return new YPayButtonComponentFactory(sdkComponentImpl, sessionComponentImpl);
    }

    @Override
    public ChromeTabComponent.Factory chromeTabComponentFactory() {
      // Same as the button factory: each Chrome-tab component shares this session's cached PayApi
      // and metrica.
      return new ChromeTabComponentFactory(sdkComponentImpl, sessionComponentImpl);
    }

    @Override
    public UpgradeAndSavePersonalizationTokenUseCase.UseCaseFactory getPersonalizationTokenUseCaseFactory(
        ) {
      // Returns the factory built from the use-case provider in initialize().
      return (UpgradeAndSavePersonalizationTokenUseCase.UseCaseFactory) useCaseFactoryProvider.get();
    }

    @Override
    public RedirectionConfig redirectionConfig() {
      // Cached per session, so callers share one redirection config.
      return (RedirectionConfig) bindRedirectionConfigProvider.get();
    }
  }

  // Holds both parents so button components can read SDK and session providers.
  public static final class YPayButtonComponentFactory implements YPayButtonComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private YPayButtonComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
    }

    @Override
    public YPayButtonComponent create(CoroutineScope buttonCoroutineScope) {
      // A button component cannot be built without a coroutine scope; null fails with
      // NullPointerException.
      Objects.requireNonNull(buttonCoroutineScope);
      return new YPayButtonComponentImpl(sdkComponentImpl, sessionComponentImpl, buttonCoroutineScope);
    }
  }

  // Per-button component. The cashback use case and public data interactor are cached per button,
  // while merchant data, PayApi and metrica come from the session.
  public static final class YPayButtonComponentImpl implements YPayButtonComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayButtonComponentImpl yPayButtonComponentImpl = this;

    /**
     * Kept so each store host built below runs in the scope supplied for this button.
     */
    private final CoroutineScope buttonCoroutineScope;

    private Provider buttonCashbackUseCaseProvider;

    private Provider publicDataInteractorProvider;

    private YPayButtonComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, CoroutineScope buttonCoroutineScopeParam) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.buttonCoroutineScope = buttonCoroutineScopeParam;

      initialize(buttonCoroutineScopeParam);

    }

    /**
     * Builds a new store host on each call. Only the host is new; its store config, metrica,
     * cashback use case, interactor and merchant data are cached instances from the three
     * components.
     */
    private PayButtonStoreHostImpl payButtonStoreHostImpl() {
      return new PayButtonStoreHostImpl(buttonCoroutineScope, (StoreConfig) sdkComponentImpl.bindsStoreConfigProvider.get(), (Metrica) sessionComponentImpl.metricaProvider.get(), (ButtonCashbackUseCase) buttonCashbackUseCaseProvider.get(), (PublicDataInteractor) publicDataInteractorProvider.get(), (MerchantData) sessionComponentImpl.provideMerchantDataProvider.get());
    }

    private void initialize(final CoroutineScope buttonCoroutineScopeParam) {
      // Both providers take the session's PayApi and merchant data providers as they are, so they
      // share the session's instances.
      this.buttonCashbackUseCaseProvider = DoubleCheck.provider(ButtonCashbackUseCase_Factory.create(sdkComponentImpl.bindCoroutineDispatchersProvider, sessionComponentImpl.payApiProvider, sessionComponentImpl.provideMerchantDataProvider));
      this.publicDataInteractorProvider = DoubleCheck.provider(PublicDataInteractor_Factory.create(sessionComponentImpl.provideMerchantDataProvider, sessionComponentImpl.payApiProvider));
    }

    @Override
    public PayButtonStoreHost getButtonStoreHost() {
      // Each call returns a distinct host, so callers that need one host should keep the result.
      return payButtonStoreHostImpl();
    }
  }

  public static final class ChromeTabComponentFactory implements ChromeTabComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private ChromeTabComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
    }

    @Override
    public ChromeTabComponent create() {
      return new ChromeTabComponentImpl(sdkComponentImpl, sessionComponentImpl);
    }
  }

  // Per-tab component. Its use cases are unscoped, while PayApi and metrica are the session's
  // cached instances.
  public static final class ChromeTabComponentImpl implements ChromeTabComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ChromeTabComponentImpl chromeTabComponentImpl = this;

    private Provider createRedirectIdUseCaseProvider;

    private Provider pollPaymentUrlMetaInfoUseCaseProvider;

    private ChromeTabActivityViewModel_Factory chromeTabActivityViewModelProvider;

    private Provider factoryProvider;

    private ChromeTabComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;

      initialize();

    }

    /**
     * The two use cases are unscoped, so each view model built through the factory gets its own
     * pair. Both wrap the session's single PayApi.
     */
    private void initialize() {
      this.createRedirectIdUseCaseProvider = CreateRedirectIdUseCase_Factory.create(sessionComponentImpl.payApiProvider);
      this.pollPaymentUrlMetaInfoUseCaseProvider = PollPaymentUrlMetaInfoUseCase_Factory.create(sessionComponentImpl.payApiProvider);
      this.chromeTabActivityViewModelProvider = ChromeTabActivityViewModel_Factory.create(createRedirectIdUseCaseProvider, pollPaymentUrlMetaInfoUseCaseProvider, sessionComponentImpl.metricaProvider);
      // Wraps the view model factory so the getter below can hand out a
      // ChromeTabActivityViewModel.Factory.
      this.factoryProvider = ChromeTabActivityViewModel_Factory_Impl.createFactoryProvider(chromeTabActivityViewModelProvider);
    }

    @Override
    public ChromeTabActivityViewModel.Factory chromeTabActivityViewModelFactory() {
      // The cast is needed because factoryProvider is a raw Provider; the instance comes from the
      // provider created in initialize().
      return (ChromeTabActivityViewModel.Factory) factoryProvider.get();
    }
  }
}
