/*
 * Fallback submit handler in which each form callback just delegates to BasePostFormHandler. A
 * successful submit therefore opens the form viewer and closes the activity, errors toast the
 * message, and a saved draft toasts and closes.
 */
package com.taltevo.android.modual.form.custom.post;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

public class DefaultPostFormHandler extends BasePostFormHandler {

    public DefaultPostFormHandler(Activity activity, ActivityCallback activityCallback) {
        super(activity, activityCallback);
    }

    @Override
    public void onPostFormSuccess(GeneralFormValueDTO dto) {
        super.onPostFormSuccess(dto);
    }

    @Override
    public void onPostFormError(int errorCode, String errorMessage) {
        super.onPostFormError(errorCode, errorMessage);
    }

    @Override
    public void onPostFormDraftSuccess(GeneralFormValueDTO dto) {
        super.onPostFormDraftSuccess(dto);
    }

    @Override
    public void onPostFormDraftError(int errorCode, String errorMessage) {
        super.onPostFormDraftError(errorCode, errorMessage);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false, whatever the request or result code.
        return false;
    }
}
