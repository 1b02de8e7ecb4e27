/*
 * Builds one container that wires an Android app's services: the constructor wraps a factory for
 * each service in a lazy holder, and the typed getters unwrap a holder and cast its value. Each
 * factory is either an initializer given this container plus an index, or a constant from
 * ProviderFactory or StaticInitializers. Because of this, an initializer can reach the container's
 * other holders when it runs. Only the two constructor arguments are stored eagerly. createBridge
 * is the one accessor that builds its result directly instead of reading a holder.
 */
package unnamed;

import android.app.Application;

/**
 * Application-scoped dependency container holding lazily created services.
 */
public final class AppContainer {

    /**
     * Wraps the Android Application; createBridge casts its application field back to Application.
     */
    public final ApplicationHolder appContext;
    public final ExecutionGroup config;

    // Lazily created services; nothing is built until its getValue() is first called.
    public final LazyValue serviceC;
    public final LazyValue serviceD;
    public final LazyValue serviceE;
    public final LazyValue serviceF;
    public final LazyValue serviceG;
    public final LazyValue serviceH;
    public final LazyValue serviceI;
    public final LazyValue serviceJ;
    public final LazyValue serviceK;
    public final LazyValue serviceL;
    public final LazyValue locationService;
    public final LazyValue httpClient;
    public final LazyValue serviceO;
    public final LazyValue serviceP;
    public final LazyValue serviceQ;
    public final LazyValue serviceR;
    public final LazyValue serviceS;
    public final LazyValue serviceT;
    public final LazyValue serviceU;
    public final LazyValue serviceV;
    public final LazyValue serviceW;
    public final LazyValue serviceX;
    public final LazyValue serviceY;
    public final LazyValue serviceZ;
    public final LazyValue serviceAa;
    public final LazyValue serviceAb;
    public final LazyValue serviceAc;
    public final LazyValue serviceAd;
    public final LazyValue serviceAe;
    public final LazyValue serviceAf;
    public final LazyValue serviceAg;
    public final LazyValue serviceAh;
    public final LazyValue serviceAi;
    public final LazyValue serviceAj;
    public final LazyValue serviceAk;
    public final LazyValue serviceAl;
    public final LazyValue serviceAm;
    public final LazyValue serviceAn;
    public final LazyValue serviceAo;
    public final LazyValue gson;

