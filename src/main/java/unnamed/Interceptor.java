package unnamed;

/**
 * Single hook that takes a Chain and produces a Response.
 */
public interface Interceptor {
    Response intercept(Chain chain);
}
