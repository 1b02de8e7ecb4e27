/*
 * Builds Parcelable objects for thirty types from one creator class whose integer creatorType
 * picks the type: createFromParcel reads the parcel for that type and newArray allocates a
 * matching typed array. Most types read themselves through a Parcel constructor, while several are
 * assembled here field by field, so the read order in each of those cases must match how the type
 * was written. Types 0 through 28 are chosen explicitly and every other value, negative ones
 * included, maps to ClientIdentity in both methods, so the two switches have to be kept in step.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.os.ResultReceiver;

import androidx.media3.common.StreamKey;
import androidx.media3.container.Mp4LocationData;
import androidx.media3.container.Mp4OrientationData;
import androidx.media3.container.Mp4TimestampData;
import androidx.media3.container.XmpData;
import androidx.media3.exoplayer.scheduler.Requirements;
import androidx.media3.extractor.metadata.flac.PictureFrame;
import androidx.media3.extractor.metadata.id3.PrivFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.metadata.id3.UrlLinkFrame;
import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry;
import androidx.media3.extractor.metadata.scte35.PrivateCommand;
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand;
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand;
import androidx.media3.extractor.metadata.vorbis.VorbisComment;
import androidx.navigation.NavBackStackEntryState;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which Parcelable type this creator builds.
    public final int creatorType;

    /**
     * Any int is accepted with no range check, so an unknown type only shows up later as a
     * ClientIdentity being built.
     */
    public ParcelCreator(int i) {
        this.creatorType = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.creatorType) {
            case 0:
                return new Mp4LocationData(parcel);
            case 1:
                return new Mp4OrientationData(parcel);
            case 2:
                return new Mp4TimestampData(parcel);
            case 3:
                Checks.m(parcel, "inParcel");
                return new NavBackStackEntryState(parcel);
            case 4:
                return new ParcelImpl(parcel);
            case 5:
                // The entry count comes first, and the key and value arrays are sized from it so
                // readIntArray and readBooleanArray can fill them in place, all keys before all
                // values. A count of 2 with keys {5, 9} and values {true, false} yields 5→true and
                // 9→false; put replaces an existing key, so a repeated key keeps its last value.
                int readInt = parcel.readInt();
                ParcelableSparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(readInt);
                int[] booleanKeys = new int[readInt];
                boolean[] booleanValues = new boolean[readInt];
                parcel.readIntArray(booleanKeys);
                parcel.readBooleanArray(booleanValues);
                for (int i = 0; i < readInt; i++) {
                    parcelableSparseBooleanArray.put(booleanKeys[i], booleanValues[i]);
                }
                return parcelableSparseBooleanArray;
            case 6:
                // Same layout as the boolean case with int values: the count, then all keys, then
                // all values, paired by index.
                int intArraySize = parcel.readInt();
                ParcelableSparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(intArraySize);
                int[] intKeys = new int[intArraySize];
                int[] intValues = new int[intArraySize];
                parcel.readIntArray(intKeys);
                parcel.readIntArray(intValues);
                for (int i = 0; i < intArraySize; i++) {
                    parcelableSparseIntArray.put(intKeys[i], intValues[i]);
                }
                return parcelableSparseIntArray;
            case 7:
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // The five ints go into a, c, d, e and b in that order, which must match the order
                // in which they were written.
                parcelableVolumeInfo.a = parcel.readInt();
                parcelableVolumeInfo.c = parcel.readInt();
                parcelableVolumeInfo.d = parcel.readInt();
                parcelableVolumeInfo.e = parcel.readInt();
                parcelableVolumeInfo.b = parcel.readInt();
                return parcelableVolumeInfo;
            case 8:
                return new PictureFrame(parcel);
            case 9:
                return new PlaybackStateCompat(parcel);
            case 10:
                return new PrivFrame(parcel);
            case 11:
                return new PrivateCommand(parcel);
            case 12:
                RangeDateSelector rangeSelector = new RangeDateSelector();
                // readValue can return null, so either Long may be left unset; b is read before c.
                rangeSelector.b = (Long) parcel.readValue(Long.class.getClassLoader());
                rangeSelector.c = (Long) parcel.readValue(Long.class.getClassLoader());
                return rangeSelector;
            case 13:
                // The rating type comes first in the parcel even though the constructor takes the
                // float first, so the two reads are kept as separate statements rather than
                // inlined as arguments.
                int ratingType = parcel.readInt();
                float readFloat = parcel.readFloat();
                return new RatingCompat(readFloat, ratingType);
            case 14:
                return new Requirements(parcel.readInt());
            case 15:
                ResultReceiver resultReceiver = new ResultReceiver();
                // A null binder leaves the receiver interface null. Otherwise queryLocalInterface
                // returns a ResultReceiverInterface when the binder's implementation lives in this
                // process, and any other binder is wrapped in a proxy that keeps it as remote.
                IBinder binder = parcel.readStrongBinder();
                int stubCode = ReceiverStub.code;
                ResultReceiverInterface receiverInterface = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface(ResultReceiverInterface.DESCRIPTOR);
                    if (localInterface != null && localInterface instanceof ResultReceiverInterface) {
                        receiverInterface = (ResultReceiverInterface) localInterface;
                    } else {
                        ResultReceiverProxy proxy = new ResultReceiverProxy();
                        receiverInterface = proxy;
                        proxy.remote = binder;
                    }
                }
                resultReceiver.a = receiverInterface;
                return resultReceiver;
            case 16:
                SingleDateSelector singleSelector = new SingleDateSelector();
                singleSelector.a = (Long) parcel.readValue(Long.class.getClassLoader());
                return singleSelector;
            case 17:
                return new SmtaMetadataEntry(parcel);
            case 18:
                return new SpliceInsertCommand(parcel);
            case 19:
                // This command has no fields, so nothing is read from the parcel.
                return new SpliceNullCommand();
            case 20:
                return new SpliceScheduleCommand(parcel);
            case 21:
                return new StreamKey(parcel);
            case 22:
                String frameId = parcel.readString();
                // getClass() acts as a null check: a null frame id here, or a null value array
                // below, throws NullPointerException, while the description read in between may be
                // null.
                frameId.getClass();
                String description = parcel.readString();
                String[] valueArray = parcel.createStringArray();
                valueArray.getClass();
                ImmutableList values = ImmutableLists.p(valueArray);
                return new TextInformationFrame(frameId, description, values);
            case 23:
                // Java evaluates arguments left to right, so the first long read goes to the first
                // constructor parameter and the second long to the second.
                return new TimeSignalCommand(parcel.readLong(), parcel.readLong());
            case 24:
                return new UrlLinkFrame(parcel);
            case 25:
                return new VorbisComment(parcel);
            case 26:
                return new androidx.media3.extractor.metadata.flac.VorbisComment(parcel);
            case 27:
                return new XmpData(parcel);
            case 28:
                // The value returned by SafeParcelReader.T bounds the loop: fields are read while
                // dataPosition is below it, in whatever order they were written.
                int teleporterEnd = SafeParcelReader.T(parcel);
                int field3 = 0;
                ParcelFileDescriptor parcelFileDescriptor = null;
                int field1 = 0;
                while (parcel.dataPosition() < teleporterEnd) {
                    int header = parcel.readInt();
                    // The field id is the low 16 bits of the header, so a header of 0x00080003
                    // goes to case 3. Ids 1 to 3 fill the constructor arguments, any other id goes
                    // to SafeParcelReader.L, and a field that never appears keeps 0 or null.
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.H(parcel, header);
                            break;
                        case 2:
                            parcelFileDescriptor = (ParcelFileDescriptor) SafeParcelReader.m(parcel, header, ParcelFileDescriptor.CREATOR);
                            break;
                        case 3:
                            field3 = SafeParcelReader.H(parcel, header);
                            break;
                        default:
                            SafeParcelReader.L(parcel, header);
                            break;
                    }
                }
                // Called with the same end value once the loop stops, before the object is built.
                SafeParcelReader.r(parcel, teleporterEnd);
                return new BitmapTeleporter(field1, parcelFileDescriptor, field3);
            default:
                // Same field loop as the teleporter case, with id 1 for the int and id 2 for the
                // string; this branch also receives every creatorType without its own case.
                int identityEnd = SafeParcelReader.T(parcel);
                int identityInt = 0;
                String str = null;
                while (parcel.dataPosition() < identityEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            identityInt = SafeParcelReader.H(parcel, header);
                            break;
                        case 2:
                            str = SafeParcelReader.n(parcel, header);
                            break;
                        default:
                            SafeParcelReader.L(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.r(parcel, identityEnd);
                return new ClientIdentity(identityInt, str);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Mirrors createFromParcel case by case; a mismatch would return an array whose element
        // type differs from the objects that method creates.
        switch (this.creatorType) {
            case 0:
                return new Mp4LocationData[i];
            case 1:
                return new Mp4OrientationData[i];
            case 2:
                return new Mp4TimestampData[i];
            case 3:
                return new NavBackStackEntryState[i];
            case 4:
                return new ParcelImpl[i];
            case 5:
                return new ParcelableSparseBooleanArray[i];
            case 6:
                return new ParcelableSparseIntArray[i];
            case 7:
                return new ParcelableVolumeInfo[i];
            case 8:
                return new PictureFrame[i];
            case 9:
                return new PlaybackStateCompat[i];
            case 10:
                return new PrivFrame[i];
            case 11:
                return new PrivateCommand[i];
            case 12:
                return new RangeDateSelector[i];
            case 13:
                return new RatingCompat[i];
            case 14:
                return new Requirements[i];
            case 15:
                return new ResultReceiver[i];
            case 16:
                return new SingleDateSelector[i];
            case 17:
                return new SmtaMetadataEntry[i];
            case 18:
                return new SpliceInsertCommand[i];
            case 19:
                return new SpliceNullCommand[i];
            case 20:
                return new SpliceScheduleCommand[i];
            case 21:
                return new StreamKey[i];
            case 22:
                return new TextInformationFrame[i];
            case 23:
                return new TimeSignalCommand[i];
            case 24:
                return new UrlLinkFrame[i];
            case 25:
                return new VorbisComment[i];
            case 26:
                return new androidx.media3.extractor.metadata.flac.VorbisComment[i];
            case 27:
                return new XmpData[i];
            case 28:
                return new BitmapTeleporter[i];
            default:
                return new ClientIdentity[i];
        }
    }
}
