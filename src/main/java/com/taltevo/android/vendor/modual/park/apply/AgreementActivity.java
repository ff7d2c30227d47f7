/*
 * Shows a parking lot's card agreement page and, once the page has loaded, lets the user accept it
 * and continue the card application. The caller's extras carry the agreement URL, the lot as JSON,
 * and the applicant and car details. loadData reads them, and they are reused on click and on
 * completion. Accepting opens the license upload step when the lot lists licenses; otherwise it
 * sends the card request directly through the handler. When that request completes, the success
 * screen opens, the upload-finish action is broadcast and this page closes. That same local
 * broadcast finishes this activity whoever sends it.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkConstants;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.parking.ParkingRequestParkingCardRestResponse;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class AgreementActivity extends BaseFragmentActivity {
    private static final String TAG = AgreementActivity.class.getSimpleName();
    private ParkingLotDTO mParkingLotDTO;

    private SubmitMaterialButton mAgreeContainer;

    private WebView mWebView;
    private Intent intent;

    /**
     * RUNNING shows the progress indicator, while DONE, QUIT and errors hide it. Only onComplete
     * moves the flow on.
     */
    private ParkHandler mHandler = new ParkHandler(this){
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state){
                case RUNNING:
                    showProgress();
                    break;
                case DONE:
                case QUIT:
                    hideProgress();
                    break;
            }
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            hideProgress();
            return false;
        }

        @Override
        public void call(Request request) {
            // Requests built by the handler are run through this activity's executeRequest.
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId()==R.id.btn_apply){
                // The lot's data list is passed on as the licenses to upload; a non-empty list
                // means the upload step comes before the card request.
                ArrayList<String> civ = (ArrayList<String>) mParkingLotDTO.getData();
                Bundle bundle = intent.getExtras();
                if(CollectionUtils.isNotEmpty(civ)){
                    bundle.putStringArrayList("licenses", civ);
                    bundle.putInt("index", 1);
                    // The upload step starts at index 1, and its progress display is hidden for a
                    // single license and shown otherwise, so one entry gives GONE and three give
                    // VISIBLE.
                    bundle.putInt("progress_visible", civ.size()==1? View.GONE : View.VISIBLE);
                    UploadLicenseActivity.actionActivity(AgreementActivity.this, bundle, null);
                }else {
                    // With nothing to upload, the card is requested at once from the extras.
                    // Missing long extras default to 0, while addressId and invoiceType are read
                    // as serializable values, so an absent one arrives as null.
                    mHandler.requestParkingCard(mParkingLotDTO.getId(),
                            intent.getStringExtra("plateNumber"),
                            intent.getStringExtra("name"),
                            intent.getLongExtra("carSeriesId", 0),
                            intent.getStringExtra("carSeriesName"),
                            intent.getStringExtra("carBrand"),
                            intent.getStringExtra("carColor"),
                            intent.getStringExtra("cardTypeId"),
                            intent.getLongExtra("organizationId", 0),
                            intent.getStringExtra("organizationName"),
                            (Long)intent.getSerializableExtra("addressId"),
                            (Long)intent.getSerializableExtra("invoiceType"),
                            null,
                            "",
                            mParkingLotDTO.getOwnerId(),
                            intent.getLongExtra("referId", 0));
                }
            }
        }
    };

    /**
     * Listens for the upload-finish action, sent by onRequestComplete or by any other sender of
     * that action, and closes this page when it arrives.
     */
    private BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient(){
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The accept button stays hidden until the agreement page finishes loading, so the
            // user cannot apply before the terms are shown.
            mAgreeContainer.setVisibility(View.VISIBLE);
        }
    };

    /**
     * The bundle becomes the intent extras that loadData and the click handler read, so it has to
     * hold cardAgreement, json and the applicant fields.
     */
    public static void actionActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_agreement);
        initView();
        // initView must run before initListener, which attaches to the button that initView looks
        // up.
        initListener();
        initReceiver();
        loadData();
    }

    private void initReceiver() {
        // Registered in onCreate and unregistered in onDestroy, so the broadcast finishes this
        // page even while it is in the background.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.mPaySuccessReceiver, new IntentFilter(ParkConstants.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER));
    }

    @Override
    protected void onStop() {
        if(mWebView != null){
            // History and form data are cleared each time the activity stops.
            mWebView.clearHistory();
            mWebView.clearFormData();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
        super.onDestroy();
    }

    private void initView(){
        mAgreeContainer = (SubmitMaterialButton)findViewById(R.id.btn_apply);
        mAgreeContainer.setVisibility(View.GONE);
    }

    private void initListener(){
        // RESPONSE_GAP_TIME is static, so setting it to 1000 here reaches every MildClickListener
        // that reads it, not only this button's.
        MildClickListener.RESPONSE_GAP_TIME=1000;
        mAgreeContainer.setOnClickListener(mMildClickListener);
    }

    private void loadData(){
        intent = getIntent();
        final String url = intent.getStringExtra("cardAgreement");
        // The click handler needs this lot for its id, owner id and data list.
        mParkingLotDTO = GsonHelper.fromJson(intent.getStringExtra("json"), ParkingLotDTO.class);
        // With no agreement URL nothing is loaded, so the button never becomes visible and the
        // user cannot apply from this page.
        if(!Utils.isNullString(url)){
            final WebViewFragment webViewFragment = WebViewFragment.newInstance(url, null, false);
            getSupportFragmentManager().beginTransaction().replace(R.id.web_container, webViewFragment).commitAllowingStateLoss();

            // 等待 fragment 创建 WebView 后再加载
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView = webViewFragment.getWebView();
                    // If the WebView is still null after the delay, nothing is loaded and the
                    // button stays hidden.
                    if(mWebView!=null && mWebView.getSettings() != null){
                        // The agreement is fetched without the cache, and the client set here
                        // reveals the button when loading ends.
                        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        mWebView.setWebViewClient(mWebViewClient);
                        mWebView.loadUrl(url);
                    }
                }
            }, 500);
        }
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The flow case id is read from the response only for the parking card request; any other
        // completed request passes null. The launch extras are forwarded to the success screen.
        UploadSuccessActivity.actionActivity(this, intent.getExtras(), View.GONE, request.getId() == ParkHandler.REQUEST_PARKING_CARD_REQUEST_ID ? ((ParkingRequestParkingCardRestResponse)response).getResponse().getFlowCaseId() : null);
        Intent intent = new Intent(ParkConstants.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER);
        // This broadcast also reaches this activity's own receiver, which calls finish as well.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
