/*
 * Stores the processor, the task executor and an object taken from the work database for
 * foreground updates. The static block requests the "WMFgUpdater" log tag when the class loads.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class ForegroundUpdater {
   static {
      WorkLog.tag("WMFgUpdater");
   }

   public final DependencyContainer dao;
   public final TaskExecutor taskExecutor;
   public final ForegroundProcessor workSpec;

   public ForegroundUpdater(WorkDatabase database, WorkProcessor processor, AndroidKeystore executor) {
      this.workSpec = processor;
      this.taskExecutor = executor;
      // database.v() is called once, at construction, so this instance keeps the same object for
      // its whole lifetime.
      this.dao = database.v();
   }
}
