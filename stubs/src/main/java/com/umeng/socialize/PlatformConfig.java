/*
 * Stand-in for PlatformConfig of the UMeng share SDK (com.umeng.socialize), which no registry serves:
 * the app keys that identify the app to each platform's app. There are no platform apps here to show
 * them to (see UMShareAPI).
 */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
