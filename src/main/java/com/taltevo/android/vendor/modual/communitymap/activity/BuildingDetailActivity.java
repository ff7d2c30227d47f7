/*
 * Shows the detail screen of one community map point. It requests the detail by the id from the
 * launching intent and keeps a loading state over the scroll content until the response arrives.
 * ParkMapHandler hands the result to onRequestComplete, which builds the image banner, loads the
 * HTML description into a WebView with a collapsible 50dp preview, and sets up the organization
 * and shop tabs. The banner advances every 3000 ms through MainHandler messages; a drag pauses it
 * and onDestroy clears it. Empty and network-blocked states go through the UiProgress callbacks,
 * which resend the same request.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.viewpagerindicator.ChildViewPager;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.adapter.BannerAdapter;
import com.taltevo.android.vendor.modual.communitymap.adapter.TabAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.BuildingAttachmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDetailDTO;
import com.taltevo.rest.community_map.CommunityMapGeoType;
import com.taltevo.rest.community_map.GetCommunityMapBuildingDetailByIdRestResponse;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.google.android.material.tabs.TabLayout;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 楼栋/园区点详情
 */
public class BuildingDetailActivity extends BaseFragmentActivity implements UiProgress.Callback, CyclicCirclePageIndicator.OnPageScrollStateChanged  {

    /**
     * The "what" code of the one message kind that advances the banner; every post, removal and
     * check uses it, so the removals in startRefreshBanner and autoRefreshBanner can cancel a
     * pending advance.
     */
    private static final int MSG_CODE_AUTO_SCROLL = 10;

    /**
     * Point id read from the "id" extra; null when the extra is absent, and passed as-is to every
     * detail request.
     */
    private Long mId;
    private FrameLayout mFrameRoot;
    private ScrollView mContentContainer;
    private UiProgress mProgress;

    /**
     * Last response body; null until a request succeeds.
     */
    private CommunityMapBuildingDetailDTO dto;
    private WebView mWebView;
    private View mDivider;

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it
     * binds to that thread's looper, and banner advances run there.
     */
    private Handler mHandler = new MainHandler();
    private BannerAdapter mBannerAdapter;
    private ChildViewPager mBannerPager;
    private CyclicCirclePageIndicator mIndicator;

    private TabLayout mTabs;
    private ViewPager mPager;
    private ImageView mExpandDrawable;
    private LinearLayout mWebContainer;
    //为true时停止自动轮播
    private boolean isBannerMoved = false;
    /**
     * True while the description WebView shows its full content height, false while it shows the
     * 50dp preview; only the expand icon's listener changes it.
     */
    private boolean isExpand = false;

    /**
     * Starts the screen for one point; with CLEAR_TOP plus SINGLE_TOP, an existing instance in the
     * task is brought forward with the activities above it removed, instead of a second copy being
     * stacked.
     */
    public static void actionActivity(Context context, Long id, String displayName) {
        Intent intent = new Intent(context, BuildingDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("displayName", displayName);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_building_detail);
        setTitle(mActionBarTitle);
        // getSerializableExtra is used because the id was stored as a boxed Long.
        mId = (Long) getIntent().getSerializableExtra("id");
        mFrameRoot = (FrameLayout)findViewById(R.id.frame_root);
        mContentContainer = (ScrollView)findViewById(R.id.content_container);

        // The progress view covers the scroll content and shows loading until onRequestComplete or
        // onError replaces that state.
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFrameRoot, mContentContainer, 8);
        mProgress.loading();

        // The request goes out before the banner, WebView and tabs are built, and
        // onRequestComplete uses all of them, so its delivery must come after onCreate returns.
        mParkMapHandler.getCommunityMapBuildingDetailById(SceneHelper.getToken(), mId, CommunityMapGeoType.GAO_DE.getCode());

        initBanner();
        mWebContainer = (LinearLayout)findViewById(R.id.web_container);
        // Collapsed preview height is 50dp converted to pixels, with 10dp margins on each side.
        int height = DensityUtils.dp2px(this, 50);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        lp.leftMargin = lp.rightMargin = DensityUtils.dp2px(this, 10);

        mWebView = new WebView(this);
        mWebContainer.addView(mWebView, lp);
        mWebView.setVerticalScrollBarEnabled(false);
        WebSettings settings = mWebView.getSettings();
        // Wide viewport with overview mode lays the page out to the view width; zoom stays off,
        // and JavaScript is on so the image-resizing script in the wrapped description can run.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mDivider = findViewById(R.id.divider);

