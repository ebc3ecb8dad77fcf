package com.obritra.android.movetovsmart;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.obritra.android.movetovsmart";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "obritra";
  public static final int VERSION_CODE = 30356;
  public static final String VERSION_NAME = "3.0.56";
}
