/*
 * Handles the outcome of submitting the address-authentication form. A successful submit opens the
 * address-verifying screen and closes the current activity. Error code 900039 shows a top tip with
 * a localized message in place of the base toast. Draft outcomes go to the base class, and
 * activity results are never claimed.
 */
package com.taltevo.android.modual.form.custom.post;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.AuthAddressVerifyingActivity;
import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

public class AuthPostFormHandler extends BasePostFormHandler {

    public AuthPostFormHandler(Activity activity, ActivityCallback activityCallback) {
        super(activity, activityCallback);
    }

    @Override
    public void onPostFormSuccess(GeneralFormValueDTO dto) {
        // Does nothing if onDestroy has already cleared the activity or no value came back.
        if (activity != null && dto != null) {
            AuthAddressVerifyingActivity.actionActivity(activity, false);
            finish();
        }
    }

    @Override
    public void onPostFormError(int errorCode, String errorMessage) {
        // Only code 900039 gets the top tip; every other code falls through to the base toast of
        // the server message.
        if (errorCode == 900039) {
            if (activity == null) {
                return;
            }
            TopTip.Param param = new TopTip.Param();
            param.message = activity.getString(R.string.auth_address_email_is_exist);
            param.pin = false;
            TopTip.show(activity, param);
        } else {
            super.onPostFormError(errorCode, errorMessage);
        }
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
        // Always reports false for any request code.
        return false;
    }
}
