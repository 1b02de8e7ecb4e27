/*
 * Declares the single accessor through which a type supplies its default ProtoMessage instance.
 */
package unnamed;

public interface DefaultInstanceSource {
    ProtoMessage getDefaultInstanceForType();
}