        mExpandDrawable = (ImageView) findViewById(R.id.expand_drawable);
        mExpandDrawable.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // From collapsed, WRAP_CONTENT lets the WebView grow to its page height inside the
                // outer ScrollView; from expanded, it returns to the fixed 50dp and the arrow icon
                // flips back.
                if (!isExpand) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mWebView.setLayoutParams(params);
                    mExpandDrawable.setImageResource(R.drawable.ic_expand_up);
                    isExpand = true;
                } else {
                    int height = DensityUtils.dp2px(BuildingDetailActivity.this, 50);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    mWebView.setLayoutParams(params);
                    mExpandDrawable.setImageResource(R.drawable.ic_expand_down);
                    isExpand = false;
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Turns on the crash reporter's JavaScript monitor for this view on every progress
                // update, before the default handling.
                CrashReport.setJavascriptMonitor(view, true);
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_MOVE stops the WebView from scrolling its own content, so drags
                // move the outer page; taps and other actions still reach it.
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
        // This client replaces the plain one set above; it loads every followed link in this same
        // WebView and returns true, so no other app is asked to open it.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Resets the banner to empty and posts one delayed advance; with no adapter yet, the handler
     * does nothing and does not repost, so the real cycle starts in refreshBanner.
     */
    private void initBanner() {

        // banner
        mBannerPager = (ChildViewPager) findViewById(R.id.banner_pager);
        mIndicator = (CyclicCirclePageIndicator) findViewById(R.id.indicator);
        mIndicator.setScrollStateChangedListener(this);
        mIndicator.setCount(0);
        mBannerPager.setAdapter(null);
        autoRefreshBanner(true);

        //tab viewpage
        mTabs = (TabLayout)findViewById(R.id.tabs);
        mPager = (ViewPager)findViewById(R.id.pager);
    }

    /**
     * A null or empty list stops the cycle and detaches the adapter. Otherwise a new BannerAdapter
     * is bound, the indicator is reset to page 0 with one dot per item, and the 3000 ms timer
     * restarts.
     */
    private void refreshBanner(List<AttachmentDescriptor> attachmentDescriptors) {
        if (attachmentDescriptors == null || attachmentDescriptors.size() == 0) {
            if (mHandler != null) {
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }
            if (mBannerPager != null && mIndicator != null) {
                mIndicator.setCount(0);
                if (mBannerPager != null) {
                    mBannerPager.setAdapter(null);
                }
                mBannerAdapter = null;
            }
        } else {
            mBannerAdapter = new BannerAdapter(attachmentDescriptors);
            if (mBannerPager != null) {
                mBannerPager.setAdapter(mBannerAdapter);
            }
            if (mIndicator != null) {
                mIndicator.setCount(attachmentDescriptors.size());
                mIndicator.setViewPager(mBannerPager, 0);
            }

            //start scroll
            startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
        }
    }

    /**
     * The indicator reports true while the user drags the banner. The flag is stored before
     * startRefreshBanner reads it, so a drag cancels the pending advance and a release schedules a
     * fresh 3000 ms wait.
     */
    @Override
    public void onScrollStateChanged(boolean isMovied) {
        isBannerMoved = isMovied;
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    private class MainHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL:
                    if (mBannerPager != null && mBannerAdapter != null) {
                        // Wraps past the last page: with 3 items on page 2, the index becomes 3,
                        // which is >= 3, so it goes to 0; the jump is unanimated.
                        int index = mBannerPager.getCurrentItem() + 1;
                        if (index >= mBannerAdapter.getCount()) {
                            index = 0;
                        }
                        mBannerPager.setCurrentItem(index, false);

                        // Reposting keeps the cycle alive; with a single item, no further advance
                        // is queued.
                        if (mHandler != null && mBannerAdapter.getCount()>1) {
                            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Removing before sending leaves at most one advance from this path, so repeated calls
     * postpone the next move instead of stacking several.
     */
    private void startRefreshBanner(Handler handler, int msg, int autoScrollTimeInMills) {
        if (isBannerMoved) {
            handler.removeMessages(msg);
        } else {
            if (handler.hasMessages(msg)) {
                handler.removeMessages(msg);
            }
            handler.sendEmptyMessageDelayed(msg, autoScrollTimeInMills);
        }
    }

    /**
     * Always cancels the pending advance first; true reschedules it after 3000 ms, and false
     * leaves the banner still.
     */
    private void autoRefreshBanner(boolean autoRefresh) {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        if (autoRefresh) {
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
            }
        }
    }

    /**
     * Runs when the detail request succeeds. loadingSuccess comes first, so the content is shown
     * even when the body is null, and in that case nothing else on the page is filled.
     */
    private void onRequestComplete(RestRequestBase restRequest, RestResponseBase response){
        mProgress.loadingSuccess();

        dto = ((GetCommunityMapBuildingDetailByIdRestResponse)response).getResponse();
        if (dto != null) {
            List<BuildingAttachmentDTO> attachments = dto.getAttachments();
            // Counts the sections hidden for missing data: one for no attachments and one for no
            // description. A point with neither reaches 2, and the divider above the tabs is
            // hidden as well.
            int count = 0;
            if (CollectionUtils.isNotEmpty(attachments)) {
                // Each attachment's content type, URI and URL are copied into the descriptor type
                // the banner adapter takes.
                List<AttachmentDescriptor> descriptors = new ArrayList<>();
                for (BuildingAttachmentDTO attachment: attachments) {
                    AttachmentDescriptor descriptor = new AttachmentDescriptor();
                    descriptor.setContentType(attachment.getContentType());
                    descriptor.setContentUri(attachment.getContentUri());
                    descriptor.setContentUrl(attachment.getContentUrl());
                    descriptors.add(descriptor);
                }
                refreshBanner(descriptors);
            } else {
                findViewById(R.id.banner).setVisibility(View.GONE);
                count++;
            }
            if (!Utils.isNullString(dto.getDescription())) {
                String content = dto.getDescription();
                // Wraps the description fragment in a full page with a device-width, non-scalable
                // viewport and a script that sets every img to 100% width and automatic height, so
                // images fit the WebView width.
                content = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" /></head><body>"+ content +"<script>(function(){var allImage = document.getElementsByTagName('img');var length = allImage.length;for(var i=0;i<length;i++){var img = allImage[i];img.style.width = '100%';img.style.height = 'auto';}})()</script></body></html>";
                // Null base and history URLs; the page is passed as UTF-8 HTML.
                mWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            } else {
                findViewById(R.id.container).setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                count++;
            }

            if (count >= 2) {
                findViewById(R.id.tab_top_divider).setVisibility(View.GONE);
            }

            // With no organizations and no shops, the tab area is hidden. performClick runs the
            // expand listener, so from the collapsed state the description shows at full height
            // before the toggle icon is hidden.
            if (CollectionUtils.isEmpty(dto.getOrganizations()) && CollectionUtils.isEmpty(dto.getShops())) {
                mTabs.setVisibility(View.GONE);
                mPager.setVisibility(View.GONE);

                mExpandDrawable.performClick();
                mExpandDrawable.setVisibility(View.GONE);
            } else {
                // When exactly one of the two lists has items, the selected-tab indicator is made
                // zero height and transparent.
                if (CollectionUtils.isEmpty(dto.getOrganizations()) && CollectionUtils.isNotEmpty(dto.getShops())) {
                    mTabs.setSelectedTabIndicatorHeight(0);
                    mTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, android.R.color.transparent));
                }
                if (CollectionUtils.isNotEmpty(dto.getOrganizations()) && CollectionUtils.isEmpty(dto.getShops())) {
                    mTabs.setSelectedTabIndicatorHeight(0);
                    mTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, android.R.color.transparent));
                }
                // The adapter receives the whole dto, and setupWithViewPager takes the tab titles
                // from that adapter.
                mPager.setAdapter(new TabAdapter(getSupportFragmentManager(), dto));
                mTabs.setupWithViewPager(mPager);
            }
        }
    }

    /**
     * Request callbacks for this screen: call hands the request to executeRequest, onComplete
     * passes the response to onRequestComplete, and onError switches the progress view to its
     * network-blocked state with the error code.
     */
    private ParkMapHandler mParkMapHandler = new ParkMapHandler(this) {

        @Override
        public void call(Request request) {
            executeRequest(request);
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
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener callback, Intent intent, int requestForResult) {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pending banner advances are removed so the handler never touches the pager after
        // destruction. The WebView is emptied and detached from its container before destroy, any
        // throwable from destroy is swallowed, and the field is then nulled.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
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

    @Override
    public void todoAfterEmpty() {
        // The empty retry and the network-blocked retry both resend the same request with the
        // stored id and a fresh token.
        mParkMapHandler.getCommunityMapBuildingDetailById(SceneHelper.getToken(), mId, CommunityMapGeoType.GAO_DE.getCode());
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        mParkMapHandler.getCommunityMapBuildingDetailById(SceneHelper.getToken(), mId, CommunityMapGeoType.GAO_DE.getCode());
    }
}
