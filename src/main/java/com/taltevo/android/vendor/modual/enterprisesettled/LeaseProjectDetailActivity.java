/*
 * Shows one lease project that arrives as a JSON intent extra. onCreate parses it once, uses the
 * project name as the screen title, and, when there is a detail URL, fills the screen with a web
 * view of that URL. The parsed project is kept so that a later share tap can build the share
 * dialog from the same fields. The home button just backs out.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.sdk.widget.dialog.ShareBottomDialog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.techpark.expansion.LeaseProjectDTO;

public class LeaseProjectDetailActivity extends BaseFragmentActivity {

    private static final String TAG = LeaseProjectDetailActivity.class.getSimpleName();

    /**
     * Intent extra key written by actionActivity and read back by loadData, so both sides must use
     * this key.
     */
    private static final String EXTRA_DATA_NAME = "data";
    private LeaseProjectDTO mLeaseProjectDTO;
    private String json;
    /**
     * Created on the first share tap and reused for later taps, so its contents come from the
     * project as parsed in onCreate.
     */
    private ShareBottomDialog mShareDialog;
    private WebViewFragment mWebViewFragment;

    /**
     * Expects the project serialized as JSON. With CLEAR_TOP plus SINGLE_TOP, an instance already
     * in the task is brought forward and the activities above it are removed, instead of a second
     * copy being stacked.
     */
    public static void actionActivity(Context context, String data) {
        Intent intent = new Intent(context, LeaseProjectDetailActivity.class);
        intent.putExtra(EXTRA_DATA_NAME, data);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
    }

    private void loadData() {
        json = getIntent().getStringExtra(EXTRA_DATA_NAME);
        mLeaseProjectDTO = GsonHelper.fromJson(json, LeaseProjectDTO.class);

        setTitle(mLeaseProjectDTO.getName());

        /**
         * 加载webView
         */
        if(!Utils.isNullString(mLeaseProjectDTO.getDetailUrl())) {
            // The fragment replaces android.R.id.content, the activity's root content view, so
            // this screen sets no layout of its own. commitAllowingStateLoss lets the commit go
            // through even after state has been saved. Without a detail URL no fragment is added.
            mWebViewFragment = WebViewFragment.newInstance(mLeaseProjectDTO.getDetailUrl(), null, false);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, mWebViewFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share_light, menu);
        // Returning true makes the inflated share item show.
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            if (mShareDialog == null) {
                // The dialog takes the project id as an int, so the Long id is narrowed with
                // intValue.
                mShareDialog = ShareBottomDialog.newInstance(mLeaseProjectDTO.getProjectId().intValue(), null,
                        mLeaseProjectDTO.getName(), mLeaseProjectDTO.getDescription(), mLeaseProjectDTO.getDetailUrl(), mLeaseProjectDTO.getPosterUrl());
            }
            mShareDialog.show(getSupportFragmentManager(), "share");
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
