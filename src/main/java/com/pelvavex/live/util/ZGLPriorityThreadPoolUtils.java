/*
 * Shares one static pool of four threads across the SDK. execute passes each task with its
 * priority to ZGLPriorityThreadPoolExecutor, which decides the order in which tasks run.
 */
package com.pelvavex.live.util;

import java.util.concurrent.TimeUnit;

/**
 * 带优先级的公共线程池：优先级高的任务先执行，同优先级按提交顺序。
 */
public class ZGLPriorityThreadPoolUtils {
    private static final int POOL_SIZE = 4;

    private static final ZGLPriorityThreadPoolExecutor sExecutor = createExecutor();

    private static ZGLPriorityThreadPoolExecutor createExecutor() {
        // Core and maximum sizes are equal, so the pool never grows past four threads; extra tasks
        // wait in the executor's queue.
        ZGLPriorityThreadPoolExecutor executor = new ZGLPriorityThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 60, TimeUnit.SECONDS);
        // Even core threads exit after 60 idle seconds, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static void execute(int priority, Runnable runnable) {
        sExecutor.execute(runnable, priority);
    }
}
