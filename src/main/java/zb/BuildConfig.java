package zb;

/** The build configuration class. */
public final class BuildConfig {
  /** Whether the library was built in debug mode. */
  public static final boolean DEBUG = false;
  /** The library package name. */
  public static final String LIBRARY_PACKAGE_NAME = "com.google.android.exoplayer2.ext.workmanager";
  /** The build type. */
  public static final String BUILD_TYPE = "release";
}
