/*
 * Wraps a WrappedFunction as a Kotlin Function, passing 4 to the LambdaBase constructor.
 */
package unnamed;

import kotlin.Function;

public final class LambdaWrapper4 extends LambdaBase implements Function {
    public final WrappedFunction function;

    public LambdaWrapper4(WrappedFunction function) {
        super(4);
        this.function = function;
    }
}
