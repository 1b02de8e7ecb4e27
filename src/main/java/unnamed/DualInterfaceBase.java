/*
 * Abstract base implementing both Disposable and Closeable2, adding no members.
 */
package unnamed;

public abstract class DualInterfaceBase implements Disposable, Closeable2 {
}
