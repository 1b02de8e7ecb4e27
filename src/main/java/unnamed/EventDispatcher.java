/*
 * Declares one callback that receives an AsyncResult event.
 */
package unnamed;

public interface EventDispatcher {
    void dispatch(AsyncResult event);
}
