/*
 * Wraps a type descriptor to mark it nullable. isNullable always returns true, serialName and
 * toString get a trailing question mark, and every other query is delegated to the wrapped
 * descriptor. Equality and hashing depend only on the wrapped descriptor, so two wrappers of equal
 * originals are equal.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class NullableSerialDescriptor implements TypeDescriptor, DescriptorHolder {
    public final Set elementNames;
    public final TypeDescriptor original;
    public final String serialName;

    public NullableSerialDescriptor(TypeDescriptor serialDescriptor) {
        Checks.checkNotNullParameter(serialDescriptor, "original");
        this.original = serialDescriptor;
        // Computed once, so an original named Point yields the serial name "Point?".
        this.serialName = serialDescriptor.getSerialName() + '?';
        // Computed once here; getElementNames always returns this same set.
        this.elementNames = Logger3.cachedElementNames(serialDescriptor);
    }

    @Override
    public final List getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    public final int getElementsCount() {
        return this.original.getElementsCount();
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final Set getElementNames() {
        return this.elementNames;
    }

    @Override
    public final DescriptorKind getKind() {
        return this.original.getKind();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Derived solely from the original's hash, which keeps it consistent with equals.
        return this.original.hashCode() * 31;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.original.isElementOptional(i);
    }

    @Override
    public final boolean isInline() {
        return this.original.isInline();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.original + "?";
    }

    @Override
    public final int getElementIndex(String str) {
        Checks.checkNotNullParameter(str, "name");
        return this.original.getElementIndex(str);
    }

    @Override
    public final List getElementAnnotations(int i) {
        return this.original.getElementAnnotations(i);
    }

    @Override
    public final TypeDescriptor getElementDescriptor(int i) {
        return this.original.getElementDescriptor(i);
    }

    @Override
    public final String getElementName(int i) {
        return this.original.getElementName(i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A bare descriptor is never equal to a nullable wrapper, even one wrapping that same
        // descriptor.
        if (!(obj instanceof NullableSerialDescriptor)) {
            return false;
        }
        return Checks.areEqual(this.original, ((NullableSerialDescriptor) obj).original);
    }
}
