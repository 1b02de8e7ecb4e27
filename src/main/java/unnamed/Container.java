/*
 * Combines decoding and scope ownership with access to a configuration and a session.
 */
package unnamed;

public interface Container extends Decoder, ScopeOwner {
    ContainerConfig getConfig();

    ContainerSession getSession();
}
