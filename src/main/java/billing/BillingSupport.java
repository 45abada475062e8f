/*
 * Declares a single check of whether a given version number is supported.
 */
package billing;

public interface BillingSupport {
    boolean isVersionSupported(final int p0);
}
