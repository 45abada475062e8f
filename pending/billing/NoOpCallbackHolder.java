/*
 * Creates one shared NoOpBillingCallback instance when the class is first initialized.
 */
package billing;

public final class NoOpCallbackHolder {
    private static final BillingCallback NO_OP_CALLBACK;

    static {
        NO_OP_CALLBACK = new NoOpBillingCallback();
    }
}
