/*
 * Reports an unhandled throwable through one of two logging routes, picked by the kind fixed at
 * construction.
 */
package unnamed;

import android.util.Log;

public final class LoggingExceptionHandler extends BaseContextElement implements ExceptionHandler {
    public final int kind;

	public LoggingExceptionHandler(Key key, int kind) {
		super(key);
		this.kind = kind;
	}

    @Override
    public final void handleException(ContextElement context, Throwable exception) {
        // Kind 0 reports through SdkLogger with MigrationExecutor as the owner; every other kind
        // writes straight to the Android error log.
        switch(this.kind) {
            case 0:
                SdkLogger logger = SdkLogger.INSTANCE;
                MigrationExecutor owner = MigrationExecutor.INSTANCE;
                logger.getClass();
                SdkLogger.logError("Mindbox caught unhandled error", owner, exception);
                return;
			default:
				Log.e("Mindbox", "Mindbox monitoring caught unhandled error", exception);
        }
    }
}
