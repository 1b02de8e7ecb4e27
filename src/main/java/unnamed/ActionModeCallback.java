/*
 * Callbacks for a support action mode starting and finishing, plus a hook that returns an action
 * mode for a given callback.
 */
package unnamed;
import androidx.appcompat.view.ActionMode;

public interface ActionModeCallback {
    void onSupportActionModeFinished(ActionMode mode);

    void onSupportActionModeStarted(ActionMode mode);

    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);
}
