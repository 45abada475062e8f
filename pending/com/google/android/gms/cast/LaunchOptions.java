/*
 * Holds the options for launching a receiver application (a relaunch flag, a language string, an
 * Android-receiver-compatible flag and optional credentials) and carries them across process
 * boundaries as a SafeParcelable. Its field ids 2 to 5 match the annotated constructor parameters,
 * and id 1 is reserved. Instances are mutable through the setters and through the nested a_2
 * builder, which edits one LaunchOptions in place and hands out that same object. equals and
 * hashCode both take all four fields into account.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.util.Locale;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(
        creator = "LaunchOptionsCreator"
)
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1)
public class LaunchOptions extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * Parcelable.Creator that rebuilds instances from a Parcel; what it reads must stay in step
     * with the ids written in writeToParcel.
     */
    @RecentlyNonNull
    public static final Parcelable.Creator<LaunchOptions> CREATOR = new zzbw();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(
            getter = "getRelaunchIfRunning",
            id = 2
    )
    private boolean relaunchIfRunning;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(
            getter = "getLanguage",
            id = 3
    )
    private String language;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(
            getter = "getAndroidReceiverCompatible",
            id = 4
    )
    private boolean androidReceiverCompatible;
    /**
     * Null unless it is set through the four-argument constructor or the builder's c method, since
     * no public setter exists for it.
     */
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(
            getter = "getCredentialsData",
            id = 5
    )
    private CredentialsData credentialsData;

    /**
     * Defaults are no relaunch, not Android-receiver-compatible and no credentials. The language
     * is derived once from the default Locale through CastUtils.zzd, so a later change of default
     * locale does not affect an existing instance.
     */
    public LaunchOptions() {
        this(false, com.google.android.gms.cast.internal.CastUtils.zzd(Locale.getDefault()), false, null);
    }

    /**
     * The parcel machinery uses this constructor to rebuild an instance. Its Param ids must stay
     * equal to the Field ids above and to those written in writeToParcel, or unparcelled values
     * land in the wrong fields.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    LaunchOptions(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) boolean relaunchIfRunning, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) String language, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) boolean androidReceiverCompatible, @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 5) CredentialsData credentialsData) {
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

    public void setLanguage(@RecentlyNonNull String language) {
        this.language = language;
    }

    public void setRelaunchIfRunning(boolean relaunchIfRunning) {
        this.relaunchIfRunning = relaunchIfRunning;
    }

    /**
     * Sets androidReceiverCompatible; the builder's b method calls it, and no setter with a plain
     * name exists for this field.
     */
    public final void zzb(boolean androidReceiverCompatible) {
        this.androidReceiverCompatible = androidReceiverCompatible;
    }

    @Override
    public boolean equals(@androidx.annotation.Nullable Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LaunchOptions)) {
            return false;
        } else {
            LaunchOptions other = (LaunchOptions) o;
            // The booleans compare directly, while language and credentialsData go through
            // CastUtils.zzh; hashCode below uses the same four fields.
            return this.relaunchIfRunning == other.relaunchIfRunning && com.google.android.gms.cast.internal.CastUtils.zzh(this.language, other.language) && this.androidReceiverCompatible == other.androidReceiverCompatible && com.google.android.gms.cast.internal.CastUtils.zzh(this.credentialsData, other.credentialsData);
        }
    }

    public boolean getAndroidReceiverCompatible() {
        return this.androidReceiverCompatible;
    }

    @Override
    public int hashCode() {
        return com.google.android.gms.common.internal.Objects.hashCode(this.relaunchIfRunning, this.language, this.androidReceiverCompatible, this.credentialsData);
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        // credentialsData is left out of the text, so two instances that differ only in
        // credentials print the same.
        return String.format("LaunchOptions(relaunchIfRunning=%b, language=%s, androidReceiverCompatible: %b)", this.relaunchIfRunning, this.language, this.androidReceiverCompatible);
    }

    /**
     * Writes fields 2 to 5 between the header markers, with ids that must match the constructor's
     * Param ids. Field 5 passes on the caller's flags so that CredentialsData is written with
     * them.
     */
    @Override
    public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 2, this.getRelaunchIfRunning());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, this.getLanguage(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 4, this.getAndroidReceiverCompatible());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 5, this.getCredentialsData(), flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @RecentlyNullable
    public CredentialsData getCredentialsData() {
        return this.credentialsData;
    }

    /**
     * Builder that edits a single LaunchOptions in place; each setter returns this so calls can be
     * chained.
     */
    @com.google.android.gms.common.util.VisibleForTesting
    public static final class a_2 {
        private LaunchOptions a;

        public a_2() {
            this.a = new LaunchOptions();
        }

        /**
         * Copies the four field values into a new instance, so builder calls never change the
         * passed options, though the CredentialsData reference is shared rather than copied.
         */
        public a_2(@RecentlyNonNull LaunchOptions options) {
            this.a = new LaunchOptions(options.getRelaunchIfRunning(), options.getLanguage(), options.getAndroidReceiverCompatible(), options.getCredentialsData());
        }

        /**
         * Returns the builder's own instance rather than a copy, so any setter called afterwards
         * still changes the LaunchOptions already handed out.
         */
        @RecentlyNonNull
        public LaunchOptions a() {
            return this.a;
        }

        @RecentlyNonNull
        public LaunchOptions.a_2 b(boolean androidReceiverCompatible) {
            this.a.zzb(androidReceiverCompatible);
            return this;
        }

        @RecentlyNonNull
        public LaunchOptions.a_2 c(@RecentlyNonNull CredentialsData credentialsData) {
            this.a.credentialsData = credentialsData;
            return this;
        }

        /**
         * Stores the language string that CastUtils.zzd derives from the given Locale, the same
         * conversion the default constructor applies to the default Locale.
         */
        @RecentlyNonNull
        public LaunchOptions.a_2 d(@RecentlyNonNull Locale locale) {
            this.a.setLanguage(com.google.android.gms.cast.internal.CastUtils.zzd(locale));
            return this;
        }

        @RecentlyNonNull
        public LaunchOptions.a_2 e(boolean relaunchIfRunning) {
            this.a.setRelaunchIfRunning(relaunchIfRunning);
            return this;
        }
    }
}
