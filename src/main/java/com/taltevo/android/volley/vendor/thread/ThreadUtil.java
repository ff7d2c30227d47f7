/*
 * Starts a WeakAsyncTask, logs each launch to file, and picks the launch call by platform level.
 */
package com.taltevo.android.volley.vendor.thread;

import android.annotation.SuppressLint;
import android.os.Build;

import com.taltevo.android.utils.Logger;

public class ThreadUtil {
    /**
     * Use this method instead of {@link android.os.AsyncTask#execute(Object[])}
     * */
    @SuppressLint("NewApi")
    public static <Params, Progress, Result, WeakTarget> void executeAsyncTask(
            WeakAsyncTask<Params, Progress, Result, WeakTarget> task, Params... params) {
        Logger.logToFile(ThreadUtil.class.getSimpleName(), "executeAsyncTask " + task.toString());
        // From Honeycomb on, the task goes to the shared thread pool so it can run alongside other
        // tasks; older releases only offer execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            task.executeOnExecutor(WeakAsyncTask.THREAD_POOL_EXECUTOR, params);
        }else{
            task.execute(params);
        }
    }
}
