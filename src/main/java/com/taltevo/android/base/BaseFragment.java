/*
 * Base fragment offering action-bar access, title helpers, top tips, a reusable progress dialog,
 * request routing and throttled options-menu clicks. Title and colour setters prefer the
 * BaseActionBar of a BaseFragmentActivity host and otherwise fall back to the AppCompat support
 * action bar. Requests go to a live BaseFragmentActivity host, or else to RestRequestManager with
 * this fragment as the owner argument. onDestroyView passes that same fragment to
 * RestRequestManager.cancelAll. Menu clicks reach onOptionsItemMildSelected only after the
 * per-item time gap has passed.
 */
package com.taltevo.android.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.app.Constant;
import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.manager.CrashMonitorManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment extends Fragment implements Constant {

    /**
     * Filled from the host intent's "displayName" extra; null if the extra is missing or there is
     * no host.
     */
    protected String mActionBarTitle;

    /**
     * Created lazily on the first showProgress call and reused afterwards.
     */
    protected ProgressDialog mProgressDialog;

    /**
     * Time of the last accepted click for each menu item id.
     */
    private Map<Integer, Long> mClickTimeMap = new HashMap<>();
    private DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consuming the back key, together with setCanceledOnTouchOutside(false), keeps the
            // dialog open until hideProgress is called.
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseArguments();
        setHasOptionsMenu(true);
        if (getSupportActionBar() != null) {
            // Removes the support action bar's shadow.
            getSupportActionBar().setElevation(0);
        }
    }

    public BaseActionBar getBaseActionBar() {
        FragmentActivity activity = getActivity();
        // Returns null when the host is finishing or is not a BaseFragmentActivity, which lets the
        // setters fall back.
        if (activity != null && !activity.isFinishing() && activity instanceof BaseFragmentActivity) {
            return ((BaseFragmentActivity) activity).getBaseActionBar();
        }
        return null;
    }

    public ActionBar getSupportActionBar() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Requires the host to be an AppCompatActivity; any other host throws
            // ClassCastException here.
            return ((AppCompatActivity) getActivity()).getSupportActionBar();
        }
        return null;
    }

    public void setTitle(int resId) {
        if (getBaseActionBar() != null) {
            getBaseActionBar().setTitle(getString(resId));
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(resId);
        }
    }

    public void setTitle(String title) {
        if (getBaseActionBar() != null) {
            getBaseActionBar().setTitle(title);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setSubtitle(String subtitle) {
        if (getBaseActionBar() != null) {
            getBaseActionBar().setSubtitle(subtitle);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    public void setActionBarBackgroundColor(Integer resId) {
        if (getBaseActionBar() != null) {
            // The support-bar branch treats the value as an ARGB colour for ColorDrawable.
            getBaseActionBar().setBackgroundColor(resId);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(resId));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Cancels requests registered against this fragment before its view is torn down.
        RestRequestManager.cancelAll(this);
        //退出界面切换场景
        if(CrashMonitorManager.isChangeSceneTag(getContext())){
            CrashMonitorManager.resetBuglySceneTag(getContext());
        }
        super.onDestroyView();
    }

    protected boolean isFinishing() {
        if (getActivity() != null) {
            return getActivity().isFinishing();
        }
        // No host counts as finishing, so callers skip any UI work.
        return true;
    }

    protected final <T extends View> T findViewById(int viewId) {
        // Also returns null before the view is created or after it is destroyed.
        if (viewId < 0) {
            return null;
        }

        if (getView() == null) {
            return null;
        }

        return getView().findViewById(viewId);
    }

    public void showTopTip(String tips) {
        showTopTip(tips, false);
    }

    public void showTopTip(String tips, boolean isSupportAirMode) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            TopTip.Param param = new TopTip.Param();
            param.message = tips;
            param.pin = isSupportAirMode;
            TopTip.show(getActivity(), param);
        }
    }

    public void showWarningTopTip(String tips) {
        showTopTip(tips, false, 1);
    }

    public void showTopTip(String tips, boolean isSupportAirMode, int style) {
        // Unlike the two-argument overload, this checks isFinishing, which also covers the no-host
        // case.
        if (isFinishing()) {
            return;
        }

        TopTip.Param param = new TopTip.Param();
        param.message = tips;
        param.style = style;
        param.pin = isSupportAirMode;
        TopTip.show(getActivity(), param);
    }

    protected void showProgress() {
        showProgress(7);
    }

    public void showProgress(int progressMsg) {
        String message = Utils.getProgressDialogMsg(getActivity(), progressMsg);
        showProgress(message);
    }

    public void showProgress(String message) {
        // A fragment that is not added has no activity to host the dialog, so the call is ignored.
        if (!isAdded()) {
            return;
        }

        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
        }

        // These settings are reapplied on every call, even though the dialog instance is reused.
        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnKeyListener(mProgressDialogListener);
        mProgressDialog.show();
    }

    public void hideProgress() {
        if (mProgressDialog != null) {
            // Only dismisses; the instance is kept for the next showProgress.
            mProgressDialog.dismiss();
        }
    }

    public void executeRequest(Request request) {
        if (getActivity() != null && !getActivity().isFinishing()
                && getActivity() instanceof BaseFragmentActivity) {

            // 托管给 activity
            ((BaseFragmentActivity) getActivity()).executeRequest(request);

        } else {
            // Registered with this fragment as the owner, the same argument that onDestroyView
            // passes to cancelAll.
            RestRequestManager.addRequest(request, this);
        }
    }

    public void executeCancel(Request request) {
        if (getActivity() != null && !getActivity().isFinishing()
                && getActivity() instanceof BaseFragmentActivity) {
            // 托管给 activity 和 fragment, cancel 动作由 activity 来释放
            ((BaseFragmentActivity) getActivity()).executeCancel(request);

        } else {
            RestRequestManager.cancelRequest(request);
        }
    }

    private void parseArguments() {
        if (getActivity() != null && getActivity().getIntent() != null) {
            mActionBarTitle = getActivity().getIntent().getStringExtra("displayName");
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 同一菜单项在间隔时间内的重复点击不响应
        long sysTime = System.currentTimeMillis();
        // A missing or null entry counts as 0, so the first click always passes. With a gap G, a
        // click at 1000 is accepted, but one at exactly 1000+G is rejected because the difference
        // must be strictly greater.
        if (sysTime - (!mClickTimeMap.containsKey(item.getItemId()) || mClickTimeMap.get(item.getItemId()) == null
                ? 0 : mClickTimeMap.get(item.getItemId())) > MildClickListener.RESPONSE_GAP_TIME) {
            // Only accepted clicks are recorded, so the gap is measured from the last accepted
            // click.
            mClickTimeMap.put(item.getItemId(), sysTime);
            return onOptionsItemMildSelected(item);
        }
        // Returning false leaves a throttled click unconsumed, so Android keeps offering it to
        // other handlers.
        return false;
    }

    public boolean onOptionsItemMildSelected(MenuItem item) {
        return false;
    }
}
