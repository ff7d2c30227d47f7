package com.taltevo.android.services;

import android.app.job.JobWorkItem;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.taltevo.android.StandInData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The work the app enqueues for its JobIntentServices: Robolectric's JobScheduler keeps the job but
 * drops its work item; this shadow of JobWorkItem (@Config(shadows = Jobs.Recorder.class)) keeps the
 * intents, so a test can hand the very intent the program built to the service's onHandleWork.
 */
public final class Jobs {

    private Jobs() {
    }

    @Implements(JobWorkItem.class)
    public static class Recorder {
        static final List<Intent> work = new ArrayList<>();

        @RealObject
        private JobWorkItem real;

        @Implementation
        protected void __constructor__(Intent intent) {
            work.add(intent);
            // The real constructor still runs, so the JobWorkItem carries its intent as it
            // normally does.
            Shadow.invokeConstructor(JobWorkItem.class, real, ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        }
    }

    public static void clear() {
        Recorder.work.clear();
    }

    /** The intent of the latest work enqueued with this action, or null. */
    public static Intent last(String action) {
        // The search runs from the end, so the latest work with the action wins over earlier ones.
        for (int i = Recorder.work.size() - 1; i >= 0; i--) {
            if (action.equals(Recorder.work.get(i).getAction())) {
                return Recorder.work.get(i);
            }
        }
        return null;
    }

    /** Runs the service's onHandleWork off the main thread (as the system does) while the main looper delivers replies. */
    public static void run(JobIntentService service, Intent intent) throws Exception {
        Method handle = service.getClass().getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        // An array lets the lambda hand a throwable back to the calling thread.
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                handle.invoke(service, intent);
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        // A bare join would block the main thread that delivers the replies onHandleWork waits
        // for. Polling here keeps the main looper running until the worker ends.
        StandInData.waitFor(() -> !worker.isAlive());
        // The join after the worker ends makes the worker's write to failure[0] visible to this
        // thread.
        worker.join(1000);
        if (failure[0] != null) {
            // invoke wraps what onHandleWork throws. It is rethrown so the test fails with that
            // cause.
            throw new AssertionError(failure[0]);
        }
    }
}
