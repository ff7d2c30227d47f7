/*
 * Base for button layouts that a subclass builds by returning its root view from initView. The
 * constructor stores the shared inputs before it asks for the view, and onDestroy drops the
 * activity, view and callback references.
 */
package com.taltevo.android.vendor.modual.remind.table.button;

import android.app.Activity;
import android.view.View;

import java.util.List;

public abstract class BaseButtonLayout implements OnRequestForResultListener {
    protected Activity activity;
    protected View view;
    protected Long moduleId;
    protected List<String> sourceTypes;
    protected ActivityCallback activityCallback;

    public BaseButtonLayout(Activity activity, Long moduleId, List<String> sourceTypes,
                            ActivityCallback activityCallback) {
        this.activity = activity;
        this.moduleId = moduleId;
        this.sourceTypes = sourceTypes;
        this.activityCallback = activityCallback;
        // The fields above are set first so that initView can read them, but Java runs this call
        // before any field initializers declared in the subclass.
        view = initView();
    }

    /**
     * After this call getView returns null, so callers must not reuse the layout.
     */
    public void onDestroy() {
        activity = null;
        view = null;
        activityCallback = null;
    }

    public View getView() {
        return view;
    }

    protected abstract View initView();
}
