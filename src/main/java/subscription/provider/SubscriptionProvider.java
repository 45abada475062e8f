package subscription.provider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.subscription3.Subscription;
import subscription.db.SubscriptionListener;

/**
 * Written in Java so that its callers may read it either way they do: {@code getSubscription()}
 * or the property {@code subscription}.
 */
public interface SubscriptionProvider {
    /**
     * Never returns null; use getSubscriptionOrNull when absence is acceptable.
     */
    @NonNull
    Subscription getSubscription();

    @Nullable
    Subscription getSubscriptionOrNull();

    void addListener(@NonNull SubscriptionListener listener);

    void removeListener(@NonNull SubscriptionListener listener);
}