    public AppContainer(ApplicationHolder context, ExecutionGroup config) {
        this.appContext = context;
        this.config = config;
        // Each ServiceInitializer here gets a distinct index from 0 to 21, and each FactoryTask
        // one from 4 to 6, so no two holders share a factory instance. Passing this before every
        // field is assigned relies on the deferred build: a getValue() call made from inside this
        // constructor could find a holder that is still null.
        serviceC = Preconditions.lazy(new ServiceInitializer(this, 19));
        serviceD = Preconditions.lazy(new FactoryTask(this, 4));
        serviceE = Preconditions.lazy(new ServiceInitializer(this, 21));
        // ProviderFactory slots 2 to 15 are each used exactly once here, and unlike the
        // initializers they are given no container reference.
        serviceF = Preconditions.lazy(ProviderFactory.SLOT_11);
        serviceG = Preconditions.lazy(new FactoryTask(this, 5));
        serviceH = Preconditions.lazy(new FactoryTask(this, 6));
        serviceI = Preconditions.lazy(new ServiceInitializer(this, 2));
        serviceJ = Preconditions.lazy(ProviderFactory.SLOT_4);
        serviceK = Preconditions.lazy(new ServiceInitializer(this, 20));
        serviceL = Preconditions.lazy(new ServiceInitializer(this, 3));
        locationService = Preconditions.lazy(new ServiceInitializer(this, 17));
        httpClient = Preconditions.lazy(new ServiceInitializer(this, 5));
        serviceO = Preconditions.lazy(new ServiceInitializer(this, 7));
        serviceP = Preconditions.lazy(new ServiceInitializer(this, 1));
        serviceQ = Preconditions.lazy(new ServiceInitializer(this, 4));
        serviceR = Preconditions.lazy(new ServiceInitializer(this, 8));
        serviceS = Preconditions.lazy(new ServiceInitializer(this, 9));
        serviceT = Preconditions.lazy(ProviderFactory.SLOT_8);
        serviceU = Preconditions.lazy(new ServiceInitializer(this, 10));
        serviceV = Preconditions.lazy(new ServiceInitializer(this, 0));
        serviceW = Preconditions.lazy(ProviderFactory.SLOT_9);
        serviceX = Preconditions.lazy(ProviderFactory.SLOT_7);
        serviceY = Preconditions.lazy(ProviderFactory.SLOT_15);
        serviceZ = Preconditions.lazy(ProviderFactory.SLOT_14);
        serviceAa = Preconditions.lazy(ProviderFactory.SLOT_13);
        serviceAb = Preconditions.lazy(ProviderFactory.SLOT_3);
        serviceAc = Preconditions.lazy(ProviderFactory.SLOT_10);
        serviceAd = Preconditions.lazy(new ServiceInitializer(this, 18));
        serviceAe = Preconditions.lazy(ProviderFactory.SLOT_6);
        serviceAf = Preconditions.lazy(new ServiceInitializer(this, 11));
        serviceAg = Preconditions.lazy(ProviderFactory.SLOT_2);
        serviceAh = Preconditions.lazy(new ServiceInitializer(this, 13));
        serviceAi = Preconditions.lazy(new ServiceInitializer(this, 12));
        serviceAj = Preconditions.lazy(new ServiceInitializer(this, 15));
        serviceAk = Preconditions.lazy(new ServiceInitializer(this, 6));
        serviceAl = Preconditions.lazy(ProviderFactory.SLOT_5);
        serviceAm = Preconditions.lazy(new ServiceInitializer(this, 16));
        serviceAn = Preconditions.lazy(new ServiceInitializer(this, 14));
        serviceAo = Preconditions.lazy(ProviderFactory.SLOT_12);
        // gson is assigned last, from a StaticInitializers constant rather than a container-bound
        // initializer.
        gson = Preconditions.lazy(StaticInitializers.GSON);
    }

    /**
     * Fetches the lazily built value and runs it through the not-null check labelled getValue(...)
     * before casting. No other getter here performs that check.
     */
    public com.google.gson.a getGson() {
        Object value = gson.getValue();
        Checks.checkNotNullExpressionValue(value, "getValue(...)");
        return (com.google.gson.a) value;
    }

    /**
     * Each typed getter unwraps one holder and casts it. A value of another type fails the cast
     * with ClassCastException.
     */
    public HttpClientService getHttpClientService() {
        return (HttpClientService) httpClient.getValue();
    }

    public StorageService getStorageService() {
        // The holder's field name need not match the returned type: this getter reads serviceJ to
        // get a StorageService.
        return (StorageService) serviceJ.getValue();
    }

    public InAppRepository getInAppRepository() {
        return (InAppRepository) serviceO.getValue();
    }

    public SessionService getSessionService() {
        return (SessionService) serviceR.getValue();
    }

    public QueryService getQueryService() {
        return (QueryService) serviceS.getValue();
    }

    public ResourceService getResourceService() {
        return (ResourceService) serviceAm.getValue();
    }

    /**
     * Reads the holder named locationService yet casts to ConfigSource, so changing either the
     * initializer or this type alone breaks the cast at runtime.
     */
    public ConfigSource getConfigSource() {
        return (ConfigSource) locationService.getValue();
    }

    public PreferenceStore getPreferenceStore() {
        return (PreferenceStore) serviceQ.getValue();
    }

    public ApiConfig getApiConfig() {
        return (ApiConfig) serviceT.getValue();
    }

    // Creates a new bridge on every call; it is not cached.
    public PlatformBridge createBridge() {
        // The cast assumes the holder's application field is an Application; any other object
        // throws ClassCastException here.
        Application application = (Application) appContext.application;
        return new ApplicationBridge(application);
    }

    public EventService getEventService() {
        return (EventService) serviceK.getValue();
    }

    public SyncService getSyncService() {
        // Backed by ProviderFactory.SLOT_12, so this service comes from a factory that is given no
        // container reference.
        return (SyncService) serviceAo.getValue();
    }
}
