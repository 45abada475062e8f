package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.settings.CastMetadata;

import images.CastImage;

import java.util.ArrayList;

/**
 * Parcelable creator for MediaQueueContainerMetadata. Fields are matched by id, so they may appear in any order. Ids other
 * than 2 to 6 are skipped through h0. A field that is absent keeps its default of 0, 0.0 or null.
 */
public final class m0_2 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(final Parcel in) {
      int end = SafeParcelReader.validateObjectHeader(in);
      int i = 0;
      double d = 0.0;
      ArrayList metadataList = null;
      ArrayList imageList = null;
      String s = null;
      // Stops once the position reaches end, which i0 computed before the loop.
      while (in.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(in);
         switch (SafeParcelReader.getFieldId(header)) {
            case 2:
               i = SafeParcelReader.readInt(in, header);
               continue;
            case 3:
               s = SafeParcelReader.createString(in, header);
               continue;
            case 4:
               metadataList = SafeParcelReader.createTypedList(in, header, CastMetadata.CREATOR);
               continue;
            case 5:
               imageList = SafeParcelReader.createTypedList(in, header, CastImage.CREATOR);
               continue;
            case 6:
               d = SafeParcelReader.readDouble(in, header);
               continue;
            default:
               SafeParcelReader.skipUnknownField(in, header);
         }
      }
      SafeParcelReader.ensureAtEnd(in, end);
      // Arguments are i, s, the metadata list, the image list and d, in the order of ids 2, 3, 4,
      // 5 and 6.
      return new MediaQueueContainerMetadata(i, s, metadataList, imageList, d);
   }

   @Override
   public final Object[] newArray(int size) {
      return new MediaQueueContainerMetadata[size];
   }
}
