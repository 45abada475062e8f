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
		int end = SafeParcelReader.i0(parcel);
		int major = 0;
		int minor = 0;
		int revision = 0;
		while (parcel.dataPosition() < end)
		{
			int header = SafeParcelReader.X(parcel);
			switch (SafeParcelReader.O(header))
			{
				case 2:
					major = SafeParcelReader.Z(parcel, header);
					break;
				case 3:
					minor = SafeParcelReader.Z(parcel, header);
					break;
				case 4:
					revision = SafeParcelReader.Z(parcel, header);
					break;
				default:
					SafeParcelReader.h0(parcel, header);
			}
		}
		SafeParcelReader.N(parcel, end);
		// Argument order major, minor, revision matches field ids 2, 3, 4.
		return new m_2(major, minor, revision);
	}

	@Override
	public final Object[] newArray(int size) {
		return new m_2[size];
	}
}
