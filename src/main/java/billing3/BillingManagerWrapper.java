package billing3;

import androidx.activity.ComponentActivity;
import app.billing3.BillingListenerRegistry;
import billing4.BillingOfferData;
import kotlinx.coroutines.Deferred;
import result.ApiResult;

/**
 * Written in Java as its implementation reads it (getPurchases(), getProductDetails()) while its
 * callers read the properties (productDetails, userInfoListeners, isSubscriptionActive).
 */
public interface BillingManagerWrapper {

    void connect(ComponentActivity activity);

    BillingListenerRegistry getPurchases();

    void purchaseProduct(String sku);

    BillingListenerRegistry getProductDetails();

    Deferred<ApiResult<Void>> getPurchaseUpdates();

    void launchOffer(BillingOfferData offer);

    UserInfoListenerRegistry getUserInfoListeners();

    boolean isSubscriptionActive();

    void purchaseSubscription(String sku);
}
