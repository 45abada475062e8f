package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0_2 implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		// Numeric fields default to 0 and references to null when absent from the parcel.
		int end = SafeParcelReader.i0(parcel);
		MediaInfo info = null;
		long[] trackIds = null;
		String customData = null;
		int id = 0;
		boolean autoplay = false;
		double time = 0.0;
		double duration = 0.0;
		double loadTime = 0.0;
		while (parcel.dataPosition() < end)
		{
			int header = SafeParcelReader.X(parcel);
			switch (SafeParcelReader.O(header))
			{
				case 2:
					info = SafeParcelReader.C(parcel, header, MediaInfo.CREATOR);
					break;
				case 3:
					id = SafeParcelReader.Z(parcel, header);
					break;
				case 4:
					autoplay = SafeParcelReader.P(parcel, header);
					break;
				case 5:
					time = SafeParcelReader.T(parcel, header);
					break;
				case 6:
					duration = SafeParcelReader.T(parcel, header);
					break;
				case 7:
					loadTime = SafeParcelReader.T(parcel, header);
					break;
				case 8:
					trackIds = SafeParcelReader.w(parcel, header);
					break;
				case 9:
					customData = SafeParcelReader.G(parcel, header);
					break;
				// Unlisted ids are skipped rather than rejected.
				default:
					SafeParcelReader.h0(parcel, header);
			}
		}
		SafeParcelReader.N(parcel, end);
		// Constructor order differs from id order: id (field 3) goes second and trackIds (field 8)
		// goes seventh.
		return new i_2(info, id, autoplay, time, duration, loadTime, trackIds, customData);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new i_2[size];
	}
}
