/*
 * Shared base for the submit-button area under a form. It holds the activity, form controller,
 * business data and callbacks, and builds its view once by calling the subclass's initView from
 * the constructor. Subclasses set the button state, posting by default just forwards the command
 * to the host callback, and onDestroy drops the held references.
 */
package com.taltevo.android.modual.form.custom.button;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.android.modual.form.custom.OnRequestForResultListener;
import com.taltevo.rest.generalformv2.PostGeneralFormValuesCommand;

public abstract class BasePostFormButtonLayout implements FormLayoutController.OnFormListener, OnRequestForResultListener {
    protected Activity activity;
    protected FormLayoutController formLayoutController;
    protected View view;
    protected OnPostGeneralFormValuesCallback onPostGeneralFormValuesCallback;
    protected ActivityCallback activityCallback;
    protected String businessData;

    public BasePostFormButtonLayout(Activity activity, FormLayoutController formLayoutController, String businessData, OnPostGeneralFormValuesCallback onPostGeneralFormValuesCallback, ActivityCallback activityCallback) {
        this.activity = activity;
        this.formLayoutController = formLayoutController;
        this.businessData = businessData;
        this.onPostGeneralFormValuesCallback = onPostGeneralFormValuesCallback;
        this.activityCallback = activityCallback;
        // initView runs before any subclass constructor body or field initializer, so it may rely
        // only on the fields assigned just above.
        this.view = initView();
    }

    protected abstract View initView();

    public abstract void updateBtnSubmit(int status);

    /**
     * The default hands the command back to the host; the approval layout overrides this to send
     * the request itself.
     */
    public void postGeneralFormValues(PostGeneralFormValuesCommand cmd) {
        if (onPostGeneralFormValuesCallback != null) {
            onPostGeneralFormValuesCallback.postGeneralFormValues(cmd);
        }
    }

    /**
     * After this, the click handlers find a null callback and do nothing, and getView returns
     * null.
     */
    public void onDestroy() {
        activity = null;
        this.formLayoutController = null;
        this.view = null;
        this.onPostGeneralFormValuesCallback = null;
        this.activityCallback = null;
    }

    public View getView() {
        return view;
    }

    /**
     * Host side of the button: submit is called on click, postGeneralFormValues carries the built
     * command, and setPostFormValuesSuccess reports a finished post.
     */
    public interface OnPostGeneralFormValuesCallback {

        void setPostFormValuesSuccess(boolean success);

        void submit();

        void postGeneralFormValues(PostGeneralFormValuesCommand cmd);
    }
}
