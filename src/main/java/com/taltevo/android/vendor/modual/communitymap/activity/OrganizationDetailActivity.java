/*
 * Shows one organization's details. onCreate reads the organization id, plus an optional
 * addressId, keyword or buildingId, from the launching intent; it then builds an embedded WebView,
 * shows the loading state through UiProgress and asks mParkMapHandler to fetch the organization by
 * id. The response reaches onRequestComplete, which stores it in dto and fills the banner,
 * address, phone, website, HTML description and apartment line. The banner auto-advances through
 * MSG_CODE_AUTO_SCROLL messages on mHandler every 3000 ms, and the indicator's scroll callback
 * pauses or restarts that cycle. onDestroy drops pending banner messages and tears down the
 * WebView.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.viewpagerindicator.ChildViewPager;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.adapter.BannerAdapter;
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

/**
 * 企业详情页面
 */
public class OrganizationDetailActivity extends BaseFragmentActivity implements UiProgress.Callback, CyclicCirclePageIndicator.OnPageScrollStateChanged {

    private FrameLayout mFrameRoot;
    private ScrollView mContentContainer;
    private UiProgress mProgress;
    private TextView mTvAddress;
    private TextView mTvApartment;
    private LinearLayout mWebContainer;
    private LinearLayout mTelContainer;
    private LinearLayout mWebsiteContainer;
    private WebView mWebView;
    private View mDivider;


    private ChildViewPager mBannerPager; //banner
    private BannerAdapter mBannerAdapter;
    private CyclicCirclePageIndicator mIndicator;

    private static final int MSG_CODE_AUTO_SCROLL = 10; //banner 自动滚动
    /**
     * Set by the indicator callback. While it is true, startRefreshBanner removes the pending
     * auto-scroll message and schedules no new one.
     */
    private boolean isBannerMoved; //banner 是否被用户手动滑动


    /**
     * Only one of these three picks the apartment line, checked in the order addressId, keyword,
     * buildingId in onRequestComplete.
     */
    private Long addressId;
    private Long buildingId;
    private String keyword;
    /**
     * Assigned in onRequestComplete and read later by the phone and website click handlers.
     */
    private OrganizationBriefDTO dto;

