/*
 * Package-private BillingCallback implementation that declares no members of its own.
 */
package billing;

final class NoOpBillingCallback implements BillingCallback {
}
