package com.pelrorel.watch_app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.pelrorel.watch_app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "channel_google";
  public static final int VERSION_CODE = 248;
  public static final String VERSION_NAME = "5.3.6.1";
  public static final String BD_LLE = "https://agps-files.example/AGPS/f1e1C7.pgl";
  public static final String GPS_LLE = "https://agps-files.example/AGPS/f1e1G7.pgl";
  public static final String QZSS_LLE = "https://agps-files.example/AGPS/f1e1J7.pgl";
}
