package com.common.lib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.common.lib";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "http://wearapp.example";
}
