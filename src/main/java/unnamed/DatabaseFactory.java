/*
 * Builds one dependency per instance from a DependencyContainer, and the case index fixed at
 * construction chooses which one. invoke pulls its inputs from the container and forces LazyValue
 * fields through getValue when it needs them. Cases 0 and 3 and the default construct a new object
 * on every call.
 */
package unnamed;

import android.app.Application;

import cloud.mindbox.mobile_sdk.monitoring.data.room.MonitoringDatabase;

import java.io.File;

public final class DatabaseFactory extends LambdaBase implements ConfigSnapshot {
    /**
     * Chooses the invoke branch and never changes after construction.
     */
    public final int caseIndex;
    /**
     * invoke casts these fields to concrete types, so a field holding another type throws
     * ClassCastException.
     */
    public final DependencyContainer container;

    public DatabaseFactory(DependencyContainer dependencyContainer, int i) {
        super(0);
        this.caseIndex = i;
        this.container = dependencyContainer;
    }

    // Each case index produces a different dependency from the container.
    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        DependencyContainer dependencyContainer = this.container;
        switch (i) {
            case 0:
                Object obj = FileDatabaseSource.LOCK;
                String absolutePath = ((Application) ((ApplicationHolder) dependencyContainer.applicationHolder).application).getFilesDir().getAbsolutePath();
                // getAbsolutePath is a platform call, so its result is checked for null before the
                // string work.
                Checks.checkNotNullExpression(absolutePath, "getAbsolutePath(...)");
                // Whatever TextHelpers.replace returns gets "/MonitoringDatabase" appended, the
                // same name case 2 hands to the database builder.
                String databasePath = TextHelpers.replace(absolutePath, "files", "databases").concat("/MonitoringDatabase");
                File file = new File(databasePath);
                return new FileDatabaseSource(file);
            case 1:
                return ((MonitoringDatabase) ((LazyValue) dependencyContainer.monitoringDatabase).getValue()).q();
            case 2:
                DatabaseBuilder databaseBuilder = DatabaseHelpers.databaseBuilder((Application) ((ApplicationHolder) dependencyContainer.applicationHolder).application, MonitoringDatabase.class, "MonitoringDatabase");
                // The flags and migrations are set before build, the last call, so the database is
                // built with them.
                databaseBuilder.allowMainThread = false;
                databaseBuilder.destructiveMigration = true;
                databaseBuilder.addMigrations(MonitoringDatabase.m);
                return (MonitoringDatabase) databaseBuilder.build();
            case 3:
                // Java evaluates arguments left to right, so getSessionManager runs before the
                // subscriber and publisher LazyValues are forced.
                return new ConfigManager(((AppContainer) dependencyContainer.appContainer).getConfigSource(), dependencyContainer.getSessionManager(), (EventSubscriber) ((LazyValue) dependencyContainer.eventSubscriber).getValue(), (EventPublisher) ((LazyValue) dependencyContainer.eventPublisher).getValue());
            default:
                // Any index other than 0 to 3, negatives included, lands here and yields a
                // SessionManager2 rather than an error.
                TrackerProvider trackerProvider = (TrackerProvider) ((LazyValue) dependencyContainer.trackerProvider).getValue();
                ConfigTracker configTracker = (ConfigTracker) ((LazyValue) dependencyContainer.configTracker).getValue();
                AppContainer appContainer = (AppContainer) dependencyContainer.appContainer;
                com.google.gson.a gson = appContainer.getGson();
                ClientProvider clientProvider = (ClientProvider) ((LazyValue) dependencyContainer.clientProvider).getValue();
                ApiConfig apiConfig = appContainer.getApiConfig();
                TaskExecutor executorService = ((ExecutionGroup) dependencyContainer.executionGroup).getExecutorService();
                return new SessionManager2(trackerProvider, configTracker, gson, clientProvider, apiConfig, executorService);
        }
    }
}
