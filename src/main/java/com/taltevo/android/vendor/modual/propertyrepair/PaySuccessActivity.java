/*
 * Displays a payment-success screen with a tick icon tinted in the theme colour. The confirm
 * button, the toolbar home button and the back key each set RESULT_OK before finishing. The
 * caller, started with request code 1, therefore receives a success result however the user
 * leaves.
 */
package com.taltevo.android.vendor.modual.propertyrepair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;

public class PaySuccessActivity extends BaseFragmentActivity {

    /**
     * Needs an Activity so the result comes back to that activity's onActivityResult with request
     * code 1.
     */
    public static void actionActivityForResult(Activity context) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        context.startActivityForResult(intent, 1);
    }

    private AppCompatImageView mTickBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_propertyrepair_paysuccess);

        mTickBg = (AppCompatImageView) findViewById(R.id.tick_bg);
        TintUtils.tintViewBackground(mTickBg, ContextCompat.getColor(getApplicationContext(),R.color.sdk_color_theme));
        View confirmView = findViewById(R.id.confirm_tv);
        // The click is handled through onMildClick of MildClickListener rather than a plain
        // onClick.
        confirmView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        // Other menu items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so leaving this way also reports RESULT_OK instead
        // of the default canceled result.
        setResult(RESULT_OK);
        finish();
    }
}
