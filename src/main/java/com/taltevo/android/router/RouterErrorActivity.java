/*
 * Shows the router's fallback screen and picks its image and text from the "situation" extra. A
 * value containing "404", or a missing extra, gives the coming-soon state; any other value gives
 * the link-error state.
 */
package com.taltevo.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 404 or error 页面
 */
public class RouterErrorActivity extends Activity {

    private ImageView mImg;
    private TextView mTvDesc;

    /**
     * A null context returns without doing anything. A context that is not an Activity gets
     * FLAG_ACTIVITY_NEW_TASK so the start does not fail.
     */
    public static void actionActivity(Context context, String situation) {
        if(context == null) {
            return;
        }
        Intent intent = new Intent(context, RouterErrorActivity.class);
        intent.putExtra("situation", situation);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_error);
        mImg = findViewById(R.id.img);
        mTvDesc = findViewById(R.id.tv_desc);
        // The extra is read again for the check; "404" is matched as a substring, so values such
        // as "x404" also pick the coming-soon state.
        if (getIntent() != null && getIntent().getStringExtra("situation") != null) {
            if (getIntent().getStringExtra("situation").contains("404")) {
                x404();
            } else {
                error();
            }
        } else {
            x404();
        }
    }

    private void x404() {
        mImg.setImageResource(R.drawable.uikit_blankpage_coming_soon_icon);
        mTvDesc.setText("此功能即将上线，敬请期待！");
    }

    private void error() {
        mImg.setImageResource(R.drawable.ic_router_error);
        mTvDesc.setText("链接错误，找不到内容");
    }
}
