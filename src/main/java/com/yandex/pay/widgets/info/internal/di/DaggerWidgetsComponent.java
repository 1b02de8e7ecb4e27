/*
 * Builds the widgets object graph from one WidgetsConfig: the factory checks the config and
 * constructs WidgetsComponentImpl, whose constructor links all its providers in dependency order.
 * Providers wrapped in DoubleCheck hold one lazily built instance per component, such as the
 * network client, API, metrics, remote config and coroutine dispatchers, while the use-case
 * getters build a new object on each call. DialogsComponentImpl is a child graph made from a
 * parent component; it reads the parent's providers through static accessors, so dialog view
 * models share the parent's cached objects. Separate components, even for equal configs, share no
 * cached instances.
 */
package com.yandex.pay.widgets.info.internal.di;

import com.yandex.pay.core.mvi.components.DefaultStoreConfig_Factory;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers_Factory;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes_Factory;
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig;
import com.yandex.pay.widgets.info.internal.crashmetrica.WidgetsCrashHandlerInitializer;
import com.yandex.pay.widgets.info.internal.crashmetrica.WidgetsCrashHandlerInitializer_Factory;
import com.yandex.pay.widgets.info.internal.di.dialogs.DialogsComponent;
import com.yandex.pay.widgets.info.internal.di.modules.MetricaModule_Companion_ProvideHostPackageNameFactory;
import com.yandex.pay.widgets.info.internal.di.modules.MetricaModule_Companion_ProvideMetricaReporterFactory;
import com.yandex.pay.widgets.info.internal.di.modules.NetworkModule_Companion_ProvideImageLoaderFactory;
import com.yandex.pay.widgets.info.internal.di.modules.NetworkModule_Companion_ProvideNetworkEnvironmentFactory;
import com.yandex.pay.widgets.info.internal.di.modules.NetworkModule_Companion_ProvideNetworkExecutorFactory;
import com.yandex.pay.widgets.info.internal.di.modules.NetworkModule_Companion_ProvideOkHttpClientFactory;
import com.yandex.pay.widgets.info.internal.di.modules.NetworkModule_Companion_ProvideSerializerFactory;
import com.yandex.pay.widgets.info.internal.domain.GetCashbackUseCase;
import com.yandex.pay.widgets.info.internal.domain.GetCashbackUseCase_Factory;
import com.yandex.pay.widgets.info.internal.domain.GetCredLimUseCase;
import com.yandex.pay.widgets.info.internal.domain.GetCredLimUseCase_Factory;
import com.yandex.pay.widgets.info.internal.domain.GetSingleSplitPlanUseCase;
import com.yandex.pay.widgets.info.internal.domain.GetSingleSplitPlanUseCase_Factory;
import com.yandex.pay.widgets.info.internal.domain.GetSplitPlansUseCase;
import com.yandex.pay.widgets.info.internal.domain.GetSplitPlansUseCase_Factory;
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica;
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica_Factory;
import com.yandex.pay.widgets.info.internal.network.WidgetsApi;
import com.yandex.pay.widgets.info.internal.network.WidgetsApi_Factory;
import com.yandex.pay.widgets.info.internal.network.WidgetsEnvironmentConverter_Factory;
import com.yandex.pay.widgets.info.internal.network.requests.GetBadgeUrlBuilder;
import com.yandex.pay.widgets.info.internal.network.requests.GetBadgeUrlBuilder_Factory;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback.CashbackDialogViewModel;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback.CashbackDialogViewModel_Factory;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback.CashbackDialogViewModel_Factory_Impl;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.split.SplitDialogViewModel;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.split.SplitDialogViewModel_Factory;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.split.SplitDialogViewModel_Factory_Impl;
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig;
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig_Factory;

import java.util.Objects;

import coil.ImageLoader;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

public final class DaggerWidgetsComponent {
    private DaggerWidgetsComponent() {
    }

    /**
     * Stateless, so each create call yields an independent component with its own caches.
     */
    public static final class Factory implements WidgetsComponent.Factory {
        private Factory() {
        }

        public Factory(int i) {
            this();
        }

