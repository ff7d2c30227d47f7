package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * Last page of a card application: the application was sent (flowCaseId is the flow case of it,
 * when the server made one) and will be checked. progressVisible is the visibility of the step
 * line of the flow (View.GONE, or 8, when the flow has no steps to show).
 */
public class UploadSuccessActivity extends BaseFragmentActivity {

    /**
     * bundle may be null. The application fields it carries (e.g. plateNumber) are read by
     * onCreate.
     */
    public static void actionActivity(Activity activity, Bundle bundle, int progressVisible, Long flowCaseId) {
        Intent intent = new Intent(activity, UploadSuccessActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Set after putExtras, so this overrides any progress_visible the bundle carried.
        intent.putExtra("progress_visible", progressVisible);
        // When there is no flow case, the extra is absent rather than null.
        if (flowCaseId != null) {
            intent.putExtra("flowCaseId", flowCaseId);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_info);
        setTitle(getString(R.string.apply_recharge_card));
        StringBuilder text = new StringBuilder("申请已提交，请等待审核。");
        String plateNumber = getIntent().getStringExtra("plateNumber");
        // The plate line appears only when the bundle carried a plate.
        if (plateNumber != null) {
            text.append("\n车牌号：").append(plateNumber);
        }
        ((TextView) findViewById(R.id.tv_content)).setText(text);
        Button button = (Button) findViewById(R.id.btn_submit);
        button.setText(R.string.know_the);
        button.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Closes only this page; the licence steps were closed by the finish broadcast.
                finish();
            }
        });
    }
}
