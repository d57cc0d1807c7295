package com.sg.brironor.pay;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sg.brironor.pay";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "qihu360";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String opay = "10011522,10011523,10011524,0,10011525,10011526,10011527,10011528,10011529,10011530,10011531,10011532,10011533,10011534,10011535,10011536,10011537,10011538,10011539,10011540";
    public static final String OPAY_GAMEID = "100231";
    public static final String OPAY_VERSION = "120";
}
