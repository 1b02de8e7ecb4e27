/*
 * Callback that receives an OptionsMenu as its result.
 */
package unnamed;

public interface ResultCallback {
    void onResult(OptionsMenu menu);
}
