/*
 * Runs tasks off the calling thread on two process-wide executors: database work on one serial
 * thread and network work on a pool of four threads.
 */
package com.welvirio.wallpaper.net;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * {@link Executors} instance.
 */
public class AppExecutors {

    /**
     * Disk tasks run one at a time, in the order submitted.
     */
    private static final Executor diskIO = Executors.newSingleThreadExecutor();

    /**
     * At most four network tasks run at once; the rest wait in the pool's queue.
     */
    private static final ExecutorService networkIO = Executors.newFixedThreadPool(4);


    public static void runDbIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    public static void runNetworkIO(Runnable runnable) {
        networkIO.execute(runnable);
    }

}
