/*
 * Each call makes a new thread named fontRequestThread that drops its own priority to background
 * before running the task. The priority is set inside the thread because Process.setThreadPriority
 * acts on the calling thread.
 */
package app.font.request;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * The font request thread: one named, background-priority thread.
 */
public final class FontThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "fontRequestThread");
    }
}
