/*
 * Holds one fixed string constant and cannot be instantiated.
 */
package certverify;

import sdk.Exposed;

@Exposed
final class ProguardCanary {
    private ProguardCanary() {
    }

    @Exposed
    static final String canaryValue = "gms_proguard_canary";
}
