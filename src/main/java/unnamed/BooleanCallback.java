/*
 * Subclasses receive one boolean outcome through onResult.
 */
package unnamed;

public abstract class BooleanCallback {
    public abstract void onResult(boolean z);
}
