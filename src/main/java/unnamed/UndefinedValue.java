/*
 * Represents the undefined script value: it converts to false and NaN, reports the type name
 * "undefined" and uses Value.UNDEFINED as its default value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements Value {
    @Override
    public boolean equals(Object other) {
        // Every UndefinedValue instance equals every other.
        return this == other || (other instanceof UndefinedValue);
    }

    @Override
    public Iterator getKeyIterator() {
        // Returns null, not an empty iterator, so callers must check before iterating.
        return null;
    }

    @Override
    public Value callFunction(String name, ExecutionGroup context, ArrayList arguments) {
        // Any function call throws, naming the requested function.
        throw new IllegalStateException("Undefined has no function ".concat(name));
    }

    @Override
    public Value getDefaultValue() {
        return Value.UNDEFINED;
    }

    @Override
    public String getTypeName() {
        return "undefined";
    }

    @Override
    public Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public Double toNumber() {
        return Double.NaN;
    }
}
