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
 * Result of a card application in a lot that hands out cards in turn: the place of the
 * application in the queue.
 */
public class ParkApplyResultActivity extends BaseFragmentActivity {

    public static void actionActivity(Activity activity, String ranking, long flowCaseId) {
        Intent intent = new Intent(activity, ParkApplyResultActivity.class);
        intent.putExtra("ranking", ranking);
        intent.putExtra("flowCaseId", flowCaseId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_info);
        setTitle(getString(R.string.apply_recharge_card));
        String ranking = getIntent().getStringExtra("ranking");
        ((TextView) findViewById(R.id.tv_content)).setText("申请已提交，当前排队第" + (ranking == null ? "0" : ranking) + "位。");
        Button button = (Button) findViewById(R.id.btn_submit);
        button.setText(R.string.know_the);
        button.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });
    }
}
