/*
 * Runs submitted Runnables one after another on a shared thread pool by chaining: each task is
 * wrapped so that when it ends, normally or by throwing, it hands the next queued task to the
 * pool. The pool is static, so every SerialExecutor shares its five core threads, 128 maximum and
 * ten-slot work queue, where a full queue drops its oldest waiting task.
 */
package com.cytatix.kpbtprinter;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * To use a serial executor which orders the task in serial queue.
 */
public class SerialExecutor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
    /**
     * Task last handed to the pool; null means the chain is idle and the next execute must start
     * it.
     */
    private Runnable active;

    private static final BlockingQueue workQueue = new LinkedBlockingQueue(10);

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + threadNumber.getAndIncrement());
        }
    };

    public static final ExecutorService THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS,
            workQueue, threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * Clear the task queue.
     */
    public synchronized void clearQueue() {
        tasks.clear();
    }

    public synchronized void execute(final Runnable r) {
        tasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    r.run();
                } finally {
                    scheduleNext();
                }
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    protected synchronized void scheduleNext() {
        // Setting active to null on an empty deque is what lets a later execute restart the chain.
        if ((active = tasks.poll()) != null) {
            THREAD_POOL_EXECUTOR.execute(active);
        }
    }

}
