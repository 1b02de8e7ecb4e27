/*
 * Interface that hands out an executor, a log writer, the Android Context, signals and an
 * AppLogger store.
 */
package unnamed;

import android.content.Context;

public interface AppComponent {
    TaskExecutor getExecutor();

    LogWriter getLogger();

    Context getContext();

    Signals getSignals();

    AppLogger getStore();
}
