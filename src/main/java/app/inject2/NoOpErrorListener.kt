/*
 * Billing listener whose success and error callbacks both do nothing.
 */
package app.inject2

import app.billing3.BillingListener

class NoOpErrorListener : BillingListener{
    override fun onSuccess() {

    }

    override fun onError(error: BillingListener.BillingError) {

    }


}
