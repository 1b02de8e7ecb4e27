/*
 * Abstract base that always passes zero to BaseLifecycleLambda's constructor.
 */
package unnamed;

public abstract class BaseScope extends BaseLifecycleLambda {
    protected BaseScope() {
        super(0);
    }
}
