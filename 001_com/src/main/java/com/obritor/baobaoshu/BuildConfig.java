package com.obritor.baobaoshu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obritor.baobaoshu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.2";
  public static final String API_ADDRESS = "http://203.0.113.10/";
  public static final String WEB_SITE = "";
  public static final String SERVER_ADDRESS = "http://203.0.113.10/";
  public static final boolean isRelease = false;
}
