package net.bravatec.livephish.backend.apimodel.data;

import com.google.gson.annotations.SerializedName;

/**
 * Access record for one container and SKU. Each numeric type field has a companion ...Str field
 * beside it.
 */
public class AccessibleContainer {
    private static final String PURCHASED = "purchased";
    @c_2("canPlay") public boolean canPlay;

    @c_2("containerID") public String containerID;

    @c_2("containerType") public int containerType;
    @c_2("containerTypeStr") public String containerTypeStr;

    @c_2("skuID") public String skuID;

    @c_2("skuType") public int skuType;
    @c_2("skuTypeStr") public String skuTypeStr;

    @c_2("format") public String format;

    @c_2("availabilityType") public int availabilityType;
    @c_2("availabilityTypeStr") public String availabilityTypeStr;

    @c_2("status") public int status;

    @c_2("minutesLeft") public int minutesLeft;

    @c_2("passID") public String passID;

    @c_2("accessReason") public String accessReason;

    @c_2("isEvent") public boolean isEvent;
    @c_2("isEventLive") public boolean isEventLive;
    @c_2("isEventPassed") public boolean isEventPassed;

    /**
     * True only when accessReason equals "purchased" exactly. The match is case-sensitive, so any
     * other reason, including a differently cased one, returns false.
     */
    public boolean isPurchased() {
        return accessReason.equals(PURCHASED);
    }
}