        @Override // com.yandex.pay.widgets.info.internal.di.WidgetsComponent.Factory
        public WidgetsComponent create(WidgetsConfig widgetsConfig) {
            // A null config fails here with a NullPointerException, before any provider is linked.
            Objects.requireNonNull(widgetsConfig);
            return new WidgetsComponentImpl(widgetsConfig, 0);
        }
    }

    /**
     * Returns a new stateless factory on each call.
     */
    public static WidgetsComponent.Factory factory() {
        return new Factory(0);
    }

    /**
     * Root graph for one WidgetsConfig. Fields hold providers rather than objects, and only the
     * DoubleCheck-wrapped ones cache: two getRemoteConfig calls return the same RemoteConfig,
     * whereas two getGetCashbackUseCase calls return two use cases that share one WidgetsApi.
     */
    public static final class WidgetsComponentImpl implements WidgetsComponent {
        private Provider configProvider;
        /**
         * Kept directly so getConfig returns the config without going through configProvider.
         */
        private final WidgetsConfig config;
        private Provider defaultCoroutineScopesProvider;
        private Provider defaultStoreConfigProvider;
        private Provider getBadgeUrlBuilderProvider;
        private Provider getCashbackUseCaseProvider;
        private Provider getCredLimUseCaseProvider;
        private Provider getSingleSplitPlanUseCaseProvider;
        private Provider getSplitPlansUseCaseProvider;
        private Provider provideImageLoaderProvider;
        private Provider provideHostPackageNameProvider;
        private Provider provideMetricaReporterProvider;
        private Provider provideNetworkEnvironmentProvider;
        private Provider provideNetworkExecutorProvider;
        private Provider provideOkHttpClientProvider;
        private Provider remoteConfigProvider;
        /**
         * Always this instance; handed to DialogsComponentFactory so every child component reads
         * this component's providers.
         */
        private final WidgetsComponentImpl widgetsComponentImpl;
        private Provider widgetsCrashHandlerInitializerProvider;
        private Provider widgetsMetricaProvider;
        private Provider bindsCoroutineDispatchersProvider;
        private Provider bindsCoroutineScopesProvider;
        private Provider bindsStoreConfigProvider;
        private Provider widgetsApiProvider;

        public WidgetsComponentImpl(WidgetsConfig widgetsConfig, int i) {
            this(widgetsConfig);
        }

        /**
         * The six static accessors return providers, not instances, so the dialogs child keeps
         * whatever caching the parent set up.
         */
        public static Provider accessStoreConfigProvider(WidgetsComponentImpl impl) {
            return impl.bindsStoreConfigProvider;
        }

        public static Provider accessCashbackUseCaseProvider(WidgetsComponentImpl impl) {
            return impl.getCashbackUseCaseProvider;
        }

        public static Provider accessCredLimUseCaseProvider(WidgetsComponentImpl impl) {
            return impl.getCredLimUseCaseProvider;
        }

        public static Provider accessSingleSplitPlanUseCaseProvider(WidgetsComponentImpl impl) {
            return impl.getSingleSplitPlanUseCaseProvider;
        }

        public static Provider accessRemoteConfigProvider(WidgetsComponentImpl impl) {
            return impl.remoteConfigProvider;
        }

        public static Provider accessWidgetsMetricaProvider(WidgetsComponentImpl impl) {
            return impl.widgetsMetricaProvider;
        }

        @Override // com.yandex.pay.widgets.info.internal.di.WidgetsComponent
        public WidgetsConfig getConfig() {
            return this.config;
        }

