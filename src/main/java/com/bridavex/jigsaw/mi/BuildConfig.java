package com.bridavex.jigsaw.mi;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "com.bridavex.jigsaw.mi";

  public static final int VERSION_CODE = 20;

  public static final String VERSION_NAME = "2.0";
}
