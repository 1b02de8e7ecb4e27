/*
 * A single callback, onCanceled, for being told that something was canceled.
 */
package unnamed;

public interface CancelListener {
    void onCanceled();
}
