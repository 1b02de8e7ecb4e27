/*
 * Int-valued BaseLifecycleLambda subclass; DEFAULT_INSTANCE is the shared instance built with 13.
 */
package unnamed;

public final class DefaultIntEnum extends BaseLifecycleLambda {
    public static final DefaultIntEnum DEFAULT_INSTANCE = new DefaultIntEnum(13);

    public DefaultIntEnum(int value) {
        super(value);
    }
}
