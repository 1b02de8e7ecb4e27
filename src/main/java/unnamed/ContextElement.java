package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Elements are looked up and removed by Key; plus combines two contexts.
 */
public interface ContextElement {
    Object fold(Object initial, Function2 operation);

    Element get(Key key);

    ContextElement minusKey(Key key);

    ContextElement plus(ContextElement context);
}
