/*
 * Holds the settings for a cast session as a parcelable value that is written field by field under
 * numeric ids. Callers fill a Builder, whose defaults cover anything left unset, and build()
 * passes every value to the package-private constructor. That constructor turns a null or empty
 * application id into an empty string, a null namespace list into an empty copy, and null launch
 * options into a fresh instance. build() passes the IPv6, output switcher and transfer-to-local
 * flags as false, so only a direct constructor call can set them. Launch options and the receiver
 * id can still be changed after construction through two final setters.
 */
package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.LaunchOptions;
import internal.ValueHolder;
import markers.ApiMarker;
import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

/**
 * Id 1 is reserved, so the field ids start at 2; writeToParcel uses the same ids.
 */
@SafeParcelable.Class(creator = "CastOptionsCreator")
@SafeParcelable.Reserved(1)
public class CastOptions extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<CastOptions> CREATOR = new CastOptionsCreator();
    @SafeParcelable.Field(id = 2, getter = "getReceiverApplicationId")
    private String receiverApplicationId;
    @SafeParcelable.Field(id = 3, getter = "getSupportedNamespaces")
    private final List<String> supportedNamespaces;
    @SafeParcelable.Field(id = 4, getter = "getStopReceiverApplicationWhenEndingSession")
    private boolean stopReceiverApplicationWhenEndingSession;
    @SafeParcelable.Field(id = 5, getter = "getLaunchOptions")
    private LaunchOptions launchOptions;
    @SafeParcelable.Field(id = 6, getter = "getResumeSavedSession")
    private final boolean resumeSavedSession;
    /**
     * After construction this is the only field that may be null: the constructor stores it as
     * given, while build() always supplies a value.
     */
    @Nullable
    @SafeParcelable.Field(id = 7, getter = "getCastMediaOptions")
    private final CastMediaOptions castMediaOptions;
    @SafeParcelable.Field(id = 8, getter = "getEnableReconnectionService")
    private final boolean enableReconnectionService;
    @SafeParcelable.Field(getter = "getVolumeDeltaBeforeIceCreamSandwich", id = 9)
    private final double volumeDeltaBeforeIceCreamSandwich;
    @SafeParcelable.Field(getter = "getEnableIpv6Support", id = 10)
    private final boolean enableIpv6Support;
    @SafeParcelable.Field(getter = "getOutputSwitcherEnabled", id = 11)
    private final boolean outputSwitcherEnabled;
    @SafeParcelable.Field(getter = "getTransferToLocalEnabled", id = 12)
    private final boolean transferToLocalEnabled;

    @ApiMarker
    public static final class Builder {
        private String receiverApplicationId;
        private boolean stopReceiverApplicationWhenEndingSession;
        /**
         * The list is kept by reference until build(); the constructor then copies its entries, so
         * changing the caller's list afterwards does not affect a CastOptions that was already
         * built.
         */
        private List<String> supportedNamespaces = new ArrayList();
        private LaunchOptions launchOptions = new LaunchOptions();
        private boolean resumeSavedSession = true;
        @Nullable
        private ValueHolder<CastMediaOptions> castMediaOptionsHolder = null;
        private boolean enableReconnectionService = true;
        /**
         * Default step size; it falls inside the (0, 0.5] range the setter enforces, but it is
         * assigned here without that check.
         */
        private double volumeDeltaBeforeIceCreamSandwich = 0.05000000074505806d;

        @RecentlyNonNull
        public CastOptions build() {
            CastMediaOptions castMediaOptions;
            // When setCastMediaOptions was never called, the else branch builds media options from
            // an empty builder instead of passing null to the constructor.
            if (this.castMediaOptionsHolder != null) {
                castMediaOptions = (CastMediaOptions) this.castMediaOptionsHolder.get();
            } else {
                castMediaOptions = new CastMediaOptions.Builder().build();
            }
            // The last three arguments are the IPv6, output switcher and transfer-to-local flags;
            // the Builder has no setters for them and always passes false.
            return new CastOptions(this.receiverApplicationId, this.supportedNamespaces, this.stopReceiverApplicationWhenEndingSession, this.launchOptions, this.resumeSavedSession, castMediaOptions, this.enableReconnectionService, this.volumeDeltaBeforeIceCreamSandwich, false, false, false);
        }

        @RecentlyNonNull
        public Builder setCastMediaOptions(@RecentlyNonNull CastMediaOptions castMediaOptions) {
            this.castMediaOptionsHolder = ValueHolder.of(castMediaOptions);
            return this;
        }

        @RecentlyNonNull
        public Builder setEnableReconnectionService(boolean enabled) {
            this.enableReconnectionService = enabled;
            return this;
        }

        @RecentlyNonNull
        public Builder setLaunchOptions(@RecentlyNonNull LaunchOptions launchOptions) {
            this.launchOptions = launchOptions;
            return this;
        }

        @RecentlyNonNull
        public Builder setReceiverApplicationId(@RecentlyNonNull String applicationId) {
            this.receiverApplicationId = applicationId;
            return this;
        }

        @RecentlyNonNull
        public Builder setResumeSavedSession(boolean resume) {
            this.resumeSavedSession = resume;
            return this;
        }

        @RecentlyNonNull
        public Builder setStopReceiverApplicationWhenEndingSession(boolean stop) {
            this.stopReceiverApplicationWhenEndingSession = stop;
            return this;
        }

        @RecentlyNonNull
        public Builder setSupportedNamespaces(@RecentlyNonNull List<String> list) {
            this.supportedNamespaces = list;
            return this;
        }

        @RecentlyNonNull
        public Builder setVolumeDeltaBeforeIceCreamSandwich(double volumeDelta) throws IllegalArgumentException {
            // Accepts only values with 0 < volumeDelta <= 0.5. For example, 0.0 and 0.6 throw,
            // while 0.5 and 0.01 are stored. The check runs before the assignment, so a rejected
            // value leaves the previous delta unchanged.
            if (volumeDelta <= 0.0d || volumeDelta > 0.5d) {
                throw new IllegalArgumentException("volumeDelta must be greater than 0 and less or equal to 0.5");
            }
            this.volumeDeltaBeforeIceCreamSandwich = volumeDelta;
            return this;
        }
    }

    /**
     * Marked as the constructor for parcel reading as well as the target of build(), so it must
     * accept null for any object argument; each parameter id ties it to the matching field.
     */
    @SafeParcelable.Constructor
    CastOptions(@SafeParcelable.Param(id = 2) String receiverApplicationId, @SafeParcelable.Param(id = 3) List<String> list, @SafeParcelable.Param(id = 4) boolean stopReceiverApplicationWhenEndingSession, @SafeParcelable.Param(id = 5) LaunchOptions launchOptions, @SafeParcelable.Param(id = 6) boolean resumeSavedSession, @Nullable @SafeParcelable.Param(id = 7) CastMediaOptions castMediaOptions, @SafeParcelable.Param(id = 8) boolean enableReconnectionService, @SafeParcelable.Param(id = 9) double volumeDeltaBeforeIceCreamSandwich, @SafeParcelable.Param(id = 10) boolean enableIpv6Support, @SafeParcelable.Param(id = 11) boolean outputSwitcherEnabled, @SafeParcelable.Param(id = 12) boolean transferToLocalEnabled) {
        int namespaceCount;
        String applicationId = "";
        // TextUtils.isEmpty is true for both null and an empty string, so either case leaves
        // applicationId empty, and a newly constructed object never holds a null id.
        if (!TextUtils.isEmpty(receiverApplicationId)) {
            applicationId = receiverApplicationId;
        }
        this.receiverApplicationId = applicationId;
        // A null list counts as zero entries; the ArrayList is sized to that count and filled only
        // when there is something to copy.
        if (list == null) {
            namespaceCount = 0;
        } else {
            namespaceCount = list.size();
        }
        this.supportedNamespaces = new ArrayList(namespaceCount);
        if (namespaceCount > 0) {
            this.supportedNamespaces.addAll(list);
        }
        this.stopReceiverApplicationWhenEndingSession = stopReceiverApplicationWhenEndingSession;
        // A null argument is replaced with a default instance, so right after construction
        // getLaunchOptions does not return null.
        if (launchOptions == null) {
            launchOptions = new LaunchOptions();
        }
        this.launchOptions = launchOptions;
        this.resumeSavedSession = resumeSavedSession;
        this.castMediaOptions = castMediaOptions;
        this.enableReconnectionService = enableReconnectionService;
        this.volumeDeltaBeforeIceCreamSandwich = volumeDeltaBeforeIceCreamSandwich;
        this.enableIpv6Support = enableIpv6Support;
        this.outputSwitcherEnabled = outputSwitcherEnabled;
        this.transferToLocalEnabled = transferToLocalEnabled;
    }

    @RecentlyNonNull
    public LaunchOptions getLaunchOptions() {
        return this.launchOptions;
    }

    @RecentlyNonNull
    public String getReceiverApplicationId() {
        return this.receiverApplicationId;
    }

    public boolean isResumeSavedSession() {
        return this.resumeSavedSession;
    }

    public boolean isStopReceiverApplicationWhenEndingSession() {
        return this.stopReceiverApplicationWhenEndingSession;
    }

    @RecentlyNonNull
    public List<String> getSupportedNamespaces() {
        // Returns a read-only view rather than the internal list itself; attempts to change the
        // list through the view throw UnsupportedOperationException.
        return Collections.unmodifiableList(this.supportedNamespaces);
    }

    public double getVolumeDeltaBeforeIceCreamSandwich() {
        return this.volumeDeltaBeforeIceCreamSandwich;
    }

    /**
     * Stores the argument as given; the constructor's default substitution for null does not apply
     * here.
     */
    public final void setLaunchOptions(@RecentlyNonNull LaunchOptions launchOptions) {
        this.launchOptions = launchOptions;
    }

    public final void setReceiverApplicationId(@RecentlyNonNull String applicationId) {
        this.receiverApplicationId = applicationId;
    }

    public final boolean isTransferToLocalEnabled() {
        return this.transferToLocalEnabled;
    }

    public final boolean isOutputSwitcherEnabled() {
        return this.outputSwitcherEnabled;
    }

    @RecentlyNullable
    public CastMediaOptions getCastMediaOptions() {
        return this.castMediaOptions;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        // headerStart is passed to finishObjectHeader at the end, so every field write must come
        // between the two calls; each id must also stay in step with the ids on the fields and
        // constructor parameters.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, getReceiverApplicationId(), false);
        SafeParcelWriter.writeStringList(parcel, 3, getSupportedNamespaces(), false);
        SafeParcelWriter.writeBoolean(parcel, 4, isStopReceiverApplicationWhenEndingSession());
        SafeParcelWriter.writeParcelable(parcel, 5, getLaunchOptions(), i, false);
        SafeParcelWriter.writeBoolean(parcel, 6, isResumeSavedSession());
        SafeParcelWriter.writeParcelable(parcel, 7, getCastMediaOptions(), i, false);
        SafeParcelWriter.writeBoolean(parcel, 8, isEnableReconnectionService());
        SafeParcelWriter.writeDouble(parcel, 9, getVolumeDeltaBeforeIceCreamSandwich());
        SafeParcelWriter.writeBoolean(parcel, 10, this.enableIpv6Support);
        SafeParcelWriter.writeBoolean(parcel, 11, this.outputSwitcherEnabled);
        SafeParcelWriter.writeBoolean(parcel, 12, this.transferToLocalEnabled);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public boolean isEnableReconnectionService() {
        return this.enableReconnectionService;
    }
}
