package com.taltevo.android.vendor.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.tools.StaticUtils;

/**
 * Settings › about us: the app's name and version.
 */
public class AboutUsActivity extends BaseFragmentActivity {

    public static void action(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        // Starting an activity from a non-activity context needs NEW_TASK, or startActivity
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitle(R.string.about_us);
        ((TextView) findViewById(R.id.tv_app_name)).setText(R.string.flavor_app_name);
        ((TextView) findViewById(R.id.text_version)).setText(getString(R.string.app_version, StaticUtils.getVersionName()));
    }
}
