package com.taltevo.android.modual.form.custom;

import android.content.Intent;

import com.taltevo.android.volley.framwork.Request;

/**
 * What the form screen does for its button layouts and post handlers: run and cancel requests,
 * show and hide progress, start activities for a result.
 */
public interface ActivityCallback {

    void call(Request request);

    void cancel(Request request);

    void progressShow(String hint);

    void progressHide();

    /**
     * The listener receives onActivityResult for this start; requestCode tells several starts
     * apart.
     */
    void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode);
}
