/*
 * Marker interface that only adds Cloneable to its implementers, with no members of its own.
 */
package unnamed;

public interface Copyable extends Cloneable {
}
