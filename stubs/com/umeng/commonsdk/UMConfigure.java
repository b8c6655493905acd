// Stand-in for the analytics SDK's configuration entry (its servers cannot be reached and must not
// be called). It only records what it was given, so the app's consent rules can be checked.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean logEnabled;
    public static String preInitKey;
    public static String initKey;
    public static String channel;
    public static int deviceType;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        preInitKey = appKey;
        UMConfigure.channel = channel;
    }

    /**
     * Only records its arguments, ignoring the context and pushSecret; the real call starts the
     * SDK.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initKey = appKey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
    }
}
