package com.taltevo.android.vendor.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.router.Router;
import com.taltevo.android.user.account.DataInitialFragment;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;

/**
 * The program's first screen after logon. It first shows DataInitialFragment, which loads the
 * user's data and the app configuration; once that is done it shows the tabs
 * (StandardMainFragment), built from the combo types the app is configured with, and then opens
 * the route it was started with, if any (a deep link, or the logon router).
 */
public class MainActivity extends BaseFragmentActivity {

    private static final String TAG = MainActivity.class.getSimpleName();

    public static final String KEY_LOGON_ROUTER = "key_logon_router";
    private static final String KEY_ROUTE_OPENED = "key_route_opened";
    /**
     * Request code DataInitialFragment uses for picking a community.
     */
    private static final int REQUEST_CODE_SWITCH_COMMUNITY = 1001;

    private static final String TAG_DATA_INITIAL = DataInitialFragment.class.getName();
    private static final String TAG_MAIN = StandardMainFragment.class.getName();

    private StandardMainFragment mMainFragment;
    private boolean mRouteOpened;

    public static void actionActivity(Context context) {
        actionActivity(context, null, null);
    }

    /**
     * Opens the main screen; data (a route URL) is opened once the tabs are shown, extras are
     * passed on.
     */
    public static void actionActivity(Context context, Uri data, Bundle extras) {
        Intent intent = new Intent(context, MainActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (data != null) {
            intent.setData(data);
        }
        start(context, intent);
    }

    /**
     * Opens the main screen after logon; the router (a route URL, may be empty) is opened once
     * the tabs are shown.
     */
    public static void actionByLogon(Context context, String router) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!TextUtils.isEmpty(router)) {
            intent.putExtra(KEY_LOGON_ROUTER, router);
        }
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // An existing MainActivity is reused and gets the new route in onNewIntent instead of a
        // second copy opening on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (savedInstanceState != null) {
            // The flag is restored so a recreated screen doesn't open the start route again.
            mRouteOpened = savedInstanceState.getBoolean(KEY_ROUTE_OPENED, false);
            Fragment main = getSupportFragmentManager().findFragmentByTag(TAG_MAIN);
            if (main instanceof StandardMainFragment) {
                mMainFragment = (StandardMainFragment) main;
                // The fragment manager has already restored the tabs, so DataInitialFragment must
                // not be added over them.
                return;
            }
        }
        // After a restore while data is still loading, the restored DataInitialFragment is kept
        // rather than replaced.
        if (getSupportFragmentManager().findFragmentByTag(TAG_DATA_INITIAL) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_main_container, new DataInitialFragment(), TAG_DATA_INITIAL)
                    .commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The new intent's route is opened now if the tabs exist; otherwise onDataInitialDone
        // opens it.
        mRouteOpened = false;
        if (mMainFragment != null) {
            openStartRoute();
        }
    }

    /**
     * Called by DataInitialFragment when the user's data and the app configuration are loaded:
     * replaces it by the tabs.
     */
    public void onDataInitialDone() {
        // The fragment can report after the screen began finishing.
        if (isFinishing()) {
            return;
        }
        if (mMainFragment == null) {
            mMainFragment = StandardMainFragment.newInstance();
        }
        // This may run after onSaveInstanceState; allowing state loss avoids the exception, but
        // the swap may then not survive a recreation.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_main_container, mMainFragment, TAG_MAIN)
                .commitAllowingStateLoss();
        openStartRoute();
    }

    /**
     * The route this screen was started with: the logon router, else the intent's data.
     */
    private void openStartRoute() {
        if (mRouteOpened || getIntent() == null) {
            return;
        }
        // The flag is set before opening, so each intent's route is opened at most once.
        mRouteOpened = true;
        // The logon router wins over the intent's data when both are present.
        String route = getIntent().getStringExtra(KEY_LOGON_ROUTER);
        if (TextUtils.isEmpty(route) && getIntent().getData() != null) {
            route = getIntent().getData().toString();
        }
        if (!TextUtils.isEmpty(route)) {
            ELog.i(TAG, "open start route " + route);
            Router.open(this, route);
        }
    }

    /**
     * The tabs, or null while the data is still loading.
     */
    public StandardMainFragment getMainFragment() {
        return mMainFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SWITCH_COMMUNITY) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_DATA_INITIAL);
            // The result is used only while DataInitialFragment is attached. Once the tabs show,
            // it is ignored.
            if (fragment instanceof DataInitialFragment && fragment.isAdded()) {
                if (resultCode == RESULT_OK && data != null) {
                    ((DataInitialFragment) fragment).setCurrentCommunity(data.getExtras());
                } else {
                    // Without a community the app can't be set up
                    finish();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_ROUTE_OPENED, mRouteOpened);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_main_container);
        // The fragment shown in the container handles back first.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return;
        }
        // The main screen stays in the background instead of being destroyed
        if (!moveTaskToBack(false)) {
            // moveTaskToBack(false) fails when this screen is not the task root, and the normal
            // back runs instead.
            super.onBackPressed();
        }
    }
}
