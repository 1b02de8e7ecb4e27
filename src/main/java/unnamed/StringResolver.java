/*
 * Resolves a string into a ResolvedValue through its single method.
 */
package unnamed;

public interface StringResolver {
    ResolvedValue resolve(String str);
}
