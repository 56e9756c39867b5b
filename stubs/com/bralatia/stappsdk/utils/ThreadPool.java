// Stand-in for the app maker's utility SDK (com.bralatia.stappsdk): runs tasks on the shared
// background pool.
package com.bralatia.stappsdk.utils;

import com.bralatia.stappsdk.thread.ThreadExecutor;

public class ThreadPool {
    private static final ThreadPool INSTANCE = new ThreadPool();

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        ThreadExecutor.getInstance().execute(task);
    }
}
