/*
 * A thread pool whose queued tasks run by priority instead of arrival order. execute wraps every
 * command in a PriorityRunnable. The unbounded PriorityBlockingQueue orders those wrappers with
 * compareTo: higher priority first, then earlier submission first. The submit overloads cannot
 * pass a priority through the base submit, so they leave it in a thread-local that execute reads
 * and clears on the same thread.
 */
package com.pelvavex.live.util;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class ZGLPriorityThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * Holds the pending priority for the calling thread between submit and execute. It defaults to
     * 0.
     */
    private ThreadLocal<Integer> local = new ThreadLocal<Integer>() {
        @Override
        protected Integer initialValue() {
            return 0;
        }
    };

    /**
     * The queue is unbounded, so its offer never fails. The pool therefore never grows past the
     * core size, and maximumPoolSize has no effect.
     */
    protected static PriorityBlockingQueue getWorkQueue() {
        return new PriorityBlockingQueue();
    }

    public ZGLPriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, getWorkQueue());
    }

    public ZGLPriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, getWorkQueue(), handler);
    }

    public ZGLPriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, getWorkQueue(), threadFactory);
    }

    public ZGLPriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, getWorkQueue(), threadFactory, handler);
    }

    @Override
    public void execute(Runnable command) {
        // 使用 submit 时暂存在当前线程的优先级
        int p = local.get();
        try {
            execute(command, p);
        } finally {
            // The reset in finally makes a later plain execute on this thread run at priority 0
            // instead of a leftover submit priority.
            local.set(0);
        }
    }

    public void execute(Runnable command, int priority) {
        super.execute(new PriorityRunnable(command, priority));
    }


    public <T> Future<T> submit(final Callable<T> task, int priority) {
        // super.submit wraps the task and calls execute(Runnable) on this same thread, which picks
        // up this value.
        local.set(priority);
        return super.submit(task);
    }

    public <T> Future<T> submit(Runnable task, T result, int priority) {
        local.set(priority);
        return super.submit(task, result);
    }

    public Future<?> submit(Runnable task, int priority) {
        local.set(priority);
        return super.submit(task);
    }

    public static class PriorityRunnable<E extends Comparable<? super E>> implements Runnable, Comparable<PriorityRunnable<E>> {
        Runnable run;
        private int priority;
        /**
         * Static, so sequence numbers are shared and increase across every wrapper in the process.
         * This gives a global submission order for ties.
         */
        private static final AtomicLong seq = new AtomicLong();
        private final long seqNum;

        public PriorityRunnable(Runnable run, int priority) {
            seqNum = seq.getAndIncrement();
            this.run = run;
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public Runnable getRun() {
            return run;
        }

        @Override
        public void run() {
            run.run();
        }

        @Override
        public int compareTo(PriorityRunnable<E> other) {
            // 优先级高的在前，同优先级按提交顺序
            if (priority == other.priority) {
                // A wrapper around the same runnable compares equal.
                if (other.run == run) {
                    return 0;
                }

                // Example: two tasks at priority 3 with seqNum 7 and 9 run 7 first. A priority 5
                // task runs before both.
                return seqNum < other.seqNum ? -1 : 1;
            } else {
                return priority > other.priority ? -1 : 1;
            }
        }
    }
}
