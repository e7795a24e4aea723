/*
 * Stand-in for com.jyall.base.util.ThreadPoolUtils (the in-house base library, not served): one shared
 * background pool for short jobs.
 */
package com.jyall.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolUtils {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), r -> {
                Thread t = new Thread(r, "jyall-pool");
                t.setDaemon(true);
                return t;
            });

    private ThreadPoolUtils() {
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
