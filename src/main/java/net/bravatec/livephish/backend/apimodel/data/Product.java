/*
 * Describes one purchasable product offer (SKU, format, cost plan, price, optional live event and
 * bundles), decoded from JSON and made Parcelable so it can travel between Android components. The
 * nested EventInfo and Bundle types are Parcelable too and are written inside Product's parcel.
 * Each type's constructor reads fields in exactly the order its writeToParcel writes them; adding
 * or reordering a field in one without the other corrupts every field after it.
 */
package net.bravatec.livephish.backend.apimodel.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Product implements Parcelable {
    @SerializedName("skuID")
    public String skuID;

    @SerializedName("formatStr")
    public String formatStr = "";

    @SerializedName("costplanID")
    public String costplanID;

    @SerializedName("productStatusType")
    private int productStatusType;

    @SerializedName("cartLink")
    private String cartLink = "";

    /**
     * Not in the JSON mapping; written to and read from the parcel alongside the mapped fields.
     */
    public int googleCost;

    public String googlePlanName;

    public EventInfo liveEventInfo;

    public List<Bundle> bundles;

    private static final String MQA_FORMAT_STR = "MQA";
    private static final String SONY_360_FORMAT_STR = "360 REALITY AUDIO";

    /**
     * Private, so outside the JSON decoder instances come only through CREATOR. bundles is always
     * a new list here, so it is non-null after unparceling even if it was null when written.
     */
    private Product(Parcel in) {
        productStatusType = in.readInt();
        formatStr = in.readString();
        skuID = in.readString();
        googleCost = in.readInt();
        costplanID = in.readString();
        cartLink = in.readString();
        bundles = new ArrayList<>();
        in.readList(bundles, Bundle.class.getClassLoader());
        // Comes back null when a null liveEventInfo was written.
        liveEventInfo = in.readParcelable(EventInfo.class.getClassLoader());
        googlePlanName = in.readString();
    }

    /**
     * Case-insensitive match against the constant; a null formatStr gives false rather than
     * throwing.
     */
    public boolean isMqa() {
        return MQA_FORMAT_STR.equalsIgnoreCase(formatStr);
    }

    public boolean isSony360() {
        return SONY_360_FORMAT_STR.equalsIgnoreCase(formatStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productStatusType);
        dest.writeString(formatStr);
        dest.writeString(skuID);
        dest.writeInt(googleCost);
        dest.writeString(costplanID);
        dest.writeString(cartLink);
        dest.writeList(bundles);
        dest.writeParcelable(liveEventInfo, flags);
        dest.writeString(googlePlanName);
    }

    /**
     * Parcelable requires this public static CREATOR field; createFromParcel goes to the private
     * reading constructor.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Live event timing and identity; all fields travel in the parcel, but only eventStartDateStr
     * is public.
     */
    public static class EventInfo implements Parcelable {
        String timeZoneToDisplay;
        int offsetFromLocalTimeToDisplay;
        public String eventStartDateStr;
        String eventEndDateStr;
        int eventID;
        int UTCoffset;
        int linkType;
        boolean isEventLive;
        String eventCode;

        public static final Creator<EventInfo> CREATOR = new Creator<EventInfo>() {
            @Override
            public EventInfo createFromParcel(Parcel in) {
                return new EventInfo(in);
            }

            @Override
            public EventInfo[] newArray(int size) {
                return new EventInfo[size];
            }
        };

        EventInfo(Parcel in) {
            // The boolean is stored as a byte, 1 for true and 0 for false, matching writeToParcel.
            isEventLive = in.readByte() != 0;
            eventID = in.readInt();
            eventStartDateStr = in.readString();
            eventEndDateStr = in.readString();
            timeZoneToDisplay = in.readString();
            offsetFromLocalTimeToDisplay = in.readInt();
            UTCoffset = in.readInt();
            eventCode = in.readString();
            linkType = in.readInt();
        }

        /**
         * Needed so the type can be built without a Parcel, for example by a JSON decoder or by
         * hand.
         */
        public EventInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isEventLive ? 1 : 0));
            dest.writeInt(eventID);
            dest.writeString(eventStartDateStr);
            dest.writeString(eventEndDateStr);
            dest.writeString(timeZoneToDisplay);
            dest.writeInt(offsetFromLocalTimeToDisplay);
            dest.writeInt(UTCoffset);
            dest.writeString(eventCode);
            dest.writeInt(linkType);
        }
    }

    /**
     * One package option for the product with its own plan, price and container count; Product
     * writes a list of these with writeList.
     */
    public static class Bundle implements Parcelable {
        public String packageFormat;
        public String packageTitle;
        public int googleCost;
        public String costplanID;
        public String googlePlanName;
        public int numContainers;

        public Bundle() {
        }

        protected Bundle(Parcel in) {
            packageFormat = in.readString();
            packageTitle = in.readString();
            googleCost = in.readInt();
            costplanID = in.readString();
            googlePlanName = in.readString();
            numContainers = in.readInt();
        }

        public static final Creator<Bundle> CREATOR = new Creator<Bundle>() {
            @Override
            public Bundle createFromParcel(Parcel in) {
                return new Bundle(in);
            }

            @Override
            public Bundle[] newArray(int size) {
                return new Bundle[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.packageFormat);
            dest.writeString(this.packageTitle);
            dest.writeInt(this.googleCost);
            dest.writeString(costplanID);
            dest.writeString(googlePlanName);
            dest.writeInt(numContainers);
        }
    }
}
