package nl.selvevo.zorg;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "nl.selvevo.zorg";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1126400000;
  public static final String VERSION_NAME = "1.12.640";
}
