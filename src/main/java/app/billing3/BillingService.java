package app.billing3;

import androidx.activity.ComponentActivity;
import billing4.BillingOfferData;
import kotlinx.coroutines.Deferred;
import result.ApiResult;

/**
 * Written in Java as its implementation reads it (getPurchaseListeners(), getResultFlow()) while
 * its callers read the properties (purchaseListeners, resultFlow). The result flow is the
 * restore of the store's purchases through the subscriptions API.
 */
public interface BillingService {
    Deferred<ApiResult<Void>> getResultFlow();

    BillingListenerRegistry getPurchaseListeners();

    BillingListenerRegistry getFreeTrialListeners();

    void connect(ComponentActivity activity);

    void purchase(String sku);

    void purchaseWithFreeTrial(boolean isFreeTrial, String sku);

    void purchaseOffer(BillingOfferData offer);
}
