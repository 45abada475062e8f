/*
 * Rebuilds an a_2 from a Parcel in SafeParcelable layout. The object header gives the parcel
 * position where the object ends. Each field header is then routed by its id into a local, so
 * fields may arrive in any order and an absent field keeps its null or 0 default. Finally the code
 * checks that reading stopped exactly at that end position and passes the locals to the
 * constructor.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import castmodel.LoadOptions;

public final class n_2 implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String contentId = null;
		String contentType = null;
		String metadataType = null;
		String title = null;
		String subtitle = null;
		String imageUrl = null;
		String thumbnailUrl = null;
		String studio = null;
		String description = null;
		LoadOptions options = null;
		long duration = 0;
		long startTime = 0;
		// Each pass consumes one whole field. If an id appears twice, the later value overwrites
		// the earlier one.
		while (parcel.dataPosition() < end)
		{
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header))
			{
				case 2:
					contentId = SafeParcelReader.createString(parcel, header);
					break;
				case 3:
					contentType = SafeParcelReader.createString(parcel, header);
					break;
				case 4:
					duration = SafeParcelReader.readLong(parcel, header);
					break;
				case 5:
					metadataType = SafeParcelReader.createString(parcel, header);
					break;
				case 6:
					title = SafeParcelReader.createString(parcel, header);
					break;
				case 7:
					subtitle = SafeParcelReader.createString(parcel, header);
					break;
				case 8:
					imageUrl = SafeParcelReader.createString(parcel, header);
					break;
				case 9:
					thumbnailUrl = SafeParcelReader.createString(parcel, header);
					break;
				case 10:
					studio = SafeParcelReader.createString(parcel, header);
					break;
				case 11:
					startTime = SafeParcelReader.readLong(parcel, header);
					break;
				case 12:
					description = SafeParcelReader.createString(parcel, header);
					break;
				case 13:
					options = SafeParcelReader.createParcelable(parcel, header, LoadOptions.CREATOR);
					break;
				default:
					// Unknown ids are skipped by their encoded size, so extra fields do not stop
					// parsing.
					SafeParcelReader.skipUnknownField(parcel, header);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		// The argument order differs from the id order. For example, duration (id 4) is passed
		// third and startTime (id 11) tenth.
		return new a_2(contentId, contentType, duration, metadataType, title, subtitle, imageUrl, thumbnailUrl, studio, startTime, description, options);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new a_2[size];
	}
}
