/*
 * Shows the introduction page of a space: it requests a yellow-page topic for the current
 * community and the given type, then fills in the description, the address, a contact row and a
 * banner pager built from the topic's attachments. UiProgress covers the content while loading and
 * shows the empty, error or blocked-network state, and its retry callbacks run initData again.
 * MainHandler moves the banner forward every 3 s through delayed MSG_CODE_AUTO_SCROLL messages,
 * and the indicator's scroll callback pauses it while the user drags. The address opens a map at
 * the fetched coordinates, the contact row dials the fetched number, and the menu action opens the
 * settle application with the fetched id.
 */
package com.taltevo.android.vendor.modual.hackerspace;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.viewpagerindicator.ChildViewPager;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communityenterprise.ShowLocationActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.settle.SettleApplyActivity;
import com.taltevo.android.vendor.modual.hackerspace.rest.GetYellowPageTopicRequest;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySourceType;
import com.taltevo.rest.yellowPage.GetYellowPageTopicCommand;
import com.taltevo.rest.yellowPage.GetYellowPageTopicRestResponse;
import com.taltevo.rest.yellowPage.YellowPageAattchmentDTO;
import com.taltevo.rest.yellowPage.YellowPageDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 创客空间入驻介绍
 * */
public class HackerSettledInfoFragment  extends BaseFragment implements RestCallback, CyclicCirclePageIndicator.OnPageScrollStateChanged, UiProgress.Callback {

    private LinearLayout callLinear;
    private FrameLayout containerRoot;
    private RelativeLayout containerContent;
    private ChildViewPager mPager;
    private CyclicCirclePageIndicator mIndicator;
    private TextView showBuildingInfo;
    private TextView showBuildingAddress;
    /**
     * Every banner timer method posts to or cancels this handler, and they all use the one message
     * code, so a removeMessages call in any of them also stops the self-repeating loop in
     * MainHandler.
     */
    private Handler mHandler = new MainHandler();
    private BannerAdapter mBannerAdapter;
    private TextView showPhoneNum;
    private String phone;

    private UiProgress mProgress;
    private static final int MSG_CODE_AUTO_SCROLL = 10;
    /**
     * Set from the indicator's scroll callback; while it is true, startRefreshBanner cancels the
     * pending advance instead of scheduling one.
     */
    private boolean isBannerMoved;
    /**
     * Latitude and longitude stay 0 until a response supplies them, and the address click treats 0
     * as not set.
     */
    private double latitude;
    private double longitude;
    private Byte type;

