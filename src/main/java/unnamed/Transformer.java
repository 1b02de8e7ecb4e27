/*
 * Single-method contract that turns an object and a context into a TransformResult.
 */
package unnamed;

public interface Transformer {
    TransformResult transform(Object obj, TransformContext context);
}
