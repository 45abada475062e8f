package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.util.Locale;

/**
 * The field ids 2 to 5 in these annotations must match the ids that writeToParcel writes. If they
 * differ, values parceled on one side are read into the wrong field or dropped on the other.
 */
@ze.c_2.a_2(
        creator = "LaunchOptionsCreator"
)
@ze.c_2.g_2(1)
public class LaunchOptions extends ze.a_2 {
    @RecentlyNonNull
    public static final Parcelable.Creator<LaunchOptions> CREATOR = new h0_2();
    @ze.c_2.c_3(
            getter = "getRelaunchIfRunning",
            id = 2
    )
    private boolean relaunchIfRunning;
    @ze.c_2.c_3(
            getter = "getLanguage",
            id = 3
    )
    private String language;
    @ze.c_2.c_3(
            getter = "getAndroidReceiverCompatible",
            id = 4
    )
    private boolean androidReceiverCompatible;
    @n.p0_2
    @ze.c_2.c_3(
            getter = "getCredentialsData",
            id = 5
    )
    private ge.j_2 credentialsData;

    public LaunchOptions() {
        // Defaults: no relaunch, the device's default locale, not androidReceiverCompatible, and
        // no credentials.
        this(false, ne.a_2.l(Locale.getDefault()), false, null);
    }

    @ze.c_2.b_2
    LaunchOptions(@ze.c_2.e_2(id = 2) boolean relaunchIfRunning, @ze.c_2.e_2(id = 3) String language, @ze.c_2.e_2(id = 4) boolean androidReceiverCompatible, @n.p0_2 @ze.c_2.e_2(id = 5) ge.j_2 credentialsData) {
        this.relaunchIfRunning = relaunchIfRunning;
        this.language = language;
        this.androidReceiverCompatible = androidReceiverCompatible;
        this.credentialsData = credentialsData;
    }

    @RecentlyNonNull
    public String getLanguage() {
        return this.language;
    }

    public boolean getRelaunchIfRunning() {
        return this.relaunchIfRunning;
    }

    public void C3(@RecentlyNonNull String language) {
        this.language = language;
    }

    public void D3(boolean relaunchIfRunning) {
        this.relaunchIfRunning = relaunchIfRunning;
    }

    public final void G3(boolean androidReceiverCompatible) {
        this.androidReceiverCompatible = androidReceiverCompatible;
    }

    @Override
    public boolean equals(@n.p0_2 Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LaunchOptions)) {
            return false;
        } else {
            LaunchOptions other = (LaunchOptions) o;
            // Equality compares all four fields, and hashCode must use the same four for the two
            // to stay consistent.
            return this.relaunchIfRunning == other.relaunchIfRunning && ne.a_2.p(this.language, other.language) && this.androidReceiverCompatible == other.androidReceiverCompatible && ne.a_2.p(this.credentialsData, other.credentialsData);
        }
    }

    public boolean getAndroidReceiverCompatible() {
        return this.androidReceiverCompatible;
    }

    @Override
    public int hashCode() {
        return xe.w_2.c(this.relaunchIfRunning, this.language, this.androidReceiverCompatible, this.credentialsData);
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        // credentialsData is left out of the text, but it still takes part in equals and hashCode.
        return String.format("LaunchOptions(relaunchIfRunning=%b, language=%s, androidReceiverCompatible: %b)", this.relaunchIfRunning, this.language, this.androidReceiverCompatible);
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        // The start marker from a must be passed to b after the last field, so the written object
        // is closed.
        int start = ze.b_2.a(parcel);
        ze.b_2.g(parcel, 2, this.getRelaunchIfRunning());
        ze.b_2.Y(parcel, 3, this.getLanguage(), false);
        ze.b_2.g(parcel, 4, this.getAndroidReceiverCompatible());
        // credentialsData may be null, and passing false for the last flag lets a null value go
        // through.
        ze.b_2.S(parcel, 5, this.getCredentialsData(), flags, false);
        ze.b_2.b(parcel, start);
    }

    @RecentlyNullable
    public ge.j_2 getCredentialsData() {
        return this.credentialsData;
    }

    @jf.d0_2
    public static final class a_2 {
        /**
         * a() returns this same instance. Builder calls made after a() therefore still change the
         * options already returned.
         */
        private LaunchOptions a;

        public a_2() {
            this.a = new LaunchOptions();
        }

        /**
         * This makes a new LaunchOptions, so later builder calls do not change the passed options.
         * credentialsData, though, is the same object reference, not a copy.
         */
        public a_2(@RecentlyNonNull LaunchOptions options) {
            this.a = new LaunchOptions(options.getRelaunchIfRunning(), options.getLanguage(), options.getAndroidReceiverCompatible(), options.getCredentialsData());
        }

        @RecentlyNonNull
        public LaunchOptions a() {
            return this.a;
        }

        @RecentlyNonNull
        public LaunchOptions.a_2 b(boolean androidReceiverCompatible) {
            this.a.G3(androidReceiverCompatible);
            return this;
        }

        @RecentlyNonNull
        public LaunchOptions.a_2 c(@RecentlyNonNull ge.j_2 credentialsData) {
            // This field has no setter, so the builder assigns it directly.
            this.a.credentialsData = credentialsData;
            return this;
        }

        @RecentlyNonNull
        public LaunchOptions.a_2 d(@RecentlyNonNull Locale locale) {
            this.a.C3(ne.a_2.l(locale));
            return this;
        }

        @RecentlyNonNull
        public LaunchOptions.a_2 e(boolean relaunchIfRunning) {
            this.a.D3(relaunchIfRunning);
            return this;
        }
    }
}
