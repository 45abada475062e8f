package app.playback4;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.example.daltenix";
  public static final String BUILD_TYPE = "release";
}
