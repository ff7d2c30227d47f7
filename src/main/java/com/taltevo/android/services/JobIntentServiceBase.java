package com.taltevo.android.services;

import androidx.core.app.JobIntentService;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/**
 * Base of the app's background services: work is queued with enqueueWork and handled one intent
 * at a time in onHandleWork, off the main thread (a JobScheduler job from Android 8 on).
 */
public abstract class JobIntentServiceBase extends JobIntentService {

    /**
     * Work stopped by the system (a job that ran too long) is not run again: every service here
     * sends its request again on the next trigger anyway.
     */
    @Override
    public boolean onStopCurrentWork() {
        return false;
    }

    /**
     * Requests are added with this service as owner, so onDestroy can cancel all of them at once.
     */
    public void executeRequest(Request request) {
        RestRequestManager.addRequest(request, this);
    }

    @Override
    public void onDestroy() {
        // Replies still pending for this service are cancelled before the service goes away.
        RestRequestManager.cancelAll(this);
        super.onDestroy();
    }
}
