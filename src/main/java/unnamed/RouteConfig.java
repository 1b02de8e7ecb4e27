/*
 * Immutable route entry whose constructor rejects any path that does not both start and end with
 * '/'. "/" passes, "api/" fails the first check and "/api" fails the second; name and options are
 * not checked.
 */
package unnamed;

public final class RouteConfig {
    public final String name;
    public final String path;
    public final boolean enabled;
    public final RouteHandler options;

    public RouteConfig(String name, String path, boolean enabled, RouteHandler options) {
        if (path.isEmpty() || path.charAt(0) != '/') {
            throw new IllegalArgumentException("Path should start with a slash '/'.");
        }
        if (!path.endsWith("/")) {
            throw new IllegalArgumentException("Path should end with a slash '/'");
        }
        this.name = name;
        this.path = path;
        this.enabled = enabled;
        this.options = options;
    }
}
