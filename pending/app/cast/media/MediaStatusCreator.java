/*
 * Rebuilds a NotificationSettings object from a SafeParcel-encoded Parcel. Fields arrive as tagged
 * entries in any order: the loop reads each header, picks the field by its id and stores the value
 * in a local. The locals then go to the NotificationSettings constructor in a fixed order.
 * newArray supplies the typed array that Parcelable callers need.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MediaStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader reads the object's own header and returns the parcel position where
        // its payload ends; the loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local starts at the value the constructor gets if its field is absent: null for the
        // list, array, string and binder, and 0 for the long and the ints.
        ArrayList<String> list = null;
        int[] intValues = null;
        String str = null;
        IBinder binder = null;
        long l = 0L;
        int i = 0;
        int i1 = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        int i7 = 0;
        int i8 = 0;
        int i9 = 0;
        int i10 = 0;
        int i11 = 0;
        int i12 = 0;
        int i13 = 0;
        int i14 = 0;
        int i15 = 0;
        int i16 = 0;
        int i17 = 0;
        int i18 = 0;
        int i19 = 0;
        int i20 = 0;
        int i21 = 0;
        int i22 = 0;
        int i23 = 0;
        int i24 = 0;
        int i25 = 0;
        int i26 = 0;
        // Reads one field per pass until the payload end; a field id that occurs twice overwrites
        // the earlier value, so the last one wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The header packs the field id and the payload size; getFieldId pulls out the id that
            // picks the case.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    list = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 3:
                    intValues = SafeParcelReader.createIntArray(parcel, header);
                    break;
                // Field 4 is the only long; fields 6 to 32 are plain ints stored in i through i26,
                // one local per id.
                case 4:
                    l = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    i1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    i4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    i5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    i6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    i7 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    i8 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    i9 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    i10 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 17:
                    i11 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 18:
                    i12 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 19:
                    i13 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    i14 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    i15 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 22:
                    i16 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 23:
                    i17 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 24:
                    i18 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 25:
                    i19 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 26:
                    i20 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 27:
                    i21 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 28:
                    i22 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 29:
                    i23 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 30:
                    i24 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 31:
                    i25 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 32:
                    i26 = SafeParcelReader.readInt(parcel, header);
                    break;
                // Field 33 is the binder, which becomes the last constructor argument.
                case 33:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                // Any other id, such as 1 or 34, is skipped using its encoded size, so a parcel
                // carrying extra fields still parses.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // ensureAtEnd throws if the read position did not land exactly on end, for instance when a
        // field overran the payload.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order: list, int array, long, string, the 27 ints for ids 6 to
        // 32, then the binder. A parcel holding only field 8 with value 5 yields i2 = 5, with
        // every other argument at its default.
        return new NotificationSettings(list, intValues, l, str, i, i1, i2, i3, i4, i5, i6, i7, i8, i9, i10, i11, i12, i13,
                i14, i15, i16, i17, i18, i19, i20, i21, i22, i23, i24, i25, i26, binder);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i null slots.
        return new NotificationSettings[i];
    }
}
