package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.rest.RefuseCardRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.RefuseCardRequestCommand;
import com.taltevo.rest.RestResponseBase;

/**
 * Refuses a card application at its current flow node (the node's button buttonId): the reason
 * typed here goes to /parking/refuseCardRequest; the screen closes with RESULT_OK when it went
 * through.
 */
public class ParkingApplyRejectActivity extends BaseFragmentActivity implements RestCallback {

    private Long mRequestId;
    private Long mButtonId;
    private Long mFlowCaseId;
    private EditText mEditReason;
    private Button mBtnSubmit;

    public static void actionActivity(Activity activity, Long requestId, Long buttonId, Long flowCaseId, String buttonName) {
        Intent intent = new Intent(activity, ParkingApplyRejectActivity.class);
        intent.putExtra("requestId", requestId);
        intent.putExtra("buttonId", buttonId);
        intent.putExtra("flowCaseId", flowCaseId);
        intent.putExtra("buttonName", buttonName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_info);
        Intent intent = getIntent();
        mRequestId = (Long) intent.getSerializableExtra("requestId");
        mButtonId = (Long) intent.getSerializableExtra("buttonId");
        mFlowCaseId = (Long) intent.getSerializableExtra("flowCaseId");
        String buttonName = intent.getStringExtra("buttonName");
        setTitle(TextUtils.isEmpty(buttonName) ? "拒绝申请" : buttonName);
        ((TextView) findViewById(R.id.tv_content)).setText("请填写拒绝原因");
        mEditReason = (EditText) findViewById(R.id.edit_input);
        mEditReason.setVisibility(View.VISIBLE);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mBtnSubmit.setText(R.string.button_confirm);
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                String reason = mEditReason.getText().toString().trim();
                if (reason.isEmpty()) {
                    ToastManager.showToastShort(ParkingApplyRejectActivity.this, "请填写拒绝原因");
                    return;
                }
                refuse(reason);
            }
        });
    }

    private void refuse(String reason) {
        RefuseCardRequestCommand cmd = new RefuseCardRequestCommand();
        cmd.setRequestId(mRequestId);
        cmd.setFlowCaseId(mFlowCaseId);
        cmd.setButtonId(mButtonId);
        cmd.setContent(reason);
        RefuseCardRequest request = new RefuseCardRequest(this, cmd);
        request.setRestCallback(this);
        mBtnSubmit.setEnabled(false);
        showProgress();
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        hideProgress();
        mBtnSubmit.setEnabled(true);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
            mBtnSubmit.setEnabled(true);
        }
    }
}
