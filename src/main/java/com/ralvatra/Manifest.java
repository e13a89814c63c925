package com.ralvatra;

public final class Manifest {
  /**
   * Permission names are prefixed with the application id, com.ralvatra.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.ralvatra.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.ralvatra.permission.MIPUSH_RECEIVE";
  }
}