    /**
     * The type goes into the arguments under the key "type", and parseArgument reads it back with
     * the same key, so the two keys must stay equal.
     */
    public static Fragment newInstance(Byte type) {
        Fragment fragment = new HackerSettledInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops any pending advance so that the handler does not move the pager after its view is
        // gone.
        mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hacker_settled, container, false);
        // parseArgument must run before initData, which sends the parsed type in the request, and
        // initView must run before initListener, which attaches listeners to the views it finds.
        parseArgument();
        initView(view);
        initListener();
        initData(type);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        inflater.inflate(R.menu.menu_settle_apply, menu);
    }

    /**
     * Stays 0 until a successful response sets it from the topic id, so an apply started before
     * then passes 0.
     */
    private long spaceId = 0;
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settle_apply) {
            SettleApplyActivity.actionActivity(getActivity(), ApplyEntryApplyType.MAKER_ZONE, ApplyEntrySourceType.MARKET_ZONE, 0L, spaceId);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void parseArgument(){
        Bundle bundle = getArguments();
        // This needs arguments set through newInstance; without them the bundle is null and this
        // line throws.
        type = (Byte)bundle.getSerializable("type");
    }

    private void initView(View view){
        containerRoot = (FrameLayout) view.findViewById(R.id.container_root);
        containerContent = (RelativeLayout) view.findViewById(R.id.container_content);
        mPager = (ChildViewPager) view.findViewById(R.id.pager);
        mIndicator = (CyclicCirclePageIndicator) view.findViewById(R.id.indicator);
        showBuildingInfo = (TextView) view.findViewById(R.id.showBuildingInfo);
        showBuildingAddress = (TextView) view.findViewById(R.id.showBuildingAddress);
        callLinear = (LinearLayout) view.findViewById(R.id.call_linear);
        showPhoneNum = (TextView) view.findViewById(R.id.showPhoneNum);
        mProgress = new UiProgress(getContext(), this);
        // The progress view covers the content inside the root until a REST callback changes its
        // state.
        mProgress.attach(containerRoot, containerContent, 8);
        mProgress.loading();

    }

    private void initListener(){
        //添加滚动监听，当滚动的页面静止之后才重新计时
        mIndicator.setScrollStateChangedListener(this);
        showBuildingAddress.setOnClickListener(mMildClickListener);
        callLinear.setOnClickListener(mMildClickListener);
    }

    private void initData(Byte type) {
        // Clears the pager and indicator before each request, so a reload started by a retry
        // callback begins with no banners.
        mIndicator.setCount(0);
        mPager.setAdapter(null);
        // Cancels any pending advance and posts a new one in 3 s; MainHandler does nothing with it
        // unless a banner adapter exists.
        autoRefreshBanner(true);
        getYellowPageTopic(type);
    }

    private void getYellowPageTopic(Byte type){
        GetYellowPageTopicCommand cmd = new GetYellowPageTopicCommand();
        cmd.setType(type);
        // The owner of the topic is the current community.
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        GetYellowPageTopicRequest request = new GetYellowPageTopicRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void refreshBanner(List<YellowPageAattchmentDTO> banners) {
        // For a null or empty list it cancels scrolling and drops the adapter, and a null
        // mBannerAdapter makes MainHandler skip later ticks.
        if(banners == null || banners.size() == 0 ){
            if(mHandler != null){
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }

            if(mPager == null || mIndicator == null){
                return ;
            }
            mIndicator.setCount(0);
            if(mPager != null) {
                mPager.setAdapter(null);
            }
            mBannerAdapter = null;

            return ;
        }

        mBannerAdapter = new BannerAdapter(banners);
        if(mPager != null) {
            mPager.setAdapter(mBannerAdapter);
        }

        if(mIndicator != null) {
            mIndicator.setCount(banners.size());
            // Binds the indicator to the pager, starting on the first page.
            mIndicator.setViewPager(mPager, 0);
        }

        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    private void startRefreshBanner(Handler handler, int what, int milliSecond) {
        // While the user drags, the pending advance is removed; otherwise any pending advance is
        // replaced by one new delayed message, so the 3 s count restarts from the moment scrolling
        // stops, e.g. a release at time t gives the next advance at t+3000 ms.
        if(isBannerMoved) {
            handler.removeMessages(what);
        } else {
            if (handler.hasMessages(what)) {
                handler.removeMessages(what);
            }
            handler.sendEmptyMessageDelayed(what, milliSecond);
        }
    }

    private void autoRefreshBanner(boolean refresh) {
        if(mHandler != null){
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }

        if(refresh) {

            if(mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
            }
        }
    }

    @Override
    public void onScrollStateChanged(boolean isScroll) {
        isBannerMoved = isScroll;
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    private class BannerAdapter extends PagerAdapter {
        private List<YellowPageAattchmentDTO> bannerList;

        public BannerAdapter(List<YellowPageAattchmentDTO> bannerList) {
            this.bannerList = bannerList;
        }

        @Override
        public int getCount() {
            return bannerList == null ? 0 : bannerList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The inflated page view is itself the key object returned by instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View item = View.inflate(container.getContext(), R.layout.banner_page_view, null);

            NetworkImageView bannerView = (NetworkImageView) item.findViewById(R.id.banner_page);
            bannerView.setImageMaxHeight(0);
            bannerView.setImageMaxWidth(0);
            // ViewPager asks only for positions below getCount, so getBanner finds an entry here.
            String url = getBanner(position).getContentUrl();
            if (!Utils.isNullString(url)) {
                RequestManager.applyPortrait(bannerView, url);
            }
            // The tag keeps the image URL, which may be null or empty when no image was loaded.
            item.setTag(url);
            container.addView(item);
            return item;
        }

        private YellowPageAattchmentDTO getBanner(int index) {

            if (bannerList != null && index < bannerList.size()) {
                return bannerList.get(index);
            }
            return null;
        }
    }

    private class MainHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL:
                    if(mPager == null || mBannerAdapter == null){
                        break;
                    }
                    // The position wraps back to the start: with 3 banners, item 2 plus 1 gives 3,
                    // which is not below 3, so the pager goes to 0, and the change happens without
                    // smooth scrolling.
                    int cur = mPager.getCurrentItem() + 1;
                    if (cur >= mBannerAdapter.getCount()) {
                        cur = 0;
                    }
                    mPager.setCurrentItem(cur, false);

                    // The loop posts again only when there is more than one banner, so a single
                    // banner stops after one tick.
                    if(mHandler != null && mBannerAdapter.getCount() > 1) {
                        mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // For a null request or response it returns false and leaves the progress view in its
        // loading state.
        if(request == null || response == null){
            return false ;
        }

        // The cast holds because the topic request is the only request that uses this callback.
        YellowPageDTO yellowPageDTO = ((GetYellowPageTopicRestResponse)response).getResponse();
        if(yellowPageDTO != null){
            showBuildingInfo.setText(yellowPageDTO.getDescription());
            showBuildingAddress.setText(yellowPageDTO.getAddress());
            phone = yellowPageDTO.getContact();
            // The call row is hidden when the topic has no contact, and the click handler checks
            // the same field.
            if(!TextUtils.isEmpty(phone)){
                showPhoneNum.setText(phone);
                callLinear.setVisibility(View.VISIBLE);
            }else {
                callLinear.setVisibility(View.GONE);
            }

            // Banners are replaced only for a non-empty attachment list; otherwise the empty pager
            // left by initData remains.
            if(!CollectionUtils.isEmpty(yellowPageDTO.getAttachments())){
                refreshBanner(yellowPageDTO.getAttachments());
            }

            // A null coordinate keeps the earlier value, which is 0 on the first load.
            if(yellowPageDTO.getLatitude() != null){
                latitude = yellowPageDTO.getLatitude();
            }

            if(yellowPageDTO.getLongitude() != null){
                longitude = yellowPageDTO.getLongitude();
            }
            mProgress.loadingSuccess();
            spaceId = yellowPageDTO.getId();
        } else {
            mProgress.loadingSuccessButEmpty();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        mProgress.networkblocked();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                mProgress.error();
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {
        initData(type);
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        // A retry after a blocked network loads again with the same type.
        initData(type);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            if (v.getId() == R.id.showBuildingAddress){
                // A coordinate of exactly 0 counts as not set, so the map opens only when both
                // coordinates arrived and are non-zero.
                if(0 != latitude && 0 != longitude) {
                    ShowLocationActivity.actionActivity(getContext(), latitude, longitude);
                }
            } else if (v.getId() == R.id.call_linear){
                if(!TextUtils.isEmpty(phone)){
                    DeviceUtils.call(getContext(), phone);
                }
            }
        }
    };
}
