/*
 * Rebuilds a VideoInfo from a SafeParcel-encoded Parcel. Three int fields with ids 2, 3 and 4 are
 * read in whatever order they arrive until the header's end offset, unknown ids are skipped, and
 * the values go to the constructor.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class t1_2 implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		// Each part defaults to 0 if its field is absent.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		int major = 0;
		int minor = 0;
		int revision = 0;
		// A later header with a repeated id overwrites the earlier value.
		while (parcel.dataPosition() < end)
		{
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header))
			{
				case 2:
					major = SafeParcelReader.readInt(parcel, header);
					break;
				case 3:
					minor = SafeParcelReader.readInt(parcel, header);
					break;
				case 4:
					revision = SafeParcelReader.readInt(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
			}
		}
		// Throws if reading did not end exactly at end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		// Argument order major, minor, revision matches field ids 2, 3, 4.
		return new VideoInfo(major, minor, revision);
	}

	@Override
	public final Object[] newArray(int size) {
		return new VideoInfo[size];
	}
}
