/*
 * Carries a Context. SearchTaskFragment posts it on the default EventBus after each successful
 * task-list response.
 */
package com.taltevo.android.vendor.modual.task.event;

import android.content.Context;

public class SearchTaskSuccessEvent {

    private Context context;

    public SearchTaskSuccessEvent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
