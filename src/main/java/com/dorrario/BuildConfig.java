package com.dorrario;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.cooltech.abcwallet.dev";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "abcwallet";
  public static final int VERSION_CODE = 700341;
  public static final String VERSION_NAME = "70.5.128";
  public static final String flavor = "abcwallet";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true;
  public static final boolean IS_HERMES_ENABLED = true;
}
