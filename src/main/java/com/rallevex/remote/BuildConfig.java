package com.rallevex.remote;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.softinx.remote";
  public static final String BUILD_TYPE = "release";
  public static final String channel = "vivo";
  public static final String buildTime = "20220826 16:40";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.2";
  public static final String FLAVOR = "vivo";
}
