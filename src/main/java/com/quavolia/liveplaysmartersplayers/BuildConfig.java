package com.quavolia.liveplaysmartersplayers;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quavolia.liveplaysmartersplayers";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "all32All64";
  public static final int VERSION_CODE = 37;
  public static final String VERSION_NAME = "4.5.1";
  // Fields from product flavor: all64
  public static final String FLAVOR_minApi21 = "all64";
  // Fields from product flavor: all32
  public static final String FLAVOR_minApi9 = "all32";
}
