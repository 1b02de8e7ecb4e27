/*
 * Base class whose constructor always passes 0 to BaseLifecycleLambda.
 */
package unnamed;

public abstract class ZeroArgBase extends BaseLifecycleLambda {
  protected ZeroArgBase() {
    super(0);
  }
}
