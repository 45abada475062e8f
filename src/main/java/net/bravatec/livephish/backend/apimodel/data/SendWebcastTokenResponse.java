/*
 * Holds the JSON reply to a webcast token request: session and availability codes plus a list of
 * per-SKU purchase results, each with its cart line. Every value arrives as a string.
 */
package net.bravatec.livephish.backend.apimodel.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SendWebcastTokenResponse {
    String responseAvailabilityCode;
    String responseAvailabilityCodeStr;
    String sessionState;
    String sessionStateStr;
    /**
     * Only this field has an explicit JSON key; the others are mapped by their field names.
     */
    @SerializedName("Response")
    public List<PurchaseStatus> response;

    /**
     * Result for one SKU in the request; cartItem carries the pricing and store ids of that line.
     */
    public static class PurchaseStatus {
        public String skuPurchaseResponse;
        public String ecode;
        public String doesPassExist;
        public String authorizationnumber;
        public String passID;
        public String giftID;
        public String bonusSKUS;

        public Cart cartItem;
    }

    public static class Cart {
        public String agreementUnitPrice;
        public String variableRetailPrice;
        public String cartItemFormat;
        public String skuID;
        public String costplanID;
        public String retailPrice;
        public String storeID;
        public String affID;
        public String kitID;
        public String orderIDExt;
    }

}
