/*
 * Plain submit-button layout, used when no module-specific layout is chosen: a click asks the host
 * to submit, the required-input check sets the button state, and posting falls through to the base
 * class, which hands the command back to the host.
 */
package com.taltevo.android.modual.form.custom.button;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;

public class DefaultPostFormButtonLayout extends BasePostFormButtonLayout {
    /**
     * Assigned inside initView during the base constructor; giving this field an initializer would
     * run after that and overwrite the button.
     */
    private SubmitButton btnSubmit;

    public DefaultPostFormButtonLayout(Activity activity, FormLayoutController formLayoutController, String businessData, OnPostGeneralFormValuesCallback onPostGeneralFormValuesCallback, ActivityCallback activityCallback) {
        super(activity, formLayoutController, businessData, onPostGeneralFormValuesCallback, activityCallback);
    }

    @Override
    protected View initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_default_post_form_button_layout, null);
        btnSubmit = view.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The null check covers clicks that arrive after onDestroy has cleared the
                // callback.
                if (onPostGeneralFormValuesCallback != null) {
                    onPostGeneralFormValuesCallback.submit();
                }
            }
        });
        return view;
    }

    @Override
    public void updateBtnSubmit(int status) {
        btnSubmit.updateState(status);
    }

    @Override
    public void onRequireInputCheck(boolean success) {
        // true maps to state 1 and false to state 0.
        btnSubmit.updateState(success?1:0);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // No activity result is consumed; false is returned for every request code.
        return false;
    }
}
