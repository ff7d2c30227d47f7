/*
 * Confirmation screen shown after an application is submitted. On creation it asks AppManager to
 * finish all activities. The confirm button then opens the applier's flow case detail for the
 * parking recharge module and closes this screen.
 */
package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.parking.rest.parking.ParkingFlowConstant;
import com.taltevo.rest.flow.FlowUserType;

public class ApplyCompleteActivity extends BaseFragmentActivity {

    private SubmitMaterialButton mBtnConfirm;
    /**
     * This stays null when no "flowCaseId" extra is supplied.
     */
    private Long flowCaseId;

    public static void actionActivity(Context context, Long flowCaseId) {
        Intent intent = new Intent(context, ApplyCompleteActivity.class);
        intent.putExtra("flowCaseId", flowCaseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_complete);
        AppManager.finishAllActivity();

        // The id is read back as a Serializable Long, the same way actionActivity stored it.
        flowCaseId = (Long)getIntent().getSerializableExtra("flowCaseId");

        mBtnConfirm = (SubmitMaterialButton)findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A missing id falls back to 0. The applier user type and the parking recharge
                // module select which view of the case is opened.
                Bundle bundle = FlowCaseDetailActivity.getFlowCaseDetailBundle(flowCaseId == null ? 0 : flowCaseId, FlowUserType.APPLIER.getCode(),
                        ParkingFlowConstant.PARKING_RECHARGE_MODULE, (byte)0, (byte)0);
                FlowCaseDetailActivity.actionActivityForResult(ApplyCompleteActivity.this, bundle);

                // The screen closes right after launching the detail, so Back does not return to
                // it.
                finish();
            }
        });
    }
}
