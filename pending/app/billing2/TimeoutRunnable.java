/*
 * Cancels a future that is still running when this runnable fires, logs the timeout and then runs
 * the optional timeout callback.
 */
package app.billing2;

import java.util.concurrent.Future;

import app.billingutil.BillingHelperUtil;

public final class TimeoutRunnable implements Runnable {
    public final Future future;
    public final Runnable onTimeout;

    public TimeoutRunnable(Future future, Runnable onTimeout) {
        this.future = future;
        this.onTimeout = onTimeout;
    }

    @Override
    public final void run() {
        Future future = this.future;
        Runnable onTimeout = this.onTimeout;
        // A future that is finished or cancelled is left alone and the callback is skipped, so a
        // late firing has no effect.
        if (!future.isDone() && !future.isCancelled()) {
            future.cancel(true);
            BillingHelperUtil.log("BillingClient", "Async task is taking too long, cancel it!");
            if (onTimeout != null) {
                onTimeout.run();
            }
        }
    }
}
