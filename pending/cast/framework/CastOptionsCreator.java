/*
 * Rebuilds a CastOptions from a parcel written in the safe-parcel layout. Each field header
 * carries a numeric id that picks which local variable receives the value, and ids it does not
 * recognise are skipped. When the object's end is reached, the collected values go to the
 * CastOptions constructor. newArray gives the Parcelable machinery a typed array.
 */
package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.d_2;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.ArrayList;

public final class CastOptionsCreator
    implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Any field whose id never appears keeps these defaults, so objects and strings stay null, the
    // flags stay false and volumeLevel stays 0.0.
    String applicationId = null;
    ArrayList<String> list = null;
    d_2 launchOptions = null;
    CastMediaOptions castMediaOptions = null;
    boolean reconnectionEnabled = false;
    boolean discoveryEnabled = false;
    boolean launchOnBoot = false;
    double volumeLevel = 0.0;
    boolean switchingEnabled = false;
    boolean runtimeOverlayEnabled = false;
    boolean remoteOverlayEnabled = false;
    // The returned value is the end position of this object's payload, and the loop reads headers
    // until dataPosition reaches it.
    int headPos = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < headPos) {
      int header = SafeParcelReader.readHeader(parcel);
      // The id, not the position in the parcel, chooses the target, so fields may come in any
      // order. A repeated id overwrites the earlier value.
      switch (SafeParcelReader.getFieldId(header)) {
        case 2:
          applicationId = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          list = SafeParcelReader.createStringList(parcel, header);
          break;
        case 4:
          discoveryEnabled = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 5:
          launchOptions = SafeParcelReader.createParcelable(
              parcel,
              header,
              d_2.CREATOR);
          break;
        case 6:
          reconnectionEnabled = SafeParcelReader.readBoolean(
              parcel, header);
          break;
        case 7:
          castMediaOptions = SafeParcelReader.createParcelable(
              parcel,
              header,
              CastMediaOptions.CREATOR);
          break;
        case 8:
          launchOnBoot = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 9:
          volumeLevel = SafeParcelReader.readDouble(parcel, header);
          break;
        case 10:
          switchingEnabled = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 11:
          runtimeOverlayEnabled = SafeParcelReader.readBoolean(
              parcel, header);
          break;
        case 12:
          remoteOverlayEnabled = SafeParcelReader.readBoolean(
              parcel, header);
          break;
        // Skipping unknown ids lets a parcel that carries extra fields still be read, keeping only
        // the fields known here.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Checks that reading stopped exactly at the end position taken from the header, so a payload
    // that was read too far is caught here.
    SafeParcelReader.ensureAtEnd(parcel, headPos);
    // The arguments follow field ids 2 through 12 in order. If the constructor's parameter order
    // changes, this call must change with it.
    return new CastOptions(
        applicationId,
        list,
        discoveryEnabled,
        launchOptions,
        reconnectionEnabled,
        castMediaOptions,
        launchOnBoot,
        volumeLevel,
        switchingEnabled,
        runtimeOverlayEnabled,
        remoteOverlayEnabled);
  }

  @Override
  public final Object[] newArray(int size) {
    return new CastOptions[size];
  }
}
