/*
 * Rebuilds a MediaQueueData from a safe-parcel. The loop reads one field header at a time until
 * the end offset, stores each value in a local chosen by field id, and then passes all nine locals
 * to the constructor.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Parcelable creator for MediaQueueData. The switch is keyed by field id, not by position, so fields may
 * arrive in any order. Unknown ids are skipped through h0. Absent fields keep 0, 0L or null.
 */
public final class n0_2 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(final Parcel in) {
      // The returned end offset bounds the loop, and the closing ensureAtEnd verifies that reading
      // stopped exactly there.
      final int end = SafeParcelReader.validateObjectHeader(in);
      String firstText = null;
      String secondText = null;
      String thirdText = null;
      MediaQueueContainerMetadata container = null;
      ArrayList items = null;
      int firstValue = 0;
      int secondValue = 0;
      int thirdValue = 0;
      long time = 0L;
      while (in.dataPosition() < end) {
         final int header = SafeParcelReader.readHeader(in);
         switch (SafeParcelReader.getFieldId(header)) {
            // Skipping a field means a parcel holding extra ids still decodes the ids that are
            // known.
            default: {
               SafeParcelReader.skipUnknownField(in, header);
               continue;
            }
            case 10: {
               time = SafeParcelReader.readLong(in, header);
               continue;
            }
            case 9: {
               thirdValue = SafeParcelReader.readInt(in, header);
               continue;
            }
            case 8: {
               items = SafeParcelReader.createTypedList(in, header, MediaQueueItem.CREATOR);
               continue;
            }
            case 7: {
               secondValue = SafeParcelReader.readInt(in, header);
               continue;
            }
            case 6: {
               // Nested object read with its own creator; it stays null when field 6 is absent.
               container = SafeParcelReader.createParcelable(in, header, MediaQueueContainerMetadata.CREATOR);
               continue;
            }
            case 5: {
               thirdText = SafeParcelReader.createString(in, header);
               continue;
            }
            case 4: {
               firstValue = SafeParcelReader.readInt(in, header);
               continue;
            }
            case 3: {
               secondText = SafeParcelReader.createString(in, header);
               continue;
            }
            case 2: {
               firstText = SafeParcelReader.createString(in, header);
               continue;
            }
         }
      }
      SafeParcelReader.ensureAtEnd(in, end);
      // Arguments follow field-id order 2 through 10 (firstText, secondText, firstValue,
      // thirdText, container, secondValue, items, thirdValue, time); keep that pairing when
      // editing.
      return new MediaQueueData(firstText, secondText, firstValue, thirdText, container, secondValue, items, thirdValue, time);
   }

   /**
    * Typed array so that the framework's array creation yields MediaQueueData elements.
    */
   @Override
   public final Object[] newArray(final int n) {
      return new MediaQueueData[n];
   }
}
