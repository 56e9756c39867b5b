// Stand-in for the app maker's utility SDK (com.bralatia.stappsdk): runs the caller's update
// check (and other tasks) on the shared background pool.
package com.bralatia.stappsdk.util;

import com.bralatia.stappsdk.thread.ThreadExecutor;

public class AppUpdateManager {
    private static final AppUpdateManager INSTANCE = new AppUpdateManager();

    public static AppUpdateManager getInstance() {
        return INSTANCE;
    }

    public void checkUpdate(Runnable check) {
        execute(check);
    }

    public void execute(Runnable task) {
        ThreadExecutor.getInstance().execute(task);
    }
}
