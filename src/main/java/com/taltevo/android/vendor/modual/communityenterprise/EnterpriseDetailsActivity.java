/*
 * Shows one organization's details, fetched by the id passed to actionActivity: an auto-advancing
 * banner of attachments, an HTML description in a WebView, a list of addresses, a main address
 * with a map link, and a phone number with a call action. onCreate runs initView, initListener and
 * initData in that order. initData asks mEnterpriseHandler for the data, and its onComplete feeds
 * onRequestComplete and then fillData. A UiProgress layer covers the content until the result or
 * an error arrives, and its empty and network-blocked callbacks rerun initData. Banner auto-scroll
 * is driven by MainHandler messages, paused while the user drags, and cleared in onDestroy.
 */
package com.taltevo.android.vendor.modual.communityenterprise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.viewpagerindicator.ChildViewPager;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communityenterprise.adapter.EnterpriseBannerAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.taltevo.rest.organization.GetOrganizationBriefByIdRestResponse;
import com.taltevo.rest.organization.OrganizationBriefDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class EnterpriseDetailsActivity extends BaseFragmentActivity implements CyclicCirclePageIndicator.OnPageScrollStateChanged
        ,UiProgress.Callback {

    /**
     * Every scheduling and cancelling call uses this message code, so a single removeMessages call
     * drops any pending auto-scroll step.
     */
    private static final int MSG_CODE_AUTO_SCROLL = 10;
    private static final String KEY_ENTERPRISE = "key_enterprise";

    private FrameLayout layoutRoot;
    private RelativeLayout layoutContent;
    private ChildViewPager mPager;
    private CyclicCirclePageIndicator mIndicator;
    private RelativeLayout mAddressContainer;
    private TextView mTvAddress;
    private ImageView mIvNavigation;
    private LinearLayout mPhoneContainer;
    private TextView mTvPhone;
    private TextView mTvCall;
    private WebView mWebView;
    private UiProgress mProgress;
    private LinearLayout mApartmentContainer;
    private LinearLayout mWebContainer;

    private EnterpriseBannerAdapter mBannerAdapter;
    /**
     * An inner Handler, so it refers to this activity; onDestroy removes its pending messages so
     * no step runs after the activity is gone.
     */
    private Handler mHandler = new MainHandler();
    /**
     * The last drag state reported by the indicator; while it is true, startRefreshBanner only
     * cancels and never schedules.
     */
    private boolean isBannerMoved;

    /**
     * These stay 0 when the response has no coordinates, and the address click treats 0 as "no
     * location", so a coordinate of exactly 0 also suppresses the map screen.
     */
    private double latitude;
    private double longitude;
    private String phone;

    /**
     * The id goes under the key "id", which initData reads back with a default of 0.
     */
    public static void actionActivity(Context context, long organizationId) {
        Intent intent = new Intent(context, EnterpriseDetailsActivity.class);
        intent.putExtra("id", organizationId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_detail);

        // The order matters: initListener uses views found by initView, and initData resets the
        // pager and indicator before sending the request.
        initView();
        initListener();
        initData();

    }

    private void initView() {
        layoutRoot = (FrameLayout) findViewById(R.id.layout_root);
        layoutContent = (RelativeLayout) findViewById(R.id.layout_content);

        mPager = (ChildViewPager) findViewById(R.id.pager);
        mIndicator = (CyclicCirclePageIndicator) findViewById(R.id.indicator);

        mAddressContainer = (RelativeLayout) findViewById(R.id.address_container);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mIvNavigation = (ImageView) findViewById(R.id.iv_navigation);

        mPhoneContainer = (LinearLayout) findViewById(R.id.phone_container);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvCall = (TextView) findViewById(R.id.tv_call);

        //网络请求layer
        mProgress = new UiProgress(this, this);
        mProgress.attach(layoutRoot, layoutContent, View.GONE);
        // The loading state stays up until fillData calls loadingSuccess or
        // loadingSuccessButEmpty, or onError calls networkblocked.
        mProgress.loading();

        mApartmentContainer = (LinearLayout) findViewById(R.id.apartment_container);
        mWebContainer = (LinearLayout) findViewById(R.id.web_container);
        // The WebView is built in code and added to mWebContainer, which lets onDestroy detach it
        // from the container before destroying it.
        mWebView = new WebView(this);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebContainer.addView(mWebView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);//大视角适应
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        //不支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        //支持js功能
        webSettings.setJavaScriptEnabled(true);
        //支持对本地DOM存储
        webSettings.setDomStorageEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient());
        // Every link is loaded in this same WebView, and returning true tells WebView the load has
        // already been handled.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在webview中加载网页
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void initListener() {
        mIndicator.setScrollStateChangedListener(this);
        mAddressContainer.setOnClickListener(mMildClickListener);
        mTvCall.setOnClickListener(mMildClickListener);
    }

    private void initData() {
        // The banner is cleared before each request, because this method also serves as the retry
        // path. The auto-scroll tick scheduled next does nothing while mBannerAdapter is null, and
        // it does not reschedule itself.
        mIndicator.setCount(0);
        mPager.setAdapter(null);
        autoRefreshBanner(true);
        // A missing extra yields id 0, which is still sent as a request.
        long organizationId = getIntent().getLongExtra("id", 0);
        mEnterpriseHandler.getOrganizationDetailWithDefaultAttachmentById(organizationId);

    }

    /**
     * A null dto shows the empty state and stops. Otherwise each section is filled or hidden
     * depending on whether its field is empty.
     */
    private void fillData(OrganizationBriefDTO dto) {
        if (dto != null) {
            mProgress.loadingSuccess();
        } else {
            mProgress.loadingSuccessButEmpty();
            return;
        }

        if (!Utils.isNullString(dto.getDescription())) {
            StringBuilder htmlPre = new StringBuilder();
            // The description is wrapped in a full HTML page. The device-width, non-scalable
            // viewport matches the disabled zoom. The trailing script runs after the body content
            // and sets every img to 100% width with auto height, so images fit the screen width.
            htmlPre.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
                    .append("<!DOCTYPE html>")
                    .append("<html>")
                    .append("<head>")
                    .append("<meta charset=\"utf-8\">")
                    .append("<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />")
                    .append("</head>")
                    .append("<body>");

            StringBuilder htmlPost = new StringBuilder();
            htmlPost.append("<script>")
                    .append("(function(){")
                    .append("var allImage = document.getElementsByTagName('img');")
                    .append("var length = allImage.length;")
                    .append("for(var i=0;i<length;i++){")
                    .append("var img = allImage[i];")
                    .append("img.style.width = '100%';")
                    .append("img.style.height = 'auto';")
                    .append("}})()")
                    .append("</script>")
                    .append("</body>")
                    .append("</html>");

            if (mWebView != null) {
                // The description is inserted as-is between the prefix and suffix and loaded with
                // a null base URL.
                mWebView.loadDataWithBaseURL(null, htmlPre.append(dto.getDescription()).append(htmlPost).toString(), "text/html", "UTF-8", null);
            }

        } else {
            mWebContainer.setVisibility(View.GONE);
        }

        // A NullPointerException here, for example from a null entry in the list, is printed and
        // stops adding further rows. Rows already added stay, and the rest of fillData still runs.
        try {
            if (CollectionUtils.isNotEmpty(dto.getAddresses())) {
                for (AddressDTO addressDTO : dto.getAddresses()) {
                    if (!Utils.isNullString(addressDTO.getAddress())) {
                        // Each non-empty address gets one single-line TextView, ellipsized at the
                        // end. Entries with an empty address are skipped, so if every entry is
                        // empty the container stays visible but has no rows.
                        TextView tv_apartment = new TextView(this);
                        tv_apartment.setMaxLines(1);
                        tv_apartment.setEllipsize(TextUtils.TruncateAt.END);
                        tv_apartment.setText(addressDTO.getAddress());
                        tv_apartment.setTextAppearance(this, R.style.Sdk_TextAppearance_Gray_Light_Normal);
                        mApartmentContainer.addView(tv_apartment);
                    }
                }
            } else {
                mApartmentContainer.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // When the main address is empty, the location icon, the text and the navigation icon are
        // hidden. The coordinate check below can still make the navigation icon visible again.
        if (!Utils.isNullString(dto.getAddress())) {
            mTvAddress.setText(dto.getAddress());
        } else {
            findViewById(R.id.ic_location).setVisibility(View.GONE);
            mTvAddress.setVisibility(View.GONE);
            mIvNavigation.setVisibility(View.GONE);
        }

        // The phone number is kept in a field because the click listener reads it later.
        phone = dto.getAccountPhone();
        if (!Utils.isNullString(phone)) {
            mTvPhone.setText(phone);
            mPhoneContainer.setVisibility(View.VISIBLE);
        } else {
            mPhoneContainer.setVisibility(View.GONE);
        }

        // The banner is refreshed only when attachments exist; otherwise it stays in the cleared
        // state set by initData.
        if (CollectionUtils.isNotEmpty(dto.getAttachments())) {
            refreshBanner(dto.getAttachments());
        }

        if (!Utils.isNullString(dto.getLatitude()) && !Utils.isNullString(dto.getLongitude())) {
            mIvNavigation.setVisibility(View.VISIBLE);
        } else {
            mIvNavigation.setVisibility(View.GONE);
        }

        // Non-numeric text makes Double.parseDouble throw NumberFormatException, which is not
        // caught here.
        if (!Utils.isNullString(dto.getLatitude())) {
            latitude = Double.parseDouble(dto.getLatitude());
        }

        if (!Utils.isNullString(dto.getLongitude())) {
            longitude = Double.parseDouble(dto.getLongitude());
        }

        setTitle(dto.getName());
    }

    /**
     * An empty or null list cancels auto-scroll and clears the indicator and adapter. A non-empty
     * list gets a new adapter, binds the indicator at page 0, and then schedules the first
     * auto-scroll step 3000 ms later.
     */
    private void refreshBanner(List<AttachmentDescriptor> attachments) {
        if (attachments == null || attachments.size() == 0) {
            if (mHandler != null) {
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }
            if (mPager != null && mIndicator != null) {
                mIndicator.setCount(0);

                if (mPager != null) {
                    mPager.setAdapter(null);
                }
                mBannerAdapter = null;
            }
            return;
        }

        mBannerAdapter = new EnterpriseBannerAdapter(attachments);
        if (mPager != null) {
            mPager.setAdapter(mBannerAdapter);
        }
        if (mIndicator != null) {
            mIndicator.setCount(attachments.size());
            mIndicator.setViewPager(mPager, 0);
        }

        //刷新好banner数据再开启自动刷新
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);

    }

    /**
     * Each step advances one page and wraps around. With 3 pages and page 2 current, next is 3,
     * which is >= 3, so it becomes 0. The jump is made without smooth scrolling. The next step is
     * rescheduled only when there is more than one page, so a single-image banner stops after one
     * step.
     */
    private class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CODE_AUTO_SCROLL && mPager != null && mBannerAdapter != null) {
                int nextItem = mPager.getCurrentItem() + 1;
                if (nextItem >= mBannerAdapter.getCount()) {
                    nextItem = 0;
                }
                mPager.setCurrentItem(nextItem, false);

                if (mHandler != null && mBannerAdapter.getCount() > 1) {
                    mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                }
            }
        }
    }

    /**
     * While the user is dragging, any pending step is cancelled. Otherwise any pending step is
     * replaced by one fresh delayed step, so at most one auto-scroll message is ever queued.
     */
    private void startRefreshBanner(Handler handler, int msg, int delayMillis) {
        if (isBannerMoved) {
            handler.removeMessages(msg);
        } else {
            if (handler.hasMessages(msg)) {
                handler.removeMessages(msg);
            }
            handler.sendEmptyMessageDelayed(msg, delayMillis);
        }
    }

    /**
     * Always cancels pending steps first, and then schedules a single step after 3000 ms only when
     * refresh is true.
     */
    private void autoRefreshBanner(boolean refresh) {
        //停止自动刷新
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }

        //开启自动刷新
        if (refresh) {
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
            }
        }
    }

    @Override
    public void onScrollStateChanged(boolean isMoved) {
        // When a drag starts, the pending step is cancelled through startRefreshBanner. When it
        // ends, the 3000 ms countdown starts again from zero.
        isBannerMoved = isMoved;
        //重新启动banner的自动滚动
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending steps stops MainHandler from touching the pager after destroy.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        if (mWebView != null) {
            // The WebView is detached from its container before destroy, and any Throwable thrown
            // by destroy is swallowed. Setting the field to null makes the null check in fillData
            // skip loading.
            mWebView.removeAllViews();
            mWebContainer.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable t) {

            }
            mWebView = null;
        }

    }

    /**
     * A click on the address opens ShowLocationActivity only when both coordinates are non-zero.
     * The call button dials only when the phone number is non-empty.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (view.getId() == R.id.address_container) {
                if (latitude != 0 && longitude != 0) {
                    ShowLocationActivity.actionActivity(EnterpriseDetailsActivity.this, latitude, longitude);
                }
            } else if (view.getId() == R.id.tv_call && !Utils.isNullString(phone)) {
                DeviceUtils.call(EnterpriseDetailsActivity.this, phone);
            }
        }
    };

    /**
     * Requests are routed through the activity's executeRequest and executeCancel. The progress
     * hooks are left empty because UiProgress already shows the loading state.
     */
    private EnterpriseHandler mEnterpriseHandler = new EnterpriseHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void call(Request request) {
            EnterpriseDetailsActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            EnterpriseDetailsActivity.this.executeCancel(request);
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener requestForResultListener, Intent intent, int resultRequestCode) {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            EnterpriseDetailsActivity.this.onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            // A failed request switches the overlay to the network-blocked state for the given
            // error code.
            mProgress.networkblocked(error);
            return false;
        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes the response comes from the organization-brief request, the only
        // request this screen sends; any other response type would throw ClassCastException.
        GetOrganizationBriefByIdRestResponse res = (GetOrganizationBriefByIdRestResponse) response;
        OrganizationBriefDTO dto = res.getResponse();
        fillData(dto);
    }

    /**
     * A retry from the empty state resets the banner and sends the request again.
     */
    @Override
    public void todoAfterEmpty() {
        initData();
    }

    /**
     * The network-blocked state retries in exactly the same way as the empty state.
     */
    @Override
    public void todoAfterNetworkBlocked() {
        todoAfterEmpty();
    }

    @Override
    public void todoAfterError() {

    }
}
