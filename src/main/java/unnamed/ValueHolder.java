/*
 * Plain mutable holder for one keystore value.
 */
package unnamed;

public final class ValueHolder {
    public AndroidKeystore value;
}
