/*
 * Stand-in for UMConfigure of the UMeng common SDK (com.umeng.commonsdk), which no registry serves: the
 * SDK's start with the app key and channel. There is no UMeng service here to report to.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static volatile boolean initialized;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean getInitStatus() {
        return initialized;
    }
}
