package com.taltevo.android.oa.approval.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.Utils;

/**
 * Explains when and how a submitted approval can be cancelled; the title is the name of the
 * button that opened it.
 */
public class ApprovalCancellationRulesActivitiy extends BaseFragmentActivity {

    /**
     * Not started for result. A null title falls back to the default one.
     */
    public static void actionActivity(Context context, String title) {
        Intent intent = new Intent(context, ApprovalCancellationRulesActivitiy.class);
        intent.putExtra("displayName", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_cancellation_rules);
        String title = getIntent().getStringExtra("displayName");
        // A title rejected by Utils.isNullString uses the default cancellation-rules string.
        setTitle(Utils.isNullString(title) ? getString(R.string.oa_approval_cancellation_rules) : title);
    }
}
