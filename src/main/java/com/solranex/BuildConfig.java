package com.solranex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.onecity1";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "arcabuild";
  public static final int VERSION_CODE = 1541065302;
  public static final String VERSION_NAME = "11.0.28";

  public static final String API_SCHEMA = "https";

  public static final String API_TOKEN = "YOUR_API_TOKEN";

  public static final String API_URL = "directory.example";

  public static final String CONTENT_AUTHORITY = "com.onecity1.authority";
}
