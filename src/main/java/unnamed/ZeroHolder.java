/*
 * Holds an int constant that its static initializer sets to zero.
 */
package unnamed;

public abstract class ZeroHolder {

  public static final int zero; // 0

  static {
    zero = 0;
    ZeroHolder.class.getClassLoader();
  }
}
