/*
 * Marker interface that adds no members to BaseType.
 */
package unnamed;

public interface TypedKey extends BaseType {
}
