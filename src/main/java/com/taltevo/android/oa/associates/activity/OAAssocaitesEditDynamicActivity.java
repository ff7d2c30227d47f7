package com.taltevo.android.oa.associates.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.associates.rest.CreateMomentRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Writes a moment for the colleague circle and publishes it; a published moment closes the
 * screen with RESULT_OK.
 */
public class OAAssocaitesEditDynamicActivity extends BaseFragmentActivity implements RestCallback {

    private long mOrganizationId;
    private long mAppId;
    private EditText mEdtContent;

    public static void actionActivity(Context context, long organizationId, long appId) {
        context.startActivity(newIntent(context, organizationId, appId));
    }

    public static void actionActivityForResult(Activity activity, long organizationId, long appId, int requestCode) {
        activity.startActivityForResult(newIntent(activity, organizationId, appId), requestCode);
    }

    /**
     * Both launch paths share this intent, so the extra keys always match what onCreate reads.
     * Renaming a key here needs the same change there.
     */
    private static Intent newIntent(Context context, long organizationId, long appId) {
        Intent intent = new Intent(context, OAAssocaitesEditDynamicActivity.class);
        intent.putExtra("organizationId", organizationId);
        intent.putExtra("appId", appId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_edit_dynamic);
        // Missing extras fall back to 0, and that 0 is sent as-is in the moment request.
        mOrganizationId = getIntent().getLongExtra("organizationId", 0);
        mAppId = getIntent().getLongExtra("appId", 0);
        setTitle(getString(R.string.oa_associates_publish));
        mEdtContent = (EditText) findViewById(R.id.edt_content);
        TextView tvSave = (TextView) findViewById(R.id.tv_save);
        tvSave.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The text is trimmed so that whitespace-only input counts as empty and is refused
                // with a toast before any request is made.
                String content = mEdtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastManager.show(OAAssocaitesEditDynamicActivity.this, getString(R.string.oa_associates_content_required));
                    return;
                }
                CreateMomentRequest request = new CreateMomentRequest(OAAssocaitesEditDynamicActivity.this, mOrganizationId, mAppId, content);
                request.setRestCallback(OAAssocaitesEditDynamicActivity.this);
                executeRequest(request.call());
            }
        });
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only a successful publish sets RESULT_OK. The colleague-circle list refreshes on that
        // result.
        ToastManager.show(this, getString(R.string.toast_do_success));
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On error the screen stays open with the typed text, so the user can try again.
        ToastManager.show(this, errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Every state other than RUNNING hides the progress, so it does not stay up once the
        // request ends.
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else {
            hideProgress();
        }
    }
}
