/*
 * Marks a failure callback as a Play Core OnFailureListener, adding no members.
 */
package unnamed;

import com.google.android.play.core.tasks.OnFailureListener;

public interface FailureListener extends OnFailureListener {

}
