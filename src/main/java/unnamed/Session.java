/*
 * Start and stop contract that also exposes a shared DEFAULT action constant.
 */
package unnamed;

public interface Session {
    IndexedAction DEFAULT = new IndexedAction(21);

    void start();

    void stop();
}
