package com.pelvavex.postgrad.student;

/**
 * 编译
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelvavex.postgrad.student";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "student";
  public static final int VERSION_CODE = 202112211;
  public static final String VERSION_NAME = "1.2.5";
}
