/*
 * Holds the build flags and analytics package name as compile-time constants.
 */
package app.analytics;

public final class AnalyticsConstants {
	public static final boolean isDebug = false;
	public static final String analyticsPackage = "net.bravatec.analytics";
	public static final String buildType = "release";
}
