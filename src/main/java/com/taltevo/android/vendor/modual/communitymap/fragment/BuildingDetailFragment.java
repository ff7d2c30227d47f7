/*
 * Shows one building's details from a JSON string passed in the fragment arguments. The screen has
 * an image banner that advances every three seconds, an HTML description in a WebView that starts
 * at 50dp and expands on tap, and a tab pager over organizations and shops whose height follows
 * the visible page. onCreate parses the DTO, onCreateView builds the views and starts the banner
 * timer, and onActivityCreated fills the views and hides each section whose data is empty. One
 * Handler message code drives the banner; the indicator callback, refreshBanner and onDestroyView
 * restart or cancel it.
 */
package com.taltevo.android.vendor.modual.communitymap.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.WrapFragmentHeightViewPager;
import com.taltevo.android.sdk.widget.viewpagerindicator.ChildViewPager;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.adapter.BannerAdapter;
import com.taltevo.android.vendor.modual.communitymap.adapter.TabAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.BuildingAttachmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDetailDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.google.android.material.tabs.TabLayout;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class BuildingDetailFragment extends BaseFragment implements CyclicCirclePageIndicator.OnPageScrollStateChanged {

    /**
     * Message code for one banner step; each delivered message moves the banner one page and may
     * post the next one.
     */
    private static final int MSG_CODE_AUTO_SCROLL = 10;
    /**
     * Milliseconds between automatic banner steps.
     */
    private static final int REFRESH_DELAY = 3000;


    private LinearLayout mContainer;
    private ChildViewPager mBannerPager;

    /**
     * Both values go into the arguments bundle, but only "json" is read back in this class.
     */
    public static BuildingDetailFragment newInstance(String dto, String name) {
        BuildingDetailFragment fragment = new BuildingDetailFragment();
        Bundle args = new Bundle();
        args.putString("json", dto);
        args.putString("displayName", name);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the fragment to have been built by newInstance; the DTO is parsed once here,
        // before any view exists, so onActivityCreated can read mDTO.
        Bundle args = getArguments();
        String json = args.getString("json");
        mDTO = GsonHelper.fromJson(json, CommunityMapBuildingDetailDTO.class);
    }


    private CommunityMapBuildingDetailDTO mDTO;
    /**
     * True while the WebView uses wrap-content height; false while it is held at the 50dp
     * collapsed height.
     */
    private boolean isExpand;
    private RelativeLayout mBanner;
    private LinearLayout mWebContainer;
    private WebView mWebView;
    private ImageView mExpandDrawable;
    private CyclicCirclePageIndicator mIndicator;

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that
     * constructs the fragment.
     */
    private Handler mHandler = new MainHandler();

    private BannerAdapter mBannerAdapter;

    /**
     * Set by the indicator's scroll-state callback; while it is true, startRefreshBanner cancels
     * the timer instead of scheduling it.
     */
    private boolean isBannerMoved;
    private View mDivider;

    private class MainHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Steps one page and wraps at the end: with 3 banners, position 2 gives 3, which is
            // not below the count of 3, so it becomes 0. The jump is not animated.
            if (msg.what == MSG_CODE_AUTO_SCROLL) {
                // A null adapter means no banner data has been set, so the loop ends without
                // reposting; this also covers the first tick posted by initBanner.
                if (mBannerPager != null && mBannerAdapter != null) {
                    int current = mBannerPager.getCurrentItem() + 1;
                    if (current >= mBannerAdapter.getCount()) {
                        current = 0;
                    }
                    mBannerPager.setCurrentItem(current, false);
                    // The loop continues only with more than one page, so a single banner stops
                    // after one tick.
                    if (null != mHandler && mBannerAdapter.getCount() > 1) {
                        mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, REFRESH_DELAY);
                    }
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_building_detail, container, false);


        mBanner = (RelativeLayout) view.findViewById(R.id.banner);
        initBanner(view);

        mContainer = (LinearLayout) view.findViewById(R.id.container);
        mWebContainer = (LinearLayout) view.findViewById(R.id.web_container);
        // Collapsed height of the description WebView; the expand toggle restores this same 50dp
        // value.
        int height = DensityUtils.dp2px(getContext(), 50);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        mWebView = new WebView(getContext());
        mWebContainer.addView(mWebView, layoutParams);

        // 隐藏垂直滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        WebSettings websetting = mWebView.getSettings();
        // 设置自适应屏幕
        websetting.setUseWideViewPort(true);
        websetting.setLoadWithOverviewMode(true);
        // 设置加载图片
        websetting.setLoadsImagesAutomatically(true);
        //关闭缩放
        websetting.setSupportZoom(false);//设置是否支持变焦
        websetting.setBuiltInZoomControls(false); //设置是否支持缩放
        //开启javascript脚本
        websetting.setJavaScriptEnabled(true);
        //开启localStorage
        websetting.setDomStorageEnabled(true);

        mDivider = view.findViewById(R.id.divider);
        mExpandDrawable = (ImageView) view.findViewById(R.id.expand_drawable);
        mExpandDrawable.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so expanding lets the WebView grow
                // to its full content height.
                if (!isExpand) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    mWebView.setLayoutParams(layoutParams);
                    mExpandDrawable.setImageResource(R.drawable.ic_expand_up);
                    isExpand = true;
                } else {
                    int height = DensityUtils.dp2px(getContext(), 50);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, height);
                    mWebView.setLayoutParams(lp);
                    mExpandDrawable.setImageResource(R.drawable.ic_expand_down);
                    isExpand = false;
                }
            }
        });


        // Turns on the Bugly JavaScript monitor each time load progress changes.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 开启JS执行情况监控
                CrashReport.setJavascriptMonitor(view, true);
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            // Every link opens in this same WebView and is reported as handled; false, which
            // leaves the link to default handling, is returned only when no view is given.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                /** 当有新连接时，使用当前的 WebView */
                if (view != null) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });

        return view;
    }


    /**
     * Keeps the tab pager's height in step with the swipe by blending the measured heights of the
     * current page and the next page.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // When the position is the pager's last child index, there is no next page to blend
            // toward, so the height is left unchanged.
            if (position == mPager.getChildCount() - 1) {
                return;
            }
            View view = mAdapter.getItem(position).getView();
            if (view == null) {
                return;
            }
            // measure(0, 0) passes UNSPECIFIED specs, giving each page's natural height.
            view.measure(0, 0);

            View nextView = mAdapter.getItem(position + 1).getView();
            if (nextView == null) {
                return;
            }
            nextView.measure(0, 0);

            // Linear blend: a current page of 200px, a next page of 400px and an offset of 0.25
            // give 200 + 200 × 0.25 = 250px.
            int height = (int) (view.getMeasuredHeight() + (nextView.getMeasuredHeight() - view.getMeasuredHeight()) * positionOffset);

            ViewGroup.LayoutParams layoutParams = mPager.getLayoutParams();
            layoutParams.height = height;
            mPager.setLayoutParams(layoutParams);
        }

        @Override
        public void onPageSelected(int position) {
            // Forces a fresh layout so the wrapping pager measures itself for the newly selected
            // page.
            mPager.requestLayout();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

            // Stop-wrap is set only while the user is dragging; idle and settling states clear it.
            if (state != ViewPager.SCROLL_STATE_DRAGGING) {
                mPager.setStopWrap(false);
            } else {
                mPager.setStopWrap(true);
            }

        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops any pending banner step so that no tick runs after this fragment's views are torn
        // down.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        super.onDestroyView();
    }


    private TabLayout mTabs;
    private WrapFragmentHeightViewPager mPager;
    private TabAdapter mAdapter;

    /**
     * Runs after onCreateView, so every view field is already assigned here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != mDTO) {

            // Counts the hidden sections (banner and description); when both are hidden, the
            // divider above the tabs is hidden too.
            int empty = 0;
            List<BuildingAttachmentDTO> attachments = mDTO.getAttachments();
            if (CollectionUtils.isNotEmpty(attachments)) {
                List<AttachmentDescriptor> banners = new ArrayList<>();
                // Copies each attachment's content type, URI and URL into an AttachmentDescriptor,
                // the type that BannerAdapter takes.
                for (BuildingAttachmentDTO attachment: attachments) {
                    AttachmentDescriptor banner = new AttachmentDescriptor();
                    banner.setContentType(attachment.getContentType());
                    banner.setContentUri(attachment.getContentUri());
                    banner.setContentUrl(attachment.getContentUrl());
                    banners.add(banner);
                }
                refreshBanner(banners);
            } else {
                mBanner.setVisibility(View.GONE);
                empty++;
            }

            if (!Utils.isNullString(mDTO.getDescription())){
                // Wraps the description in a full HTML page with a device-width viewport that
                // turns off user scaling. A script after the body content sets every img to 100%
                // width and automatic height, so images fit the WebView width.
                StringBuilder sb = new StringBuilder();
                sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                sb.append("<!DOCTYPE html>");
                sb.append("<html>");
                sb.append("<head>");
                sb.append("<meta charset=\"utf-8\">");
                sb.append("<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />");
                sb.append("</head>");
                sb.append("<body>");
                sb.append(mDTO.getDescription());
                sb.append("<script>");
                sb.append("(function(){");
                //图片自适应（宽度设置为100%，高度自动缩放）
                sb.append("var allImage = document.getElementsByTagName('img');");
                sb.append("var length = allImage.length;");
                sb.append("for(var i=0;i<length;i++){");
                sb.append("var img = allImage[i];");
                sb.append("img.style.width = '100%';");
                sb.append("img.style.height = 'auto';");
                sb.append("}})()");
                sb.append("</script>");
                sb.append("</body>");
                sb.append("</html>");

                if (null != mWebView){
                    // The null base URL means relative links in the description have no base to
                    // resolve against.
                    mWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);
                }
            } else {
                mContainer.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                empty++;
            }

            if (empty >= 2) {
                View dividerView = findViewById(R.id.tab_top_divider);
                dividerView.setVisibility(View.GONE);
            }

            // With neither organizations nor shops, the tabs are hidden. A simulated tap on the
            // toggle, which is still collapsed at this point, expands the description, and then
            // the toggle itself is hidden.
            if (CollectionUtils.isEmpty(mDTO.getOrganizations()) && CollectionUtils.isEmpty(mDTO.getShops())) {
                mTabs.setVisibility(View.GONE);
                mPager.setVisibility(View.GONE);

                mExpandDrawable.performClick();
                mExpandDrawable.setVisibility(View.GONE);
            } else {
                // When only one of the two lists has entries, the selected-tab indicator is
                // removed by giving it zero height and a transparent color; the same is done for
                // the reverse case below.
                if (CollectionUtils.isEmpty(mDTO.getOrganizations()) && CollectionUtils.isNotEmpty(mDTO.getShops())) {
                    mTabs.setSelectedTabIndicatorHeight(0);
                    if (null != getActivity()) {
                        mTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
                    }
                }

                if (null != mTabs) {
                    if (CollectionUtils.isNotEmpty(mDTO.getOrganizations()) && CollectionUtils.isEmpty(mDTO.getShops())) {
                        mTabs.setSelectedTabIndicatorHeight(0);
                        if (null != getActivity()) {
                            mTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
                        }
                    }
                }
                // Uses the child fragment manager so that the tab pages are nested in this
                // fragment; the tabs are linked after the adapter is set.
                mAdapter = new TabAdapter(getChildFragmentManager(), mDTO);
                mPager.setAdapter(mAdapter);

                mTabs.setupWithViewPager(mPager);
            }
        }
    }


    @Override
    public void onScrollStateChanged(boolean scrolled) {
        this.isBannerMoved = scrolled;
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, REFRESH_DELAY);
    }

    private void initBanner(View view) {
        mBannerPager = (ChildViewPager) view.findViewById(R.id.banner_pager);
        mIndicator = (CyclicCirclePageIndicator) view.findViewById(R.id.indicator);
        // The indicator starts with no pages and the pager with no adapter until refreshBanner
        // provides data.
        mIndicator.setScrollStateChangedListener(this);
        mIndicator.setCount(0);
        mBannerPager.setAdapter(null);

        // Starts the timer right away; tabs and pager are also looked up here, and the height
        // listener is attached.
        autoRefreshBanner(true);
        mTabs = (TabLayout) view.findViewById(R.id.tabs);
        mPager = (WrapFragmentHeightViewPager) view.findViewById(R.id.pager);
        mPager.addOnPageChangeListener(mOnPageChangeListener);
    }


    private void refreshBanner(List<AttachmentDescriptor> dtos) {

        // With an empty or null list, the timer is stopped and the indicator and adapter are
        // cleared, so that the next tick finds no adapter.
        if (dtos == null || dtos.size() == 0) {
            if (null != mHandler) {
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }
            if (null != mBannerPager && null != mIndicator) {
                mIndicator.setCount(0);
                if (null != mBannerPager) {
                    mBannerPager.setAdapter(null);
                }
                mBannerAdapter = null;
            }
            return;
        }
        mBannerAdapter = new BannerAdapter(dtos);
        if (null != mBannerPager) {
            mBannerPager.setAdapter(mBannerAdapter);
        }
        if (null != mIndicator) {
            // Sets the indicator to one dot per attachment, binds it starting at page 0, and then
            // restarts the timer.
            mIndicator.setCount(dtos.size());//初始化banner
            mIndicator.setViewPager(mBannerPager, 0);
        }
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, REFRESH_DELAY);


    }

    /**
     * Keeps at most one step message queued: two calls within three seconds give a single tick
     * three seconds after the second call.
     */
    private void startRefreshBanner(Handler handler, int what, int delay) {
        if (isBannerMoved) {
            handler.removeMessages(what);
        } else {
            if (handler.hasMessages(what)) {
                handler.removeMessages(what);
            }
            handler.sendEmptyMessageDelayed(what, delay);
        }
    }

    /**
     * Always clears a pending step and posts a new one only when isAuto is set; the shown code
     * calls it only with true.
     */
    private void autoRefreshBanner(boolean isAuto) {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        if (isAuto) {
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, REFRESH_DELAY);
            }
        }
    }


}
