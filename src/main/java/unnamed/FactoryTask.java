/*
 * Acts as a no-argument function whose result depends on kind. Each kind builds or fetches a
 * different value: a fresh state holder, the platform SDK level, a window-layout extension chosen
 * by extension version, one of several composed sources, a list read from the database, or the
 * outcome of running a stored preference action. The three shared instances cover kinds 0 to 2,
 * and other kinds come from either constructor. A failed extension lookup yields null. The two
 * preference kinds catch any throwable, log it and pass it to a fallback, then return the unit
 * value.
 */
package unnamed;

import android.os.Build;

import androidx.window.extensions.layout.WindowLayoutComponent;

import cloud.mindbox.mobile_sdk.repository.MindboxDatabase;

import java.util.ArrayList;

public final class FactoryTask extends LambdaBase implements ConfigSnapshot {
    public static final FactoryTask INSTANCE_HOLDER = new FactoryTask(0, 0);
    public static final FactoryTask ONE_INSTANCE = new FactoryTask(0, 1);
    public static final FactoryTask TWO_INSTANCE = new FactoryTask(0, 2);
    /**
     * Picks the branch taken in invoke and is fixed at construction.
     */
    public final int kind;

    /**
     * arity goes to the base class and kind selects the behavior.
     */
    public FactoryTask(int arity, int i) {
        super(arity);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        switch (this.kind) {
            case 0:
                return new TaskStateHolder();
            case 1:
                return Build.VERSION.SDK_INT;
            case 2:
                // The whole lookup is guarded, so any throwable from reflection or loading ends
                // this case with a null result.
                try {
                    ClassLoader classLoader = ExtensionsLoaderHost.class.getClassLoader();
                    ExtensionComponentFactory extensionComponentFactory;
                    // A null class loader, or a factory that finds no layout component, leaves the
                    // result null.
                    if (classLoader != null) {
                        ReflectionGuard reflectionGuard = new ReflectionGuard(classLoader);
                        extensionComponentFactory = new ExtensionComponentFactory(classLoader, reflectionGuard);
                    } else {
                        extensionComponentFactory = null;
                    }
                    if (extensionComponentFactory != null) {
                        WindowLayoutComponent windowLayoutComponent = extensionComponentFactory.getWindowLayoutComponent();
                        if (windowLayoutComponent != null) {
                            Checks.checkParameterIsNotNull(classLoader, "loader");
                            ReflectionGuard reflectionGuard = new ReflectionGuard(classLoader);
                            int version = ExtensionsVersion.current();
                            // Version 2 or higher uses the direct implementation, exactly 1 uses
                            // the one that also takes the reflection guard, and anything lower
                            // gets the fallback; for example, version 1 yields the V1
                            // implementation.
                            result = version >= 2 ? new ExtensionV2Impl(windowLayoutComponent) : version == 1 ? new ExtensionV1Impl(windowLayoutComponent, reflectionGuard) : new ExtensionFallbackImpl();
                        }
                    }
                } catch (Throwable th) {
                    ErrorSink sink = ErrorSink.INSTANCE;
                }
                return result;
            case 3:
                return new InternalDelegate();
            case 4:
                return new CombinedSource(new SourceCombiner(new SourceA(), new SourceB()));
            case 5:
                return new ProducerAdapter(new ProducerWrapper(new ProducerA()));
            case 6:
                return new StreamAdapter(new StreamWrapper(new StreamA()));
            case 7: {
                ArrayList arrayList;
                // The read happens under the holder's lock, so it cannot interleave with other
                // code that synchronizes on the same lock.
                synchronized (MindboxDbHolder.LOCK) {
                    MindboxDatabase mindboxDatabase = MindboxDbHolder.database;
                    // An unset database is reported through the uninitialized-property check
                    // instead of yielding an empty list.
                    if (mindboxDatabase == null) {
                        Checks.throwUninitializedPropertyAccessException("mindboxDb");
                        throw null;
                    }
                    arrayList = mindboxDatabase.r().g();
                }
                return arrayList;
            }
            case 8: {
                // Runs a boolean preference action for the first-initialization key with a false
                // default.
                ConfigSnapshot action = new BooleanPreference("key_is_first_initialization", false, 1);
                UnitValue unit = UnitValue.INSTANCE;
                ErrorFallback fallback = new ErrorFallback(unit, 0);
                // outcome is either the unit value or a wrapped failure, and exceptionOrNull pulls
                // the throwable back out of a failure.
                Object outcome;
                try {
                    action.invoke();
                    outcome = unit;
                } catch (Throwable th) {
                    outcome = ResultFailure.wrap(th);
                }
                Throwable error = ResultUnwrapper.exceptionOrNull(outcome);
                if (error != null) {
                    // Logging is guarded on its own: if it throws, the message goes to standard
                    // output and the fallback is still called.
                    try {
                        MindboxLogger.logError("Mindbox caught unhandled error", MigrationExecutor.INSTANCE, error);
                    } catch (Throwable th2) {
                        System.out.println(th2.getMessage());
                    }
                    fallback.invoke(error);
                }
                // Unit is returned whether the action succeeded or failed.
                return unit;
            }
            // Same recovery flow as kind 8, but for a string preference keyed SHOWN_IDS with an
            // empty default; every kind not matched above lands here.
            default: {
                ConfigSnapshot action = new StringPreference("SHOWN_IDS", "", 2);
                UnitValue unit = UnitValue.INSTANCE;
                ErrorFallback fallback = new ErrorFallback(unit, 0);
                Object outcome;
                try {
                    action.invoke();
                    outcome = unit;
                } catch (Throwable th) {
                    outcome = ResultFailure.wrap(th);
                }
                Throwable error = ResultUnwrapper.exceptionOrNull(outcome);
                if (error != null) {
                    try {
                        MindboxLogger.logError("Mindbox caught unhandled error", MigrationExecutor.INSTANCE, error);
                    } catch (Throwable th2) {
                        System.out.println(th2.getMessage());
                    }
                    fallback.invoke(error);
                }
                return unit;
            }
        }
    }

    /**
     * Builds a zero-arity task of the given kind.
     */
    public FactoryTask(AppContainer appContainer, int i) {
        super(0);
        this.kind = i;
    }
}
