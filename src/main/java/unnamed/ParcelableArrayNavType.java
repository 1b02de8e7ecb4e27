/*
 * Navigation argument type that carries an array of Parcelable objects of one element class
 * through a Bundle. The constructor rejects non-Parcelable classes and resolves the matching array
 * class. That class serves as the type name, as the cast check on put, and as the basis of
 * equality and hashing. Default values parsed from strings are not supported.
 */
package unnamed;
import androidx.navigation.NavType;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

public final class ParcelableArrayNavType extends NavType {
    public final Class<?> arrayClass;

    public ParcelableArrayNavType(Class<?> cls) {
        // Passing true allows null values for arguments of this type.
        super(true);
        if (!Parcelable.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException((cls + " does not implement Parcelable.").toString());
        }
        try {
            // Builds the JVM array name, e.g. class a.Foo gives "[La.Foo;", which Class.forName
            // resolves to Foo[].
            this.arrayClass = Class.forName("[L" + cls.getName() + ';');
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object get(Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(key, "key");
        return (Parcelable[]) bundle.get(key);
    }

    @Override
    public final String getName() {
        return this.arrayClass.getName();
    }

    @Override
    public final Object parseValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    @Override
    public final void put(Bundle bundle, String key, Object obj) {
        Parcelable[] value = (Parcelable[]) obj;
        Intrinsics.checkNotNullParameter(key, "key");
        // The cast result is unused; it throws ClassCastException when the array is not an
        // instance of the resolved array class.
        this.arrayClass.cast(value);
        bundle.putParcelableArray(key, value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !ParcelableArrayNavType.class.equals(other.getClass())) {
            return false;
        }
        return Intrinsics.areEqual(this.arrayClass, ((ParcelableArrayNavType) other).arrayClass);
    }

    @Override
    public final int hashCode() {
        return this.arrayClass.hashCode();
    }
}
