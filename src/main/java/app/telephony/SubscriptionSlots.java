/*
 * Maps a subscription id to its SIM slot index. API 29 and later use the public
 * SubscriptionManager.getSlotIndex. Older levels call the same-named static method by reflection
 * and cache the Method. An invalid id, a reflection failure or a null result all yield
 * INVALID_SIM_SLOT_INDEX.
 */
package app.telephony;

import android.os.Build;
import android.telephony.SubscriptionManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

@RequiresApi(22)
public class SubscriptionSlots {

    /**
     * Looked up once and reused on later calls; it stays null on API 29 and later.
     */
    private static Method getSlotIndexMethod;

    private SubscriptionSlots() {
    }

    public static int getSlotIndex(int subscriptionId) {
        // Returns early, before any API or reflection call.
        if(subscriptionId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
            return SubscriptionManager.INVALID_SIM_SLOT_INDEX;
        }

        if (Build.VERSION.SDK_INT >= 29) {
            // The call sits in a nested class marked DoNotInline, so the API 29 reference is not
            // inlined into this method, where older runtimes would have to verify it.
            return SlotIndexApi29.getSlotIndex(subscriptionId);
        } else {
            // Below API 29 the static method is only reachable by reflection
            try {
                if (getSlotIndexMethod == null) {
                    getSlotIndexMethod = SubscriptionManager.class.getDeclaredMethod("getSlotIndex", int.class);
                    getSlotIndexMethod.setAccessible(true);
                }
                // The receiver is null because the target method is static. The boxed result is
                // unboxed on return.
                Integer result = (Integer) getSlotIndexMethod.invoke(null, subscriptionId);
                if (result != null) {
                    return result;
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
            }
        }
        return SubscriptionManager.INVALID_SIM_SLOT_INDEX;
    }

    @RequiresApi(29)
    private static class SlotIndexApi29 {
        @DoNotInline
        static int getSlotIndex(int subscriptionId) {
            return SubscriptionManager.getSlotIndex(subscriptionId);
        }
    }
}
