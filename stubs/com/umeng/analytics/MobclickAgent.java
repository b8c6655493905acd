// Stand-in for the analytics SDK's agent (its servers cannot be reached and must not be called).
// It only records what it was given.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static PageMode pageMode;
    public static int killedProcesses;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    /**
     * Only counts calls, while the real agent saves its collected statistics here before the
     * process is killed.
     */
    public static void onKillProcess(Context context) {
        killedProcesses++;
    }
}
