/*
 * Declares a context element that can be folded, looked up by key, reduced with minusKey and
 * combined with plus.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public interface ContextElement {
    Object fold(Object initial, Function2 operation);

    CoroutineContext.Element get(CoroutineContext.Key key);

    ContextElement minusKey(CoroutineContext.Key key);

    ContextElement plus(ContextElement context);
}
