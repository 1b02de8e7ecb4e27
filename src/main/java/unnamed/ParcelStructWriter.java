/*
 * Reads and writes fields in an Android Parcel, where each field is framed by a header of a size
 * int followed by an id int. setOutputField writes a placeholder size and fills it in once the
 * next field begins, using offsets to remember each header's position. readField scans headers
 * forward from nextRead. createSubParcel opens a nested view that shares the three caches and uses
 * a deeper prefix.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelStructWriter extends ParcelStructBase {
    public final SparseIntArray offsets = new SparseIntArray();
    public int currentField = -1;
    public int fieldId = -1;
    public final Parcel parcel;
    public final int offset;
    public final int end;
    public int nextRead;
    public final String prefix;

    public ParcelStructWriter(Parcel parcel, int offset, int end, String str, InstanceMap readCache, InstanceMap writeCache, InstanceMap parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.offset = offset;
        this.end = end;
        this.nextRead = offset;
        this.prefix = str;
    }

    public ParcelStructWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new InstanceMap(0), new InstanceMap(0), new InstanceMap(0));
    }

    @Override
    public final ParcelStructWriter createSubParcel() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int i = this.nextRead;
        if (i == this.offset) {
            i = this.end;
        }
        return new ParcelStructWriter(parcel, dataPosition, i, StackTraceFormatter.join(new StringBuilder(), this.prefix, "  "), this.readCache, this.writeCache, this.parcelizerCache);
    }

    // Walks the (size, id) field headers until the requested id is reached.
    @Override
    public final boolean readField(int key) {
        int i;
        while (true) {
            i = this.end;
            if (this.nextRead >= i || this.fieldId == key) {
                break;
            } else if (String.valueOf(this.fieldId).compareTo(String.valueOf(key)) > 0) {
                return false;
            } else {
                Parcel parcel = this.parcel;
                parcel.setDataPosition(this.nextRead);
                int readInt = parcel.readInt();
                this.fieldId = parcel.readInt();
                // The size covers the whole field, including its 8-byte header, so adding it lands
                // on the next header.
                this.nextRead += readInt;
            }
        }
        return this.fieldId == key;
    }

    // Closes the previous field by writing its size, then writes a header for the new one.
    @Override
    public final void setOutputField(int i) {
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        int i2 = this.currentField;
        if (i2 >= 0) {
            int i3 = sparseIntArray.get(i2);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(i3);
            // Stores the distance from the header start to the current position: a header at 40
            // and a position of 72 store 32.
            parcel.writeInt(dataPosition - i3);
            parcel.setDataPosition(dataPosition);
        }
        this.currentField = i;
        sparseIntArray.put(i, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(i);
    }

}
