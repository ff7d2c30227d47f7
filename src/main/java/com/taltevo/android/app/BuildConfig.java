package com.taltevo.android.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.taltevo.android.smartrongjiang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavorZhiHuiRongJiang";
  public static final int VERSION_CODE = 2020051214;
  public static final String VERSION_NAME = "7.4.0";
  public static final String GIT_REVISION = "5d9b95750190831726ab21e7d897437dce561b38";
}
