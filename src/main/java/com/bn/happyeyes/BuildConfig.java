package com.bn.happyeyes;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.pure.happyeyes.m4399";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "pure";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
