/*
 * Abstract callback taking one Object value, for subclasses to implement.
 */
package unnamed;

public abstract class ValueConsumer {
    public abstract void accept(Object obj);
}
