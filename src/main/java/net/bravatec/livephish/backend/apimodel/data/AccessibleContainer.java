/*
 * Gson-mapped record of the user's access to one container: whether it can play, its SKU, format,
 * availability and event flags. The only logic is isPurchased, which checks whether accessReason
 * equals the fixed purchase reason.
 */
package net.bravatec.livephish.backend.apimodel.data;

import com.google.gson.annotations.SerializedName;

public class AccessibleContainer {
    private static final String PURCHASED = "purchased";
    @SerializedName("canPlay") public boolean canPlay;

    @SerializedName("containerID") public String containerID;

    @SerializedName("containerType") public int containerType;
    @SerializedName("containerTypeStr") public String containerTypeStr;

    @SerializedName("skuID") public String skuID;

    @SerializedName("skuType") public int skuType;
    @SerializedName("skuTypeStr") public String skuTypeStr;

    @SerializedName("format") public String format;

    @SerializedName("availabilityType") public int availabilityType;
    @SerializedName("availabilityTypeStr") public String availabilityTypeStr;

    @SerializedName("status") public int status;

    @SerializedName("minutesLeft") public int minutesLeft;

    @SerializedName("passID") public String passID;

    @SerializedName("accessReason") public String accessReason;

    @SerializedName("isEvent") public boolean isEvent;
    @SerializedName("isEventLive") public boolean isEventLive;
    @SerializedName("isEventPassed") public boolean isEventPassed;

    /**
     * accessReason must be non-null, because equals is called on it, so a response without that
     * key makes this throw NullPointerException.
     */
    public boolean isPurchased() {
        return accessReason.equals(PURCHASED);
    }
}
