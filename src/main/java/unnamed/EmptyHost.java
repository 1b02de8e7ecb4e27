/*
 * Concrete HostBase subclass that adds no members or overrides.
 */
package unnamed;

public final class EmptyHost extends HostBase {
}
