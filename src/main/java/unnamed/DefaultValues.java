/*
 * Sets the constant ZERO to 0 in a static initializer that also queries the class's own loader.
 */
package unnamed;

public abstract class DefaultValues {
    public static final int ZERO;

    static {
        ZERO = 0;
        DefaultValues.class.getClassLoader();
    }
}
