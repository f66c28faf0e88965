/*
 * Holds app-wide values: WeChat and QQ sign-in identifiers, string keys, a few names, and mutable
 * statics for the chosen location and the debug flag.
 */
package com.lannovia.siyi_android.app;

public class AppConstants {

    public static final String APP_TYPE = "2";

    /**
     * Read by MyApplication and passed to PlatformConfig for WeChat and QQ setup.
     */
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    public static final String APP_NAME = "siyiyuedu";

    /**
     * Not final, so any code may change it at run time.
     */
    public static  boolean isDebugMode = false;

    public static final String ACCESS_KEY = "accessKey";

    public static final String SECRET_KEY = "screctKey";

    public static final String SECURITY_TOKEN = "securityToken";


    public static final String LAST_TIME = "last_time";

    public static final String ONLY_NUMBER = "only_number";

    public static final String OSS_BASE_URL = "ossbaseurl";

    /**
     * provinceName, areaName and DEFAULT_CITY are non-final statics; provinceName and areaName start
     * as "".
     */
    public static String provinceName = "";

    public static String DEFAULT_CITY = "北京";

    public static String areaName = "";

    /**
     * Evaluates to 300; the unit depends on the code that reads it.
     */
    public static final int DEFAULT_TIMEOUT = 5 * 60;
}
