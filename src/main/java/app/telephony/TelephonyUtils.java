/*
 * Helpers that read identifiers from a TelephonyManager, choosing a public API by SDK level. Older
 * levels use the legacy call or reflection. Reflected Method objects are cached in static fields
 * after the first successful lookup. getSubscriptionId turns failure on older levels into
 * Integer.MAX_VALUE.
 */
package app.telephony;

import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import android.annotation.SuppressLint;
import androidx.annotation.Nullable;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

public class TelephonyUtils {

    /**
     * Holds the hidden getSubId method after its first lookup; it is never set on API 30 and
     * later.
     */
    private static Method subscriptionIdMethod;
    private static Method deviceIdMethod;

    private TelephonyUtils() {
    }

    /**
     * @param telephonyManager Instance
     * @return International Mobile Equipment Identity (IMEI)
     */
    @Nullable
    @SuppressLint("MissingPermission")
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    public static String getDeviceId(@NonNull TelephonyManager telephonyManager) {
        // The result comes from TelephonyManager.getImei, or getDeviceId before API 26. The
        // string annotation names READ_PHONE_STATE as the needed permission.
        if (Build.VERSION.SDK_INT >= 26) {
            // The nested class keeps the API 26 getImei reference out of this method's body on
            // older runtimes.
            return ImeiApi26.getImei(telephonyManager);
        }
        return telephonyManager.getDeviceId();
    }

    /**
     * @param telephonyManager Instance
     * @return subscriptionId or {@link Integer#MAX_VALUE} if it could not be determined
     */
    @SuppressLint("SoonBlockedPrivateApi")
    public static int getSubscriptionId(@NonNull TelephonyManager telephonyManager) {
        // On API 30 and later the platform value is returned as is, so there
        // INVALID_SUBSCRIPTION_ID can come back instead of Integer.MAX_VALUE.
        if (Build.VERSION.SDK_INT >= 30) {
            return SubscriptionIdApi30.getSubscriptionId(telephonyManager);
        } else {
            try {
                if (subscriptionIdMethod == null) {
                    subscriptionIdMethod = TelephonyManager.class.getDeclaredMethod("getSubId");
                    subscriptionIdMethod.setAccessible(true);
                }
                Integer result = (Integer) subscriptionIdMethod.invoke(telephonyManager);
                // An invalid id counts as failure: if getSubId returns INVALID_SUBSCRIPTION_ID,
                // control falls through to Integer.MAX_VALUE.
                if (result != null && result != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                    return result;
                }
            } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException ignored) {
            }
        }
        // Reached on any reflection exception, a null result or an invalid id below API 30.
        return Integer.MAX_VALUE;
    }


    @RequiresApi(30)
    private static class SubscriptionIdApi30 {
        @DoNotInline
        static int getSubscriptionId(TelephonyManager telephonyManager) {
            return telephonyManager.getSubscriptionId();
        }
    }

    @RequiresApi(26)
    private static class ImeiApi26 {
        @Nullable
        @SuppressLint("MissingPermission")
        @DoNotInline
        @RequiresPermission("android.permission.READ_PHONE_STATE")
        static String getImei(TelephonyManager telephonyManager) {
            return telephonyManager.getImei();
        }
    }

    @RequiresApi(23)
    private static class DeviceIdApi23 {
        @Nullable
        @SuppressLint("MissingPermission")
        @DoNotInline
        @RequiresPermission("android.permission.READ_PHONE_STATE")
        static String getDeviceId(TelephonyManager telephonyManager, int slotId) {
            // Returns the identifier for the given slot rather than the default one.
            return telephonyManager.getDeviceId(slotId);
        }
    }

}
