/*
 * Declares a final subclass of ServiceBase that adds no members.
 */
package billing;

public final class BillingServiceHost extends ServiceBase {
}
