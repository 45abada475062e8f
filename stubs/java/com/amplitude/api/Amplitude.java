/*
 * Stand-in for the Amplitude analytics SDK (not served by the registry; its server is not
 * reachable here). Holds the one client the app configures and logs to.
 */
package com.amplitude.api;

public class Amplitude {
    private static final AmplitudeClient INSTANCE = new AmplitudeClient();

    public static AmplitudeClient getInstance() {
        return INSTANCE;
    }
}
