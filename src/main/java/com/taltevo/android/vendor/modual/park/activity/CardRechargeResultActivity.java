/*
 * Shows the outcome of a parking recharge order. On create it reads the order, lot, owner and mode
 * from the launching intent, lays a loading view over the root layout and asks ParkHandler for the
 * order result. The handler's completion callback passes the response to onRequestComplete, which
 * swaps a failure or success fragment into the content container and marks loading done. Network
 * errors go to the progress view, whose retry callback repeats the same query with the same ids;
 * error code 500 also shows the failure fragment with no details.
 */
package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.fragment.CardRechargeFailFragment;
import com.taltevo.android.vendor.modual.park.fragment.CardRechargeSuccessFragment;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderStatus;
import com.taltevo.parking.rest.parking.parking.ParkingGetRechargeOrderResultRestResponse;
import com.taltevo.rest.RestResponseBase;

public class CardRechargeResultActivity extends BaseFragmentActivity implements UiProgress.Callback {
    /**
     * Values for mType; they pick the page title in loadData and are handed on to the success
     * fragment.
     */
    public static final int TYPE_CARD_RECHARGE = 1;
    public static final int TYPE_APPLY_PROCESS = 2;
    /**
     * Starts as the current community id, but parseArguments overwrites it whenever the intent
     * carries extras.
     */
    private Long mOwnerId = CommunityHelper.getCommunityId();
    private UiProgress mProgress;
    private FrameLayout mFrameRoot;
    private FrameLayout mContentContainer;
    private Long mOrderId;
    private long mParkingLotId;
    private int mType;

    /**
     * Links ParkHandler to this activity: requests run through executeRequest, completed responses
     * go to onRequestComplete and errors to mProgress; the handler's own progress hooks do nothing
     * here.
     */
    private ParkHandler mParkHandler = new ParkHandler(CardRechargeResultActivity.this) {


        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void progressShow() {

        }


        @Override
        public void progressHide() {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }



        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            mProgress.networkblocked(errorCode);
            if (errorCode == 500) {
                // A 500 code replaces the content with the failure fragment, given no error text
                // and no order JSON, on top of the blocked-network state set just above.
                getSupportFragmentManager().beginTransaction().replace(R.id.content_container, CardRechargeFailFragment.newInstance(null, null)).commitAllowingStateLoss();
            }

            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent request, int requestCode) {

        }
    };

    public static void actionActivity(Context context, int type, long parkingLotId, Long orderId, Long ownerId){
        Intent intent = new Intent(context, CardRechargeResultActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the stack instead of stacking a
        // second result page.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("orderId", orderId);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("type", type);
        // The owner extra is only added when orderId is non-null; if it is absent, parseArguments
        // falls back to the order id as the owner id.
        if (orderId != null) {
            intent.putExtra("ownerId", ownerId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide frame_root and content_container, which initView and every
        // fragment transaction look up.
        setContentView(R.layout.activity_service_alliance_cate);
        parseArguments();
        initView();
        initListener();
        loadData();
        // Runs after loadData, so the result query has already been issued when the earlier pages
        // are closed.
        finishBeforeActivity();
    }

    /**
     * 结束之前打开的页面
     * */
    private void finishBeforeActivity(){
        AppManager.finishAllActivity();
    }

    private void loadData(){
        if (mType == TYPE_CARD_RECHARGE) {
            setTitle("月卡充值");
        } else if (mType == TYPE_APPLY_PROCESS) {
            setTitle("缴费成功");
        }
        // mOrderId is 0 here if the intent had extras but no order id.
        mParkHandler.getRechargeOrderResult(mParkingLotId, mOrderId, mOwnerId);
    }

    private void initView() {
        initToolbar();
        mFrameRoot = findViewById(R.id.frame_root);
        mContentContainer =findViewById(R.id.content_container);
        // mProgress must exist before loadData sends the request, since onError and
        // onRequestComplete both use it.
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFrameRoot, null);
        mProgress.setThemeColor(R.color.sdk_color_001);
        mProgress.loading();
    }

    private void initToolbar(){
        BaseActionBar baseActionBar = getBaseActionBar();
        if (baseActionBar != null) {
            baseActionBar.setShowDivide(false);
        }
    }

    private void parseArguments(){
        Bundle args = getIntent().getExtras();
        if(null != args){
            // Defaults: no type gives card recharge, no ids give 0, and no ownerId gives mOrderId,
            // e.g. orderId 42 without ownerId yields owner 42.
            mType = args.getInt("type", TYPE_CARD_RECHARGE);
            mOrderId = args.getLong("orderId", 0);
            mParkingLotId = args.getLong("parkingLotId", 0);
            mOwnerId = args.getLong("ownerId", mOrderId);
        }
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Retry from the blocked-network view re-sends the identical query.
        mParkHandler.getRechargeOrderResult(mParkingLotId, mOrderId, mOwnerId);
    }

    @Override
    public void todoAfterError() {
    }

    @Override
    public void todoAfterEmpty() {
    }

    private void initListener(){

    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response){
        hideProgress();
        // The cast holds because getRechargeOrderResult is the only request this handler sends;
        // the DTO is serialized once so either fragment receives the whole order as JSON.
        ParkingRechargeOrderDTO resp = ((ParkingGetRechargeOrderResultRestResponse)response).getResponse();
        String param = GsonHelper.toJson(resp);
        // With a null DTO or null status, no fragment is placed and the loading view is not marked
        // successful.
        if (resp != null && resp.getStatus() != null) {
            Byte status = resp.getStatus();
            switch (ParkingRechargeOrderStatus.fromCode(status)) {
                case FAILED:
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_container, CardRechargeFailFragment.newInstance(resp.getErrorDescription(), param)).commitAllowingStateLoss();
                    mProgress.loadingSuccess();
                    break;

                // Every status other than FAILED leads to the success page, which also receives
                // mType.
                default:
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_container, CardRechargeSuccessFragment.newInstance(mType, param)).commitAllowingStateLoss();
                    mProgress.loadingSuccess();
            }
        }
    }

}
