/*
 * Runs background work on one shared cached thread pool, which reuses idle threads and starts new
 * ones when all are busy.
 */
package com.pelvavex.live.im.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * IM 后台任务线程池。
 */
public class ZGLThreadPoolUtils {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    /**
     * Returns at once; the task runs later on a pool thread, never on the caller's thread.
     */
    public static void execute(Runnable runnable) {
        sExecutor.execute(runnable);
    }
}
