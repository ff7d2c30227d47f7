/*
 * AsyncTask base that holds its target only through a weak reference, so a pending task does not
 * keep that object alive. Each final lifecycle method re-reads the reference and logs. It calls
 * the subclass variant with the target only while the target still exists.
 */
package com.taltevo.android.volley.vendor.thread;

import android.os.AsyncTask;

import com.taltevo.android.utils.Logger;

import java.lang.ref.WeakReference;

public abstract class WeakAsyncTask<Params, Progress, Result, WeakTarget>
        extends AsyncTask<Params, Progress, Result> {
    protected WeakReference<WeakTarget> mTarget;

    public WeakAsyncTask(WeakTarget target) {
        mTarget = new WeakReference<WeakTarget>(target);
        Logger.logToFile(WeakAsyncTask.class.getSimpleName(), this + " create ");
    }

    @Override
    protected final void onPreExecute() {
        final WeakTarget target = mTarget.get();
        Logger.logToFile(WeakAsyncTask.class.getSimpleName(), this + " onPreExecute()");
        if (target != null) {
            onPreExecute(target);
        }
    }

    protected void onPreExecute(WeakTarget target) {}

    @Override
    protected final Result doInBackground(Params... params) {
        final WeakTarget target = mTarget.get();
        Logger.logToFile(WeakAsyncTask.class.getSimpleName(), this + " doInBackground()");
        // If the target was collected before the background step, the subclass work is skipped and
        // null becomes the result handed to onPostExecute.
        if (target != null) {
            return doInBackground(target, params);
        }
        return null;
    }

    protected abstract Result doInBackground(
            WeakTarget target, Params... params);

    @Override
    protected final void onPostExecute(Result result) {
        final WeakTarget target;
        Logger.logToFile(WeakAsyncTask.class.getSimpleName(), this + " onPostExecute()");
        // The reference is read again on the main thread because the target may have been
        // collected while the background work ran.
        target = mTarget.get();
        if (target != null) {
            onPostExecute(target, result);
        }
    }

    protected void onPostExecute(WeakTarget target, Result result) {}
}