    /**
     * Passes only the id and name, so no apartment line is chosen. CLEAR_TOP with SINGLE_TOP
     * clears activities above an existing instance and delivers the intent to it instead of
     * stacking a new one.
     */
    public static void actionActivity(Context context, Long orgId, String organizationName) {
        Intent intent = new Intent(context, OrganizationDetailActivity.class);
        intent.putExtra("id", orgId);
        intent.putExtra("displayName", organizationName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * The added addressId makes onRequestComplete show the address whose id equals it.
     */
    public static void actionActivity(Context context, Long orgId, String organizationName, Long addressId) {
        Intent intent = new Intent(context, OrganizationDetailActivity.class);
        intent.putExtra("id", orgId);
        intent.putExtra("displayName", organizationName);
        intent.putExtra("addressId", addressId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * No addressId is passed here, so keyword is tried first and buildingId is used only when
     * keyword is empty.
     */
    public static void actionActivity(Context context, Long orgId, String organizationName, String keyword, Long buildingId) {
        Intent intent = new Intent(context, OrganizationDetailActivity.class);
        intent.putExtra("id", orgId);
        intent.putExtra("displayName", organizationName);
        intent.putExtra("keyword", keyword);
        intent.putExtra("buildingId", buildingId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * The empty, error and blocked callbacks of UiProgress do nothing on this page, so no retry
     * starts from those states.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    /**
     * Storing the flag before calling startRefreshBanner means a tick is cancelled while the user
     * moves the banner, and a new one is scheduled 3000 ms later once the banner is released.
     */
    @Override
    public void onScrollStateChanged(boolean isBannerMoved) {
        this.isBannerMoved = isBannerMoved;
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_detail);
        setTitle(mActionBarTitle);
        Intent intent = getIntent();
        // The ids were stored as Serializable Long objects, so they are read back the same way.
        // The organization id is null if it was never supplied.
        Long organizationId = (Long) intent.getSerializableExtra("id");
        if (intent.hasExtra("keyword")) {
            keyword = intent.getStringExtra("keyword");
        }
        if (intent.hasExtra("addressId")) {
            addressId = (Long) intent.getSerializableExtra("addressId");

        }
        if (intent.hasExtra("buildingId")) {
            buildingId = (Long) intent.getSerializableExtra("buildingId");

        }
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (ScrollView) findViewById(R.id.content_container);
        mProgress = new UiProgress(this, this);
        // Attached before loading() is called, so that loadingSuccess and networkblocked from the
        // request callbacks have views to switch.
        mProgress.attach(mFrameRoot, mContentContainer, View.GONE);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvApartment = (TextView) findViewById(R.id.tv_apartment);
        mTelContainer = (LinearLayout) findViewById(R.id.tel_container);
        mWebsiteContainer = (LinearLayout) findViewById(R.id.website_container);
        mTelContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Dials only when the fetched contact is non-empty. onRequestComplete hides this
                // row when there is no contact.
                if (!Utils.isNullString(dto.getContact())) {
                    DeviceUtils.call(OrganizationDetailActivity.this, dto.getContact());
                }
            }
        });
        mWebContainer = (LinearLayout) findViewById(R.id.web_container);

        // Full width with wrap-content height lets the container grow with the rendered
        // description.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mWebView = new WebView(this);
        mWebContainer.addView(mWebView, params);

        WebSettings settings = mWebView.getSettings();
        // Wide viewport with overview mode fits the page to the screen and zoom stays off.
        // JavaScript is needed because the description is sent with a script that resizes its
        // images.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        //需要javascript
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Loading the URL in the same view and returning true keeps link navigation inside this
        // WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mDivider = findViewById(R.id.divider);

        // Shows the loading state, then starts the fetch. The result arrives through
        // mParkMapHandler's onComplete or onError.
        mProgress.loading();
        mParkMapHandler.getOrganizationDetailById(organizationId);

        initBanner();
    }

    /**
     * Starts the banner empty, with a zero indicator count and no adapter, then schedules the
     * first tick. handleMessage ignores that tick until refreshBanner has set mBannerAdapter.
     */
    private void initBanner() {

        mBannerPager = (ChildViewPager) findViewById(R.id.banner_pager);
        mIndicator = (CyclicCirclePageIndicator) findViewById(R.id.indicator);
        mIndicator.setScrollStateChangedListener(this);
        mIndicator.setCount(0);
        mBannerPager.setAdapter(null);
        autoRefreshBanner(true);
    }

    /**
     * With attachments, installs a new adapter, sets the indicator count to the list size starting
     * at page 0, and schedules the next tick. With null or empty input, it cancels pending ticks
     * and clears the adapter and count, so auto-scroll stops.
     */
    private void refreshBanner(List<AttachmentDescriptor> bannerList) {
        if (bannerList != null && bannerList.size() != 0) {
            mBannerAdapter = new BannerAdapter(bannerList);
            if (mBannerPager != null) {
                mBannerPager.setAdapter(mBannerAdapter);
            }
            if (mIndicator != null) {
                mIndicator.setCount(bannerList.size());
                mIndicator.setViewPager(mBannerPager, 0);
            }
            startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
        } else {
            if (mHandler != null) {
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }
            if (null != mBannerPager && null != mIndicator) {
                mIndicator.setCount(0);
                if (null != mBannerPager) {
                    mBannerPager.setAdapter(null);
                }
                mBannerAdapter = null;
            }
        }
    }

    /**
     * The mHandler parameter shadows the field. Any queued tick is removed first, so repeated
     * calls keep at most one pending message. A fresh tick is posted after delayMillis only while
     * the banner is not being moved.
     */
    private void startRefreshBanner(Handler mHandler, int msgCodeAutoScroll, int delayMillis) {
        if (isBannerMoved) {
            mHandler.removeMessages(msgCodeAutoScroll);
        } else {
            //1. 防止reStart时重复,重复时移除之前的
            if (mHandler.hasMessages(msgCodeAutoScroll)) {
                mHandler.removeMessages(msgCodeAutoScroll);
            }
            mHandler.sendEmptyMessageDelayed(msgCodeAutoScroll, delayMillis);
        }
    }

    /**
     * true clears any pending tick and posts a new one after 3000 ms; false only clears.
     */
    private void autoRefreshBanner(boolean autoRefresh) {
        if (mHandler != null) {
            //1. 防止重复,重复时移除之前的
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        if (autoRefresh) {
            if (null != mHandler) {
                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so handleMessage does not move the pager after destruction.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        // The WebView is detached from mWebContainer before destroy(). Any Throwable from
        // destroy() is swallowed so teardown finishes, and the field is nulled afterward.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebContainer.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
            mWebView = null;
        }
    }

    /**
     * Field initializer, so the handler already exists when onCreate calls initBanner and when the
     * indicator callback fires.
     */
    private Handler mHandler = new MainHandler();

    private class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL:
                    if (mBannerPager != null && mBannerAdapter != null) {
                        // Advances one page and wraps around. With 3 banners, currentItem 2 gives
                        // nextItem 3, which is not below 3, so the pager returns to 0 without
                        // animation.
                        int currentItem = mBannerPager.getCurrentItem();
                        int nextItem = currentItem + 1;
                        if (nextItem >= mBannerAdapter.getCount()) {
                            nextItem = 0;
                        }
                        mBannerPager.setCurrentItem(nextItem, false);
                        // Reschedules itself only when there are at least two pages. With one
                        // banner, 0+1 wraps to 0, nothing is posted, and the cycle rests until
                        // startRefreshBanner posts again.
                        if (mHandler != null && mBannerAdapter.getCount() > 1) {
                            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Sends the request through the activity's executeRequest. Errors switch mProgress to the
     * blocked state with the error code, success goes to onRequestComplete, and the other
     * callbacks do nothing.
     */
    private ParkMapHandler mParkMapHandler = new ParkMapHandler(this) {
        @Override
        public void call(Request request) {
            OrganizationDetailActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            mProgress.networkblocked(errorCode);
            return false;
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    break;
                case DONE:
                    break;
                case QUEUE:
                    break;
                case CANCELLED:
                    break;
                case FAILED:
                    break;
                case CONTINUE:
                    break;
            }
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

    /**
     * loadingSuccess runs even when the brief is null. The cast relies on
     * getOrganizationDetailById being the only request this activity sends.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        mProgress.loadingSuccess();
        GetOrganizationBriefByIdRestResponse detailResponse = (GetOrganizationBriefByIdRestResponse) response;
        dto = detailResponse.getResponse();
        if (dto != null) {

            // Banner图
            if (CollectionUtils.isNotEmpty(dto.getAttachments())) {
                refreshBanner(dto.getAttachments());
            } else {
                // Hides the whole banner section. The tick scheduled in initBanner then finds no
                // adapter and ends.
                findViewById(R.id.banner).setVisibility(View.GONE);
            }
            if (!Utils.isNullString(dto.getAddress())) {
                mTvAddress.setText(dto.getAddress());
            }

            // An empty contact hides the phone row and list_divider. An empty website hides the
            // same divider, so the divider stays only when both are present.
            if (!Utils.isNullString(dto.getContact())) {
                mTelContainer.setVisibility(View.VISIBLE);
            } else {
                mTelContainer.setVisibility(View.GONE);
                findViewById(R.id.list_divider).setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getWebsite())) {
                mWebsiteContainer.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        UrlHandler.open(OrganizationDetailActivity.this, dto.getWebsite());
                    }
                });
            } else {
                mWebsiteContainer.setVisibility(View.GONE);
                findViewById(R.id.list_divider).setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getDescription())) {
                // The description sits between a fixed head with a device-width, non-scalable
                // viewport and a closing part whose script gives every img 100% width and auto
                // height. This keeps images within the screen width.
                String style = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" /></head><body>";
                String head = "</body><script>(function(){var allImage = document.getElementsByTagName('img');var length = allImage.length;for(var i=0;i<length;i++){var img = allImage[i];img.style.width = '100%';img.style.height = 'auto';}})()</script></html>";
                String data = style + dto.getDescription() + head;

                // A null base URL renders the HTML as a standalone document.
                mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);

            } else {
                mWebView.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            }

            // Uses the first criterion present: equal addressId, address text containing keyword,
            // or equal buildingId. The loops don't stop at a match, so when several addresses
            // match, the last one's text is shown. With no match, mTvApartment is left unchanged.
            if (CollectionUtils.isNotEmpty(dto.getAddresses())) {
                List<AddressDTO> addresses = dto.getAddresses();
                if (addressId != null) {
                    for (AddressDTO address : addresses) {
                        if (address.getId().equals(addressId)) {
                            mTvApartment.setText(address.getAddress());
                        }
                    }
                } else if (!Utils.isNullString(keyword)) {
                    for (AddressDTO address : addresses) {
                        if (!Utils.isNullString(address.getAddress()) && address.getAddress().contains(keyword)) {
                            mTvApartment.setText(address.getAddress());
                        }
                    }
                } else if (buildingId != null) {
                    for (AddressDTO address : addresses) {
                        if (address.getBuildingId().equals(buildingId)) {
                            mTvApartment.setText(address.getAddress());
                        }
                    }
                }
            }
        }
    }
}
