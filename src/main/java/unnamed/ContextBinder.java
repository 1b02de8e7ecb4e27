/*
 * Contract to attach a consumer using a Context and a LayoutSource, and to detach it later.
 */
package unnamed;

import android.content.Context;

public interface ContextBinder {
   void attach(Context context, LayoutSource source, WindowInfoConsumer consumer);

   void detach(WindowInfoConsumer consumer);
}
