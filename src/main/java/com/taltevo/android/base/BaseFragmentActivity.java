package com.taltevo.android.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.app.Constant;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.events.user.LogoffEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's activities.
 * <ul>
 * <li>The support action bar shows the app's own navigation bar ({@link BaseActionBar}): a back
 * button that acts like the home menu item, and the activity title. Activities that install their
 * own Toolbar with setSupportActionBar keep the plain action bar.</li>
 * <li>The "displayName" extra is read into {@link #mActionBarTitle}.</li>
 * <li>The home menu item finishes the activity while {@link #mSupportHomeMenuFinish} is set (the
 * default); otherwise it reaches {@link #onOptionsItemMildSelected}. Repeated clicks on the same
 * menu item within MildClickListener.RESPONSE_GAP_TIME are ignored.</li>
 * <li>Requests sent through {@link #executeRequest} are tagged with the activity and cancelled in
 * onDestroy.</li>
 * <li>An activity that registers itself on EventBus finishes when the user logs off
 * ({@link LogoffEvent}, posted before the logon screen opens).</li>
 * <li>The message client is connected on resume (it registers only while a user is logged in) and
 * disconnected, deferred, on pause; each can be switched off.</li>
 * </ul>
 */
public class BaseFragmentActivity extends AppCompatActivity implements Constant {

    /**
     * This is null when the intent has no "displayName" extra. Nothing in this class puts it on
     * the bar.
     */
    protected String mActionBarTitle;

    protected ProgressDialog mProgressDialog;

    /**
     * Whether the home menu item (and the navigation bar's back button) finishes the activity.
     */
    protected boolean mSupportHomeMenuFinish = true;

    /** A screen's own in-layout toolbar, for screens that build one instead of the action bar. */
    protected BaseToolbar mBaseToolbar;

    private BaseActionBar mBaseActionBar;
    /**
     * This is set by setSupportActionBar and never cleared, so the navigation bar stays off for
     * the rest of the activity's life.
     */
    private boolean mOwnActionBar;
    private boolean mConnectMessageClientOnResume = true;
    private boolean mDisconnectMessageClientOnPause = true;
    /**
     * This is true only between onResume and onPause.
     */
    private boolean mForeground;

    /**
     * Holds the time of the last accepted click per menu item id. Dropped clicks don't update it,
     * so the gap is always measured from the last click that got through.
     */
    private final Map<Integer, Long> mClickTimeMap = new HashMap<>();
    private final DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Back is swallowed while the dialog is up; only hideProgress closes it.
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mActionBarTitle = getIntent().getStringExtra(KEY_ACTIONBAR_TITLE);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // getSupportActionBar is null when the theme has no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The navigation bar is made right after the layout is set, so setTitle and setSubtitle
        // calls that follow reach it.
        getBaseActionBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        getBaseActionBar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        getBaseActionBar();
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // The activity manages its own Toolbar from now on.
        mOwnActionBar = true;
        // With the navigation bar gone, setTitle and setSubtitle fall back to the plain action
        // bar.
        mBaseActionBar = null;
    }

    /**
     * The navigation bar in the support action bar, made on first use; null when the activity has
     * no support action bar or installed its own Toolbar.
     */
    public BaseActionBar getBaseActionBar() {
        if (mBaseActionBar == null && !mOwnActionBar && getSupportActionBar() != null) {
            mBaseActionBar = new BaseActionBar(this);
            mBaseActionBar.setOnToolbarClickListener(new BaseActionBar.OnToolbarClickListener() {
                @Override
                public void onBackClick() {
                    // The back button sends a made-up home item through onOptionsItemSelected. It
                    // then gets the same repeat-click filter and the same mSupportHomeMenuFinish
                    // handling as the real home item.
                    onOptionsItemSelected(new ActionMenuItem(BaseFragmentActivity.this, 0,
                            android.R.id.home, 0, 0, null));
                }

                @Override
                public void onTitleClick(String title) {
                }
            });
            CharSequence title = getTitle();
            // Takes the title known at creation (the label, or a title set earlier). A null title
            // becomes an empty string.
            mBaseActionBar.setTitle(title == null ? "" : title.toString());
        }
        return mBaseActionBar;
    }

    // Not onTitleChanged: Activity.onPostCreate calls it with the activity's label and would
    // overwrite a title a fragment set while starting.
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The navigation bar is updated only when it already exists. This call never creates it.
        BaseActionBar actionBar = mOwnActionBar ? null : mBaseActionBar;
        if (actionBar != null) {
            actionBar.setTitle(title == null ? "" : title.toString());
        }
    }

    public void setSupportHomeButtonFinish(boolean finish) {
        mSupportHomeMenuFinish = finish;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        long sysTime = System.currentTimeMillis();
        Long last = mClickTimeMap.get(item.getItemId());
        // A missing entry counts as time 0, so the first click on an item always passes. The check
        // is strictly greater: a click exactly RESPONSE_GAP_TIME after the last accepted one is
        // still dropped.
        if (sysTime - (last == null ? 0 : last) > MildClickListener.RESPONSE_GAP_TIME) {
            mClickTimeMap.put(item.getItemId(), sysTime);
            // Home finishes the activity before subclasses see it. Clear mSupportHomeMenuFinish to
            // receive home in onOptionsItemMildSelected instead.
            if (item.getItemId() == android.R.id.home && mSupportHomeMenuFinish) {
                finish();
                return true;
            }
            if (onOptionsItemMildSelected(item)) {
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
        // A dropped click returns false without reaching super or the subclass.
        return false;
    }

    /**
     * Override this instead of onOptionsItemSelected to get the repeat-click filter.
     */
    public boolean onOptionsItemMildSelected(MenuItem item) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mForeground = true;
        if (mConnectMessageClientOnResume) {
            switchMessageClient(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mForeground = false;
        if (mDisconnectMessageClientOnPause) {
            switchMessageClient(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the window still exists. Every request tagged with this
        // activity is then cancelled so no response arrives after destruction.
        hideProgress();
        RestRequestManager.cancelAll(this);
        super.onDestroy();
    }

    @Subscribe
    public void onLogoffEvent(LogoffEvent event) {
        // Delivered only if the subclass registers on EventBus. This class never registers.
        finish();
    }

    /**
     * True between onResume and onPause.
     */
    public boolean isForeground() {
        return mForeground;
    }

    public void setConnectMessageClientOnResume(boolean connect) {
        mConnectMessageClientOnResume = connect;
    }

    public void setDisconnectMessageClientOnPause(boolean disconnect) {
        mDisconnectMessageClientOnPause = disconnect;
    }

    /**
     * The app's message client (TaltevoApp.getClientController): connecting registers only while a
     * user is logged in; disconnecting on pause is deferred, not immediate.
     */
    private void switchMessageClient(boolean connect) {
        if (connect) {
            TaltevoApp.getClientController().connect();
        } else {
            TaltevoApp.getClientController().disconnect(false);
        }
    }

    public void executeRequest(Request request) {
        RestRequestManager.addRequest(request, this);
    }

    public void executeCancel(Request request) {
        RestRequestManager.cancelRequest(request);
    }

    public void showProgress() {
        showProgress(Utils.getProgressDialogMsg(this, WAITING));
    }

    public void showProgress(int progressMsg) {
        showProgress(Utils.getProgressDialogMsg(this, progressMsg));
    }

    public void showProgress(String message) {
        // A finishing activity gets no dialog.
        if (isFinishing()) {
            return;
        }
        // One dialog is reused. Its message, touch-outside and key settings are applied again on
        // every show.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnKeyListener(mProgressDialogListener);
        mProgressDialog.show();
    }

    public void hideProgress() {
        // Safe to call when nothing is showing, including from onDestroy.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showTopTip(String tips) {
        showTopTip(tips, false);
    }

    public void showTopTip(int resId) {
        showTopTip(getString(resId));
    }

    public void showTopTip(String tips, boolean isSupportAirMode) {
        showTopTip(tips, isSupportAirMode, TopTip.Style.BLACK);
    }

    public void showTopTip(String tips, boolean isSupportAirMode, int style) {
        // No tip is shown on an activity that is finishing.
        if (isFinishing()) {
            return;
        }
        TopTip.Param param = new TopTip.Param();
        param.message = tips;
        param.style = style;
        param.pin = isSupportAirMode;
        TopTip.show(this, param);
    }

    public void showWarningTopTip(String tips) {
        showTopTip(tips, false, TopTip.Style.RED);
    }

    public void showWarningTopTip(int resId) {
        showWarningTopTip(getString(resId));
    }

    public void showProgressDialog(int progressMsg) {
        showProgress(progressMsg);
    }

    public void showWaitingDialog() {
        showProgress(WAITING);
    }

    public void hideProgressDialog() {
        hideProgress();
    }

    public void setSubtitle(String subtitle) {
        // The navigation bar takes priority; getBaseActionBar may create it here. The plain action
        // bar is used only when there is none, for example after the activity installed its own
        // Toolbar.
        if (getBaseActionBar() != null) {
            getBaseActionBar().setSubtitle(subtitle);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    /**
     * Hides the soft keyboard of the focused view (or of the window).
     */
    public void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = getCurrentFocus();
        // Without a focused view, the decor view's window token is used. A null token means there
        // is nothing to hide.
        IBinder token = focus != null ? focus.getWindowToken() : getWindow().getDecorView().getWindowToken();
        if (token != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }
    }
}
