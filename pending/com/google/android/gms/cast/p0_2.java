/*
 * Rebuilds a MediaTrack from a SafeParcelable parcel. Field ids 2 to 10 are read into locals in
 * any order, and unknown ids are skipped. The parcel must end exactly where its header says.
 * Custom data travels as a string and is turned into JSON only when the track is constructed.
 */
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
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String customData = null;
		long id = 0;
		// Absent int, long and string fields stay 0 or null. Roles stays null rather than becoming
		// an empty list.
		int type = 0;
		int subtype = 0;
		String contentId = null;
		String contentType = null;
		String language = null;
		String name = null;
		ArrayList<String> roles = null;
		while (parcel.dataPosition() < end)
		{
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header))
			{
				case 2:
					id = SafeParcelReader.readLong(parcel, header);
					break;
				case 3:
					type = SafeParcelReader.readInt(parcel, header);
					break;
				case 4:
					contentId = SafeParcelReader.createString(parcel, header);
					break;
				case 5:
					contentType = SafeParcelReader.createString(parcel, header);
					break;
				case 6:
					name = SafeParcelReader.createString(parcel, header);
					break;
				case 7:
					language = SafeParcelReader.createString(parcel, header);
					break;
				case 8:
					subtype = SafeParcelReader.readInt(parcel, header);
					break;
				case 9:
					// Roles arrive as one list field, not as repeated entries.
					roles = SafeParcelReader.createStringList(parcel, header);
					break;
				case 10:
					customData = SafeParcelReader.createString(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		// The customData string from id 10 is passed through CastJsonUtils.parse here, not stored
		// as text. The constructor order also differs from the id order.
		return new MediaTrack(id, type, contentId, contentType, name, language, subtype, roles, CastJsonUtils.parse(customData));
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new MediaTrack[size];
	}
}
