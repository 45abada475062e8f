/*
 * Single boolean query through which an implementation reports whether something is enabled.
 */
package app.measurement;

public interface FeatureToggle {
    boolean isEnabled();
}
