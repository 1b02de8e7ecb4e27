/*
 * Sets FLAG to zero at class load and touches the class loader.
 */
package unnamed;

public abstract class FlagHolder {
    public static final int FLAG;

    static {
        FLAG = 0;
        FlagHolder.class.getClassLoader();
    }
}
