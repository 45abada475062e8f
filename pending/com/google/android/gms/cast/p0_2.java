package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import castinternal.CastJsonUtils;

public final class p0_2 implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		// All fields are optional; absent ints and longs stay 0, absent strings and roles stay
		// null.
		int end = SafeParcelReader.i0(parcel);
		String customData = null;
		long id = 0;
		int type = 0;
		int subtype = 0;
		String contentId = null;
		String contentType = null;
		String language = null;
		String name = null;
		ArrayList<String> roles = null;
		while (parcel.dataPosition() < end)
		{
			int header = SafeParcelReader.X(parcel);
			switch (SafeParcelReader.O(header))
			{
				case 2:
					id = SafeParcelReader.c0(parcel, header);
					break;
				case 3:
					type = SafeParcelReader.Z(parcel, header);
					break;
				case 4:
					contentId = SafeParcelReader.G(parcel, header);
					break;
				case 5:
					contentType = SafeParcelReader.G(parcel, header);
					break;
				case 6:
					name = SafeParcelReader.G(parcel, header);
					break;
				case 7:
					language = SafeParcelReader.G(parcel, header);
					break;
				case 8:
					subtype = SafeParcelReader.Z(parcel, header);
					break;
				case 9:
					roles = SafeParcelReader.I(parcel, header);
					break;
				case 10:
					customData = SafeParcelReader.G(parcel, header);
					break;
				// Unknown ids are skipped.
				default:
					SafeParcelReader.h0(parcel, header);
			}
		}
		SafeParcelReader.N(parcel, end);
		// customData travels as a string and is parsed only here, after the loop, and is passed
		// last although its id is 10.
		return new MediaTrack(id, type, contentId, contentType, name, language, subtype, roles, CastJsonUtils.parse(customData));
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new MediaTrack[size];
	}
}
