/*
 * Opens a third-party app through a URL, or hands off to ThirdPartyAppDownloadFragment with a
 * download link when the app's package is not installed. onCreate reads three intent extras and
 * checks the package name. It then either fires an ACTION_VIEW intent for the app URL or launches
 * the download fragment. On both successful paths the activity finishes itself at once. If the URL
 * cannot be opened, it stays only long enough to show an alert and finishes when that alert is
 * dismissed.
 */
package com.taltevo.android.modual.thirdparty;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.nirvana.base.BaseActivity;
import com.taltevo.android.utils.Utils;

public class ThirdPartyOpenAppActivity extends BaseActivity {

    private String mAppUrl;
    private String mPackageName;
    private String mDownloadUrl;

    public ThirdPartyOpenAppActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
        initViews();

        // With no package name the install check is skipped and the URL is tried directly.
        if (checkAppInstalled()) {
            openApp();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(ThirdPartyAppDownloadFragment.KEY_DOWNLOAD_URL, mDownloadUrl);
            FragmentLaunch.launch(this, ThirdPartyAppDownloadFragment.class.getName(), bundle);
            // Finishing right after the launch means this otherwise empty activity does not remain
            // under the download screen.
            finish();
        }
    }

    private void parseArguments() {
        mAppUrl = getIntent().getStringExtra("appUrl");
        mPackageName = getIntent().getStringExtra("packageName");
        mDownloadUrl = getIntent().getStringExtra("androidLink");
    }

    private void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void openApp() {
        try {
            Uri uri = Uri.parse(mAppUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        } catch (ActivityNotFoundException | NullPointerException e) {
            showCannotOpenAppAlert();
        }
    }

    /**
     * Returns true when the package name is empty. Otherwise it returns true only if
     * PackageManager finds the package; NameNotFoundException or any other failure leaves
     * packageInfo null, which counts as not installed.
     */
    private boolean checkAppInstalled() {
        if (Utils.isNullString(mPackageName)) {
            return true;
        } else {
            PackageInfo packageInfo = null;
            try {
                packageInfo = getPackageManager().getPackageInfo(mPackageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return packageInfo != null;
        }
    }

    /**
     * The dismiss listener finishes the activity on any dismissal. That includes the positive
     * button, whose null listener just closes the dialog.
     */
    private void showCannotOpenAppAlert() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.thirdparty_openapp_cannot_open_title)
                .setPositiveButton(R.string.known, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ThirdPartyOpenAppActivity.this.finish();
                    }
                })
                .create()
                .show();
    }
}
