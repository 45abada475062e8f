/*
 * Carries a certificate lookup query across a Binder call as a parcelable: the calling package
 * name, three flags and the caller's Context. The constructor is the read side's entry point,
 * called by LookupQueryCreator with the fields it decoded by id, and writeToParcel is the write
 * side. So the ids 1 to 5 in the annotations, the constructor, writeToParcel and the creator's
 * switch must all stay in step.
 */
package certverify;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import dynamic.SessionUtils;
import dynamic.WrappedObject;
import parcel.ParcelSpec;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

@ParcelSpec.Type(creator = "GoogleCertificatesLookupQueryCreator")
public final class CertLookupQuery extends ParcelableBase {
    public static final Parcelable.Creator<CertLookupQuery> CREATOR = new LookupQueryCreator();

    @ParcelSpec.Init
    CertLookupQuery(
            @ParcelSpec.Arg(id = 1) String callingPackage,
            @ParcelSpec.Arg(id = 2) boolean allowTestKeys,
            @ParcelSpec.Arg(id = 3) boolean ignoreTestKeysOverride,
            @ParcelSpec.Arg(id = 4) IBinder callingContextBinder,
            @ParcelSpec.Arg(id = 5) boolean isChimeraPackage) {
        this.callingPackage = callingPackage;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
        // A Context cannot be written to a Parcel, so the binder received under id 4 is turned
        // back into the Context it wraps; writeToParcel does the reverse with SessionUtils.wrap.
        this.callingContextBinder = (Context) SessionUtils.unwrap(WrappedObject.Stub.asInterface(callingContextBinder));
        this.isChimeraPackage = isChimeraPackage;
    }

    @ParcelSpec.Property(id = 1, getter = "getCallingPackage")
    private final String callingPackage;

    @ParcelSpec.Property(id = 2, getter = "getAllowTestKeys")
    private final boolean allowTestKeys;

    @ParcelSpec.Property(id = 3, getter = "getIgnoreTestKeysOverride", defaultValue = "false")
    private final boolean ignoreTestKeysOverride;

    @ParcelSpec.Property(id = 4, getter = "getCallingContextBinder", type = "android.os.IBinder")
    private final Context callingContextBinder;

    @ParcelSpec.Property(id = 5, getter = "getIsChimeraPackage")
    private final boolean isChimeraPackage;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be passed to finishHeader after the last field is
        // written.
        int pos = ParcelWriter.beginHeader(dest);

        ParcelWriter.writeString(dest, 1, callingPackage, false);
        ParcelWriter.writeBoolean(dest, 2, allowTestKeys);
        ParcelWriter.writeBoolean(dest, 3, ignoreTestKeysOverride);
        ParcelWriter.writeBinder(dest, 4, (IBinder) SessionUtils.wrap(callingContextBinder), false);
        ParcelWriter.writeBoolean(dest, 5, isChimeraPackage);

        ParcelWriter.finishHeader(dest, pos);
    }
}
