/*
 * Base for handlers that react to form-submit and draft-save outcomes, holding the host activity
 * and callback until onDestroy clears them. A successful submit opens the form viewer for the
 * returned id and closes the activity. Errors toast the server message, and a saved draft toasts a
 * fixed message and closes the activity. Subclasses override these hooks and supply
 * onActivityResult from the listener interface.
 */
package com.taltevo.android.modual.form.custom.post;

import android.app.Activity;

import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.android.modual.form.custom.OnRequestForResultListener;
import com.taltevo.android.modual.form.ui.FormViewerFragment;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

public abstract class BasePostFormHandler implements OnRequestForResultListener {

    protected Activity activity;
    protected ActivityCallback activityCallback;

    public BasePostFormHandler(Activity activity, ActivityCallback activityCallback) {
        this.activity = activity;
        this.activityCallback = activityCallback;
    }

    /**
     * After this, the null checks in finish and onPostFormSuccess turn those calls into no-ops.
     */
    public void onDestroy() {
        activity = null;
        activityCallback = null;
    }

    protected void finish() {
        // Skips an activity that is already finishing, so a second outcome cannot finish it twice.
        if (this.activity != null && !this.activity.isFinishing()) {
            this.activity.finish();
        }
    }

    public void onPostFormSuccess(GeneralFormValueDTO dto) {
        if (activity != null && dto != null) {
            // The viewer is opened with the id from the returned value before the current screen
            // closes.
            FormViewerFragment.actionActivity(activity, dto.getId(), false);
            finish();
        }
    }

    public void onPostFormError(int errorCode, String errorMessage) {
        ToastManager.show(activity, errorMessage);
    }

    public void onPostFormDraftSuccess(GeneralFormValueDTO dto) {
        // Shows a fixed success text and then closes the screen, unlike submit success, which
        // first opens the viewer.
        ToastManager.show(activity, "保留成功");
        finish();
    }

    public void onPostFormDraftError(int errorCode, String errorMessage) {
        ToastManager.show(activity, errorMessage);
    }
}