        /**
         * Assigns providers strictly in dependency order: each create call captures the field
         * values at that moment, so moving a line above the one that assigns its input would hand
         * a null provider to a factory. Objects behind DoubleCheck are not built here but on their
         * first get().
         */
        private void initialize(WidgetsConfig widgetsConfig) {
            // Wraps the held config so factories can take it as a provider; all config-based
            // providers below share this one wrapper.
            Provider rewind = InstanceFactory.create(widgetsConfig);
            this.configProvider = rewind;
            // Not cached, so the environment is computed anew from the config on each get(); its
            // two consumers below are cached, so each asks at most once.
            this.provideNetworkEnvironmentProvider = NetworkModule_Companion_ProvideNetworkEnvironmentFactory.create(rewind, WidgetsEnvironmentConverter_Factory.create());
            // One HTTP client per component, shared through the cached network executor.
            this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideOkHttpClientFactory.create());
            NetworkModule_Companion_ProvideSerializerFactory create = NetworkModule_Companion_ProvideSerializerFactory.create();
            this.provideNetworkExecutorProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideNetworkExecutorFactory.create(this.provideOkHttpClientProvider, create));
            // The API gets the config, environment, executor and a serializer; being cached, it is
            // shared by remote config and every use case below.
            this.widgetsApiProvider = DoubleCheck.provider(WidgetsApi_Factory.create(this.configProvider, this.provideNetworkEnvironmentProvider, this.provideNetworkExecutorProvider, NetworkModule_Companion_ProvideSerializerFactory.create()));
            this.getBadgeUrlBuilderProvider = DoubleCheck.provider(GetBadgeUrlBuilder_Factory.create(this.configProvider, this.provideNetworkEnvironmentProvider, NetworkModule_Companion_ProvideSerializerFactory.create()));
            this.provideImageLoaderProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideImageLoaderFactory.create(this.configProvider));
            this.provideHostPackageNameProvider = MetricaModule_Companion_ProvideHostPackageNameFactory.create(this.configProvider);
            // The cached reporter is shared by WidgetsMetrica and the crash handler initializer,
            // so both report through one instance.
            Provider wrap = DoubleCheck.provider(MetricaModule_Companion_ProvideMetricaReporterFactory.create(this.configProvider));
            this.provideMetricaReporterProvider = wrap;
            this.widgetsMetricaProvider = DoubleCheck.provider(WidgetsMetrica_Factory.create(this.configProvider, this.provideHostPackageNameProvider, wrap));
            // One dispatchers object per component, reused by remote config, scopes, store config
            // and every use case.
            Provider provider = DoubleCheck.provider(DefaultCoroutineDispatchers_Factory.create());
            this.bindsCoroutineDispatchersProvider = provider;
            // Remote config needs dispatchers, API and metrics, which is why it is linked only
            // after all three.
            this.remoteConfigProvider = DoubleCheck.provider(RemoteConfig_Factory.create(provider, this.widgetsApiProvider, this.widgetsMetricaProvider));
            this.widgetsCrashHandlerInitializerProvider = DoubleCheck.provider(WidgetsCrashHandlerInitializer_Factory.create(this.provideMetricaReporterProvider));
            // This raw scopes provider does not cache; only the DoubleCheck wrapper in
            // bindsCoroutineScopesProvider does, and that wrapper is what store config receives.
            this.defaultCoroutineScopesProvider = DefaultCoroutineScopes_Factory.create(this.bindsCoroutineDispatchersProvider);
            Provider provider2 = DoubleCheck.provider(this.defaultCoroutineScopesProvider);
            this.bindsCoroutineScopesProvider = provider2;
            // Same pattern: the unscoped store-config factory is wrapped once more, and dialogs
            // receive the cached bindsStoreConfigProvider.
            Provider wrap2 = DefaultStoreConfig_Factory.create(provider2, this.bindsCoroutineDispatchersProvider);
            this.defaultStoreConfigProvider = wrap2;
            this.bindsStoreConfigProvider = DoubleCheck.provider(wrap2);
            // Use-case providers are unscoped: each get() builds a new use case over the cached
            // dispatchers and API.
            this.getCashbackUseCaseProvider = GetCashbackUseCase_Factory.create(this.bindsCoroutineDispatchersProvider, this.widgetsApiProvider);
            GetSplitPlansUseCase_Factory splitPlansFactory = GetSplitPlansUseCase_Factory.create(this.bindsCoroutineDispatchersProvider, this.widgetsApiProvider);
            this.getSplitPlansUseCaseProvider = splitPlansFactory;
            // Takes the split-plans provider itself rather than an instance of it.
            this.getSingleSplitPlanUseCaseProvider = GetSingleSplitPlanUseCase_Factory.create(this.bindsCoroutineDispatchersProvider, splitPlansFactory);
            // The credit-limit use case draws on RemoteConfig rather than on the API directly.
            this.getCredLimUseCaseProvider = GetCredLimUseCase_Factory.create(this.bindsCoroutineDispatchersProvider, this.remoteConfigProvider);
        }

        @Override // com.yandex.pay.widgets.info.internal.di.WidgetsComponent
        public GetBadgeUrlBuilder getBadgeUrlBuilder() {
            return (GetBadgeUrlBuilder) this.getBadgeUrlBuilderProvider.get();
        }

        @Override // com.yandex.pay.widgets.info.internal.di.WidgetsComponent
        public ImageLoader getCoilImageLoader() {
            return (ImageLoader) this.provideImageLoaderProvider.get();
        }

        @Override // com.yandex.pay.widgets.info.internal.di.WidgetsComponent
        public WidgetsCrashHandlerInitializer getCrashHandlerInitializer() {
            return (WidgetsCrashHandlerInitializer) this.widgetsCrashHandlerInitializerProvider.get();
        }

        @Override // com.yandex.pay.widgets.info.internal.di.WidgetsComponent
        public GetCashbackUseCase getGetCashbackUseCase() {
            // Built directly instead of through getCashbackUseCaseProvider; a new use case on each
            // call, over the cached dispatchers and WidgetsApi.
            return new GetCashbackUseCase((CoroutineDispatchers) this.bindsCoroutineDispatchersProvider.get(), (WidgetsApi) this.widgetsApiProvider.get());
        }

        @Override // com.yandex.pay.widgets.info.internal.di.WidgetsComponent
        public GetSingleSplitPlanUseCase getGetSingleSplitPlanUseCase() {
            // Calls getGetSplitPlansUseCase, so each single-plan use case wraps its own new
            // split-plans use case.
            return new GetSingleSplitPlanUseCase((CoroutineDispatchers) this.bindsCoroutineDispatchersProvider.get(), getGetSplitPlansUseCase());
        }

        @Override // com.yandex.pay.widgets.info.internal.di.WidgetsComponent
        public GetSplitPlansUseCase getGetSplitPlansUseCase() {
            return new GetSplitPlansUseCase((CoroutineDispatchers) this.bindsCoroutineDispatchersProvider.get(), (WidgetsApi) this.widgetsApiProvider.get());
        }

        @Override // com.yandex.pay.widgets.info.internal.di.WidgetsComponent
        public GetCredLimUseCase getGetCredLimUseCase() {
            return new GetCredLimUseCase((CoroutineDispatchers) this.bindsCoroutineDispatchersProvider.get(), (RemoteConfig) this.remoteConfigProvider.get());
        }

        @Override // com.yandex.pay.widgets.info.internal.di.WidgetsComponent
        public WidgetsMetrica getMetrica() {
            return (WidgetsMetrica) this.widgetsMetricaProvider.get();
        }

        @Override // com.yandex.pay.widgets.info.internal.di.WidgetsComponent
        public RemoteConfig getRemoteConfig() {
            return (RemoteConfig) this.remoteConfigProvider.get();
        }

        @Override // com.yandex.pay.widgets.info.internal.di.WidgetsComponent
        public WidgetsApi getWidgetsApi() {
            return (WidgetsApi) this.widgetsApiProvider.get();
        }

        @Override // com.yandex.pay.widgets.info.internal.di.WidgetsComponent
        public DialogsComponent.Factory dialogsComponentFactory() {
            // A new factory on each call, tied to this component so its children read this
            // component's providers.
            return new DialogsComponentFactory(this.widgetsComponentImpl, 0);
        }

        private WidgetsComponentImpl(WidgetsConfig widgetsConfig) {
            this.widgetsComponentImpl = this;
            this.config = widgetsConfig;
            // Runs last, so every provider is linked before the constructor returns and before any
            // getter can be called.
            initialize(widgetsConfig);
        }
    }

    /**
     * Each create builds a separate DialogsComponentImpl with its own view-model factory
     * providers, over the same parent.
     */
    public static final class DialogsComponentFactory implements DialogsComponent.Factory {
        private final WidgetsComponentImpl widgetsComponentImpl;

        public DialogsComponentFactory(WidgetsComponentImpl widgetsComponentImpl2, int i) {
            this(widgetsComponentImpl2);
        }

        private DialogsComponentFactory(WidgetsComponentImpl widgetsComponentImpl2) {
            this.widgetsComponentImpl = widgetsComponentImpl2;
        }

        @Override // com.yandex.pay.widgets.info.internal.di.dialogs.DialogsComponent.Factory
        public DialogsComponent create() {
            return new DialogsComponentImpl(this.widgetsComponentImpl, 0);
        }
    }

    /**
     * Child graph for the cashback and split dialogs; it caches nothing of its own and draws store
     * config, use cases, remote config and metrics from the parent.
     */
    public static final class DialogsComponentImpl implements DialogsComponent {
        private Provider cashbackDialogViewModelFactoryProvider;
        private CashbackDialogViewModel_Factory cashbackDialogViewModelProvider;
        private final DialogsComponentImpl dialogsComponentImpl;
        private Provider splitDialogViewModelFactoryProvider;
        private SplitDialogViewModel_Factory splitDialogViewModelProvider;
        private final WidgetsComponentImpl widgetsComponentImpl;

        public DialogsComponentImpl(WidgetsComponentImpl widgetsComponentImpl2, int i) {
            this(widgetsComponentImpl2);
        }

        private void initialize() {
            // Cashback view models get the parent's cached store config, a per-request cashback
            // use case provider, and the cached remote config and metrics.
            CashbackDialogViewModel_Factory create = CashbackDialogViewModel_Factory.create(WidgetsComponentImpl.accessStoreConfigProvider(this.widgetsComponentImpl), WidgetsComponentImpl.accessCashbackUseCaseProvider(this.widgetsComponentImpl), WidgetsComponentImpl.accessRemoteConfigProvider(this.widgetsComponentImpl), WidgetsComponentImpl.accessWidgetsMetricaProvider(this.widgetsComponentImpl));
            this.cashbackDialogViewModelProvider = create;
            // Wraps the view-model factory in a provider of the Factory type that
            // cashbackDialogViewModelFactory returns.
            this.cashbackDialogViewModelFactoryProvider = CashbackDialogViewModel_Factory_Impl.createFactoryProvider(create);
            // Split view models get store config, the single-split-plan and credit-limit use case
            // providers, remote config and metrics, all from the parent.
            SplitDialogViewModel_Factory create2 = SplitDialogViewModel_Factory.create(WidgetsComponentImpl.accessStoreConfigProvider(this.widgetsComponentImpl), WidgetsComponentImpl.accessSingleSplitPlanUseCaseProvider(this.widgetsComponentImpl), WidgetsComponentImpl.accessCredLimUseCaseProvider(this.widgetsComponentImpl), WidgetsComponentImpl.accessRemoteConfigProvider(this.widgetsComponentImpl), WidgetsComponentImpl.accessWidgetsMetricaProvider(this.widgetsComponentImpl));
            this.splitDialogViewModelProvider = create2;
            this.splitDialogViewModelFactoryProvider = SplitDialogViewModel_Factory_Impl.createFactoryProvider(create2);
        }

        @Override // com.yandex.pay.widgets.info.internal.di.dialogs.DialogsComponent
        public CashbackDialogViewModel.Factory cashbackDialogViewModelFactory() {
            // The provider is raw, hence the cast to the Factory type.
            return (CashbackDialogViewModel.Factory) this.cashbackDialogViewModelFactoryProvider.get();
        }

        @Override // com.yandex.pay.widgets.info.internal.di.dialogs.DialogsComponent
        public SplitDialogViewModel.Factory splitDialogViewModelFactory() {
            return (SplitDialogViewModel.Factory) this.splitDialogViewModelFactoryProvider.get();
        }

        private DialogsComponentImpl(WidgetsComponentImpl widgetsComponentImpl2) {
            this.dialogsComponentImpl = this;
            this.widgetsComponentImpl = widgetsComponentImpl2;
            // initialize reads widgetsComponentImpl, so that field must be assigned before this
            // call.
            initialize();
        }
    }
}
