/*
 * Shows an evaluation result screen, started through actionActivity, which puts a comment text and
 * an evaluation code into the Intent. onCreate reads both back, hides the action bar in favour of
 * a BaseToolbar with an empty title, and picks a satisfied or dissatisfied icon, label and colour
 * from the code. The comment and its two dividers are shown only when non-empty text was passed.
 */
package com.taltevo.android.modual.hotlines;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.servicehotline.EvaluationStatus;

public class EvaluationSuccessActivity extends BaseFragmentActivity {

    private TextView mTvUpdateContent;
    private LinearLayout mLayout;
    private ImageView mIvUnsatisfied;
    private View mViewDivider1;
    private View mViewDivider2;
    private TextView mTvUnsatisfied;
    public BaseToolbar mBaseToolbar;

    /**
     * The extra keys "content" and "evaluation" must match those read in onCreate; evaluation goes
     * in through the byte overload, so it must be read back with getByteExtra.
     */
    public static void actionActivity(Context context,String content,byte evaluation) {
        Intent intent = new Intent(context, EvaluationSuccessActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("evaluation",evaluation);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_evaluation_success);
        String content = getIntent().getStringExtra("content");
        byte evaluation = getIntent().getByteExtra("evaluation",EvaluationStatus.SATISFACTION.getCode());//默认是满意
        mLayout = findViewById(R.id.layout_root);
        mIvUnsatisfied = findViewById(R.id.iv_evaluation_unsatisfied);
        mViewDivider1 = findViewById(R.id.view_divider_1);
        mTvUnsatisfied = findViewById(R.id.tv_evaluation_unsatisfied);
        mViewDivider2 = findViewById(R.id.view_divider_2);
        mTvUpdateContent = findViewById(R.id.tv_update_evaluation_content);
        // The default action bar is hidden so it does not appear alongside the BaseToolbar created
        // below.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(mLayout);
        mBaseToolbar.setShowDivide(false);
        mBaseToolbar.setTitle("");
        // Any code other than SATISFACTION, including unknown values, falls into the dissatisfied
        // branch.
        if(evaluation == EvaluationStatus.SATISFACTION.getCode()){
            mTvUnsatisfied.setText("满意");
            mTvUnsatisfied.setTextColor(ContextCompat.getColor(this,R.color.sdk_color_099));
            mIvUnsatisfied.setImageResource(R.drawable.hotline_evaluation_satisfied_selected);
        }else{
            mTvUnsatisfied.setText("不满意");
            mTvUnsatisfied.setTextColor(ContextCompat.getColor(this,R.color.sdk_color_017));
            mIvUnsatisfied.setImageResource(R.drawable.hotline_evaluation_dissatisfied_selected);
        }
        // Empty or missing content hides the text with GONE but makes the dividers INVISIBLE, so
        // the dividers still take up their space in the layout.
        if(!Utils.isNullString(content)){
            mViewDivider1.setVisibility(View.VISIBLE);
            mViewDivider2.setVisibility(View.VISIBLE);
            mTvUpdateContent.setVisibility(View.VISIBLE);
            // The content fills the format argument of a string resource rather than being shown
            // as is.
            mTvUpdateContent.setText(getString(R.string.service_hotline_update_content, content));
        }else{
            mViewDivider1.setVisibility(View.INVISIBLE);
            mViewDivider2.setVisibility(View.INVISIBLE);
            mTvUpdateContent.setVisibility(View.GONE);
        }
    }


}
