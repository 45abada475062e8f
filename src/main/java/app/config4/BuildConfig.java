package app.config4;

/**
 * Build constants of this module.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PLAYBACK_PACKAGE = "net.bravatec.playback.ext.basic";
}
