/*
 * Single-method interface that turns an ExecutionGroup into a ModelSource.
 */
package unnamed;

public interface Converter2 {
    ModelSource convert(ExecutionGroup executionGroup);
}
