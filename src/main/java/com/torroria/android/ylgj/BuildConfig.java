package com.torroria.android.ylgj;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torroria.android.ylgj";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 530;
  public static final String VERSION_NAME = "5.3.0";
  public static final String BUILD_TIME = "2026/01/26 20:15:35";
}
