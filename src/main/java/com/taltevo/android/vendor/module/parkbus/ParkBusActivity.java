/*
 * Shows a pager of parking-bus QR codes. The activity owns one list of keys, shares it with
 * ParkBusLayoutController, fills it from the local cache on create, and asks the controller to
 * fetch fresh keys on every resume. The controller draws the codes and reports request outcomes
 * back through OnParkBusRequestResult, which the activity turns into loading, empty or error
 * states with UiProgress. Views and the controller must exist before the cache is loaded, because
 * applying cached keys redraws the controller's gallery.
 */
package com.taltevo.android.vendor.module.parkbus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.model.QrKey;
import com.taltevo.android.vendor.module.aclink.main.common.model.QrkeyCache;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.volley.vendor.RestRequestBase;

import java.util.ArrayList;

public class ParkBusActivity extends BaseFragmentActivity implements ParkBusLayoutController.OnParkBusRequestResult{

    private ParkBusLayoutController mLayoutController;
    private FrameLayout mContainer;
    private RelativeLayout mContainerLayout;

    private UiProgress mProgress;
    /**
     * Shared with the controller by reference: the controller replaces its contents after each
     * fetch, so the size checks in this class see the latest keys.
     */
    private ArrayList<QrKey> mData = new ArrayList<>();

    /**
     * The context is cast to Activity for the transition animation, so it must be an Activity or
     * the cast throws; the title travels under the extra key displayName.
     */
    public static void actionActivity(Context context, String title){
        Intent intent = new Intent(context, ParkBusActivity.class);
        intent.putExtra("displayName", title);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.aclink_activity_open_enter, R.anim.aclink_activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_parkbus);

        if (!TextUtils.isEmpty(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }

        // Order matters: initView creates the controller and inflates its gallery, initProgress
        // attaches to the containers initView looked up, and loadCache then redraws that gallery.
        initView();
        initProgress();
        loadCache();
    }

    private void initView(){
        mContainer = (FrameLayout)findViewById(R.id.container);
        mContainerLayout = (RelativeLayout)findViewById(R.id.layout_container);
        mLayoutController = new ParkBusLayoutController(this, mData);
        mLayoutController.setOnRequestResult(this);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mContainerLayout.addView(mLayoutController.layout(), lp);
    }

    private void initProgress(){
        mProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                // The empty page's refresh button retries the same initial fetch.
                loadData();
            }

            @Override
            public void todoAfterError() {}

            @Override
            public void todoAfterNetworkBlocked() {}
        });

        mProgress.attach(mContainer, mContainerLayout);
    }

    private void loadCache(){
        QrkeyCache qrkeyCache = CacheAccessControl.loadParkbusQrkey(this);
        // Cached keys are applied only when the cached list is non-empty; otherwise mData stays
        // empty and the first fetch shows the loading view.
        if(qrkeyCache != null && qrkeyCache.getDataList() != null && qrkeyCache.getDataList().size() > 0){
            mData.clear();
            mData.addAll(qrkeyCache.getDataList());
            mLayoutController.setIntroUrl(qrkeyCache.getIntroUrl());
            mLayoutController.notifySetDataChanged();
        }
    }

    public void loadData(){
        // The spinner only covers an empty screen; with keys already shown, the fetch runs
        // silently behind them.
        if(mData.size() == 0) {
            mProgress.loading();
        }
        mLayoutController.loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the screen always refetches keys before the
        // controller restarts its refresh timer.
        loadData();
        mLayoutController.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        mLayoutController.onPause();

    }

    @Override
    public void onRestComplete(ArrayList<QrKey> data) {
        if(data == null || data.isEmpty()){
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,
                    getString(R.string.aclink_park_bus_error_qrcode),
                    getString(R.string.aclink_park_bus_refresh));
            return;
        }

        mProgress.loadingSuccess();
    }

    @Override
    public void onRestError(int errorCode, String errorDescription) {
        // Errors are shown only when no keys are on screen; otherwise the existing codes stay
        // visible.
        if(mData.size() == 0) {
            mProgress.error(R.drawable.uikit_blankpage_error_interface_icon,
                    getString(R.string.aclink_park_bus_error_get_data),
                    getString(R.string.aclink_park_bus_refresh));
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }
}
