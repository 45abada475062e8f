package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * STAND-IN for the Play Store's billing service, which does not run here. The app's own Play
 * Billing 7.1.1 client binds to it (com.android.vending.billing.InAppBillingService.BIND) and talks
 * to it over the service's Binder protocol: billing is supported, the four subscription products
 * are known, and a purchase answers USER_CANCELED, so nothing is ever paid. Only test code may turn
 * on {@link #setPaid}: a purchase is then owned and reported to the client's purchases-updated
 * receiver, and the owned purchases are listed. No licence or signature is made: purchases carry
 * an empty signature.
 */
public final class PlayStoreStandIn extends Binder {
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    public static final String PACKAGE = "com.android.vending";
    public static final String SERVICE = "com.android.vending.billing.InAppBillingService";

    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_UNAVAILABLE = 4;

    private static final String[][] PRODUCTS = {
            {"monthly_subscription", "P1M", "9990000", "$9.99"},
            {"annual_subscription", "P1Y", "99990000", "$99.99"},
            {"monthly_hq_subscription", "P1M", "19990000", "$19.99"},
            {"annual_hq_subscription", "P1Y", "199990000", "$199.99"},
    };

    private final Context context;
    private boolean paid;
    private final Map<String, JSONObject> owned = new LinkedHashMap<>();

    public PlayStoreStandIn(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Test code only: purchases are paid from now on. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        data.enforceInterface(DESCRIPTOR);
        int apiVersion = data.readInt();
        String packageName = data.readString();
        try {
            switch (code) {
                case 1: // isBillingSupported(api, package, type)
                    data.readString();
                    reply.writeNoException();
                    reply.writeInt(OK);
                    return true;
                case 10: // isBillingSupportedExtraParams(api, package, type, extras)
                    data.readString();
                    readBundle(data);
                    reply.writeNoException();
                    reply.writeInt(OK);
                    return true;
                case 901: // getSkuDetailsExtraParams(api, package, type, skus, extras)
                    data.readString();
                    Bundle query = readBundle(data);
                    readBundle(data);
                    writeReply(reply, productDetails(query));
                    return true;
                case 8: // getBuyIntentExtraParams(api, package, sku, type, payload, extras)
                    String sku = data.readString();
                    data.readString();
                    data.readString();
                    readBundle(data);
                    writeReply(reply, buy(packageName, sku));
                    return true;
                case 11: // getPurchasesExtraParams(api, package, type, continuation, extras)
                    data.readString();
                    data.readString();
                    readBundle(data);
                    writeReply(reply, purchases());
                    return true;
                case 902: // acknowledgePurchase(api, package, token, extras)
                case 12: // consumePurchaseExtraParams(api, package, token, extras)
                    data.readString();
                    readBundle(data);
                    writeReply(reply, response(OK));
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
    }

    private static void writeReply(Parcel reply, Bundle bundle) {
        reply.writeNoException();
        reply.writeInt(1);
        bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private static String[] product(String sku) {
        for (String[] product : PRODUCTS) {
            if (product[0].equals(sku)) return product;
        }
        return null;
    }

    private Bundle productDetails(Bundle query) throws JSONException {
        ArrayList<String> details = new ArrayList<>();
        ArrayList<String> skus = query == null ? null : query.getStringArrayList("ITEM_ID_LIST");
        if (skus != null) {
            for (String sku : skus) {
                String[] product = product(sku);
                if (product == null) continue;
                JSONObject phase = new JSONObject().put("billingPeriod", product[1])
                        .put("priceAmountMicros", Long.parseLong(product[2])).put("priceCurrencyCode", "USD")
                        .put("formattedPrice", product[3]).put("recurrenceMode", 1).put("billingCycleCount", 0);
                JSONObject offer = new JSONObject().put("basePlanId", product[0])
                        .put("offerIdToken", "offer-" + product[0]).put("pricingPhases", new JSONArray().put(phase))
                        .put("offerTags", new JSONArray());
                details.add(new JSONObject().put("productId", product[0]).put("type", "subs")
                        .put("title", product[0]).put("name", product[0]).put("description", product[0])
                        .put("skuDetailsToken", "token-" + product[0])
                        .put("subscriptionOfferDetails", new JSONArray().put(offer)).toString());
            }
        }
        Bundle bundle = response(OK);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    private Bundle buy(String packageName, String sku) throws JSONException {
        if (product(sku) == null) return response(ITEM_UNAVAILABLE);
        if (!paid) return response(USER_CANCELED);

        JSONObject purchase = new JSONObject().put("orderId", "GPA.stand-in-" + (owned.size() + 1))
                .put("packageName", packageName).put("productId", sku)
                .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                .put("purchaseToken", "purchase-" + sku).put("acknowledged", false).put("autoRenewing", true);
        owned.put(sku, purchase);

        Bundle bundle = response(OK);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0,
                new Intent(SERVICE).setPackage(PACKAGE), PendingIntent.FLAG_IMMUTABLE));
        // What the store's purchase screen reports to the client once the user has paid.
        Intent updated = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(packageName);
        updated.putExtras(purchases());
        // The client takes this broadcast only from a sender holding the store's permission.
        context.sendBroadcast(updated, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST");
        return bundle;
    }

    private Bundle purchases() {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (Map.Entry<String, JSONObject> entry : owned.entrySet()) {
            skus.add(entry.getKey());
            data.add(entry.getValue().toString());
            signatures.add("");
        }
        Bundle bundle = response(OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }
}
