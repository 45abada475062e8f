/*
 * Stand-in for Amplitude's user-property update (not served by the registry).
 */
package com.amplitude.api;

public class Identify {
    public Identify set(String property, double value) { return this; }

    public Identify set(String property, String[] values) { return this; }

    public Identify setOnce(String property, String[] values) { return this; }

    public Identify add(String property, int value) { return this; }
}
