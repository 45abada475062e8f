package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import ze.a_2;
import ze.b_2;
import ze.c_2;

@c_2.a_2(creator = "ConsentParcelCreator")
public final class ConsentParcel extends a_2 {
    public static final Parcelable.Creator<ConsentParcel> CREATOR = new ConsentCreator();

    /**
     * Field number 1 must stay equal to the id ConsentCreator reads. Otherwise the bundle is
     * skipped as unknown and comes back null.
     */
    @c_2.c_3(id = 1)
    public final Bundle bundle;

    @c_2.b_2
    public ConsentParcel(@c_2.e_2(id = 1) Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = b_2.a(parcel);
        b_2.k(parcel, 1, bundle, false);
        b_2.b(parcel, start);
    }
}
