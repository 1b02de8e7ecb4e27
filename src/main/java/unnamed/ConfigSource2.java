/*
 * Joins ConfigSource and Annotatable into one type without adding members.
 */
package unnamed;

public interface ConfigSource2 extends ConfigSource, Annotatable {
}
