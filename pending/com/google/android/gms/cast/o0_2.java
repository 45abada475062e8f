/*
 * Rebuilds a MediaQueueItem from a SafeParcel-encoded Parcel. validateObjectHeader yields the end
 * offset, and the loop routes each field header by its id into a local. ensureAtEnd then checks
 * that reading stopped exactly there, and the locals go to the constructor.
 */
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
		int end = SafeParcelReader.validateObjectHeader(parcel);
		MediaInfo info = null;
		long[] trackIds = null;
		String customData = null;
		int id = 0;
		boolean autoplay = false;
		double time = 0.0;
		double duration = 0.0;
		double loadTime = 0.0;
		// The loop runs until dataPosition reaches end, so an empty object yields null info and
		// trackIds, id 0, autoplay false and all three doubles 0.0.
		while (parcel.dataPosition() < end)
		{
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header))
			{
				case 2:
					// The nested MediaInfo is built by its own CREATOR.
					info = SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
					break;
				case 3:
					id = SafeParcelReader.readInt(parcel, header);
					break;
				case 4:
					autoplay = SafeParcelReader.readBoolean(parcel, header);
					break;
				case 5:
					time = SafeParcelReader.readDouble(parcel, header);
					break;
				case 6:
					duration = SafeParcelReader.readDouble(parcel, header);
					break;
				case 7:
					loadTime = SafeParcelReader.readDouble(parcel, header);
					break;
				case 8:
					trackIds = SafeParcelReader.createLongArray(parcel, header);
					break;
				case 9:
					customData = SafeParcelReader.createString(parcel, header);
					break;
				// Unlisted ids are skipped rather than rejected.
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
			}
		}
		// Fails when the position is not exactly at end, so a malformed parcel produces no item.
		SafeParcelReader.ensureAtEnd(parcel, end);
		// Constructor order differs from id order: id (field 3) goes second and trackIds (field 8)
		// goes seventh.
		return new MediaQueueItem(info, id, autoplay, time, duration, loadTime, trackIds, customData);
	}

	@Override
	public final Object[] newArray(int size)
	{
		// Gives the typed array Parcelable.Creator requires; its slots start null.
		return new MediaQueueItem[size];
	}
}
