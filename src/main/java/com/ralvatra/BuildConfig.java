package com.ralvatra;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ralvatra";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sll360";
  public static final int VERSION_CODE = 5400;
  public static final String VERSION_NAME = "5.4.0";
}
