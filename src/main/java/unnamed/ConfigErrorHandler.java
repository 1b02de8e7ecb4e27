/*
 * Handles exceptions raised while fetching in-app configuration, with kind choosing the behaviour:
 * kind 0, from the InAppHost constructor, saves a config to ConfigCache and logs, and kind 1, from
 * the ErrorKeyWrapper constructor, does nothing beyond touching its payload. For kind 0, a request
 * error whose cause carries code 404 saves an empty config with a warning. Any other failure saves
 * the config stored under IN_APP_CONFIG instead, and non-404 request errors also flag the session
 * storage. The read of the stored config is guarded, so a read error is logged and replaced by the
 * fallback's result.
 */
package unnamed;

public final class ConfigErrorHandler extends AbstractHandler implements ExceptionHandler {

    /**
     * 0 or 1, fixed by which constructor ran; it decides how payload is cast in handleException.
     */
    public final int kind;

    public final Object payload;

    public ConfigErrorHandler(InAppHost inAppHost) {
        super(HandlerKey.INSTANCE);
        this.kind = 0;
        this.payload = inAppHost;
    }

    @Override
    public final void handleException(ContextElement context, Throwable throwable) {
        Throwable th = throwable;
        switch (this.kind) {
            case 0:
                {
                    InAppHost inAppHost = (InAppHost) this.payload;
                    boolean isRequestError = th instanceof VolleyErrorInfo;
                    PreferenceReader resolver = ResolverHolder.resolver;
                    Object config = "";
                    if (isRequestError) {
                        ExceptionCause exceptionCause = ((VolleyErrorInfo) th).cause;
                        Integer code;
                        // A request error with no cause leaves code null, which is handled like
                        // any non-404 code.
                        if (exceptionCause != null) {
                            code = exceptionCause.code;
                        } else {
                            code = null;
                        }
                        LogTagData tag = InAppHost.logTag;
                        // Example: code 500 or a null code takes this branch and falls back to the
                        // stored config; only exactly 404 goes to the warning branch.
                        if (code == null || code.intValue() != 404) {
                            // Only the request-error path sets this flag; the non-request path
                            // below leaves it untouched.
                            inAppHost.sessionStorage.configRequestFailed = true;
                            ConfigCache configCache = ConfigCache.INSTANCE;
                            ResultCatcher fallback = new ResultCatcher("", 0);
                            // Fall back to the stored config when the request fails
                            try {
                                // If nothing is stored, config keeps its initial empty string.
                                String stored = (String) resolver.read(null, new ConfigKey("IN_APP_CONFIG", null, 1));
                                if (stored != null) {
                                    config = stored;
                                }
                            } catch (Throwable readError) {
                                // A read failure is turned into a failure value, so the inspection
                                // below can pull the throwable back out.
                                config = FailureFactory.createFailure(readError);
                            }
                            Throwable failure = ResultInspector.exceptionOrNull(config);
                            if (failure != null) {
                                try {
                                    Logger2 logger = Logger2.Companion;
                                    MigrationExecutor migrationExecutor = MigrationExecutor.INSTANCE;
                                    logger.getClass();
                                    // Logging sits in its own try, so a failure while logging only
                                    // prints its message to standard output and does not stop the
                                    // save.
                                    Logger2.error("Mindbox caught unhandled error", migrationExecutor, failure);
                                } catch (Throwable logError) {
                                    String message = logError.getMessage();
                                    System.out.println((Object) message);
                                }
                                // The fallback's result replaces the failure value before it is
                                // cast to String and saved.
                                config = fallback.invoke(failure);
                            }
                            ConfigCache.saveConfig((String) config);
                            Logger2.Companion.getClass();
                            // The original exception th is logged here, not the read failure.
                            Logger2.error("Failed to get config", tag, th);
                        } else {
                            Logger2.Companion.getClass();
                            Logger2.warn("Config not found", tag, th);
                            ConfigCache configCache = ConfigCache.INSTANCE;
                            // A missing config is saved as empty instead of falling back to the
                            // stored copy.
                            ConfigCache.saveConfig("");
                        }
                    } else {
                        ConfigCache configCache = ConfigCache.INSTANCE;
                        ResultCatcher fallback = new ResultCatcher("", 0);
                        try {
                            String stored = (String) resolver.read(null, new ConfigKey("IN_APP_CONFIG", null, 1));
                            if (stored != null) {
                                config = stored;
                            }
                        } catch (Throwable readError) {
                            config = FailureFactory.createFailure(readError);
                        }
                        Throwable failure = ResultInspector.exceptionOrNull(config);
                        if (failure != null) {
                            try {
                                Logger2 logger = Logger2.Companion;
                                MigrationExecutor migrationExecutor = MigrationExecutor.INSTANCE;
                                logger.getClass();
                                Logger2.error("Mindbox caught unhandled error", migrationExecutor, failure);
                            } catch (Throwable logError) {
                                String message = logError.getMessage();
                                System.out.println((Object) message);
                            }
                            config = fallback.invoke(failure);
                        }
                        ConfigCache.saveConfig((String) config);
                        Logger2 logger = Logger2.Companion;
                        // Unlike the request-error path, this tag is resolved from InAppHost's
                        // class at call time.
                        LogTag logTag = ReflectionHolder.forClass(InAppHost.class);
                        logger.getClass();
                        Logger2.error("Failed to get config", logTag, th);
                    }
                    return;
                }
            default:
                {
                    ((ErrorKeyWrapper) this.payload).getClass();
                    return;
                }
        }
    }

    public ConfigErrorHandler(ErrorKeyWrapper errorKeyWrapper) {
        super(HandlerKey.INSTANCE);
        this.kind = 1;
        this.payload = errorKeyWrapper;
    }
}
