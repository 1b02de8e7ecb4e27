/*
 * Pairs a name with a data type, printing the name, a space, then the type.
 */
package unnamed;

public final class NamedType extends DataType {
    public final String name;
    public final DataType type;

    public NamedType(String str, DataType dataType) {
        this.name = str;
        this.type = dataType;
    }

    @Override
    public final String toString() {
        return this.name + " " + this.type;
    }
}
