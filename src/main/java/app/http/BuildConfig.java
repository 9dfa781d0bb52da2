package app.http;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String PACKAGE_NAME = "com.example.android.http";
  public static final String BUILD_TYPE = "release";
}
