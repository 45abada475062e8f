package buildinfo;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.hannesdorfmann.mosby3.presentermanager";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 311;

  public static final String VERSION_NAME = "3.1.1";
}
