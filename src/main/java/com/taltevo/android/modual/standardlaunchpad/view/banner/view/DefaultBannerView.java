/*
 * Shows banners in an aspect-ratio pager with a stripe indicator and moves to the next page every
 * 3000 ms. getView inflates the layout, puts a BannerAdapter over the shared mBanners list and
 * starts the MainHandler timer. bindData then refills that same list in place and resets the page
 * and the indicator. Handler messages move the pager forward and re-post themselves, while the
 * drag and scroll-state callbacks cancel the pending message during a swipe and re-arm it once the
 * pager is idle. For two or more banners the adapter reports 2000 pages and maps each page to a
 * banner by modulo.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.banner.BannerUtils;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.aspectratioview.AspectRatioViewPager;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class DefaultBannerView extends BaseBannerView implements CyclicCirclePageIndicator.OnPageScrollStateChanged, ViewPager.OnPageChangeListener {
    
    // 主页banner，自动滚动消息
    private static final int MSG_CODE_AUTO_SCROLL = 10;
    
    private BannerAdapter mBannerAdapter;
    /**
     * Created with the looper of the thread that builds this view; all auto-scroll timing goes
     * through its MSG_CODE_AUTO_SCROLL messages.
     */
    private Handler mHandler  = new MainHandler();
    private AspectRatioViewPager mPager;
    private HorizontalStripeIndicator mIndicator;
    private View mView;
    /**
     * Set from the config's showDots byte in configViews; bindData hides the indicator when this
     * is false.
     */
    private boolean mIndicatorVisible = true;
    /**
     * True while the pager is being dragged or settling; startRefreshBanner then cancels the
     * pending tick instead of re-posting it.
     */
    private boolean isBannerMoved;

    public DefaultBannerView(Activity activity, LayoutInflater inflater, Banners config, LaunchPadTitleViewController launchPadTitleViewController) {
        super(activity, inflater, config, launchPadTitleViewController);
    }

    @Override
    public View getView() {
        // Each call inflates a fresh view and replaces mPager, mIndicator and mBannerAdapter,
        // which bindData needs, so getView must come first.
        mView = mInflater.inflate(R.layout.launchpad_layout_banner_default_style, null, false);
        
        mPager = (AspectRatioViewPager)mView.findViewById(R.id.pager);
        mIndicator = (HorizontalStripeIndicator) mView.findViewById(R.id.indicator);
        
        mIndicator.setCount(0);
        
        // The adapter holds the same list object that bindData clears and refills, so
        // notifyDataSetChanged is enough to show new data.
        mBannerAdapter = new BannerAdapter(mBanners);
        mPager.setAdapter(mBannerAdapter);
        mPager.setOnPageChangeListener(this);
        
        // Queues the first tick 3000 ms ahead, even before the view is attached.
        autoRefreshBanner(true);
        
        // Needs mPager and mView to exist because it sets padding and ratios; the indicator
        // visibility it decides takes effect at the next bindData.
        configViews();
        
        // Auto-scroll runs only while the view is attached to a window.
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                autoRefreshBanner(true);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                autoRefreshBanner(false);
            }
        });
        
        return mView;
    }

    @Override
    public void bindData(List<BannerDTO> mBanners) {

        // Copies into the existing list rather than replacing it, so the adapter's reference stays
        // valid.
        this.mBanners.clear();
        this.mBanners.addAll(mBanners);
        mBannerAdapter.notifyDataSetChanged();
        // Keeps two neighbours alive when looping; for one banner the limit is 0, which ViewPager
        // raises to its minimum of 1.
        mPager.setOffscreenPageLimit((this.mBanners != null && this.mBanners.size() > 1) ? 2 : 0);
        mPager.setCurrentItem(0, false);
        
        mIndicator.setCount(mBanners.size());
        // Visible only with dots enabled and at least two banners; for example, one banner gives
        // count 1 and the indicator is hidden.
        mIndicator.setVisibility(mIndicatorVisible && mIndicator.getCount() > 1 ? View.VISIBLE : View.GONE);
        
    }

    /**
     * Each config field is applied only when present; a null field leaves the layout's own
     * setting.
     */
    private void configViews(){
        if (mConfig != null) {
            if (mConfig.getPaddingFlag() != null) {
                // The padding flag byte is mapped to a TrueOrFalseFlag: TRUE gives extra-large
                // side padding and large top and bottom padding, and any other value clears the
                // padding.
                TrueOrFalseFlag trueOrFalseFlag = TrueOrFalseFlag.fromCode(mConfig.getPaddingFlag().byteValue());
                switch (trueOrFalseFlag) {
                    case TRUE:
                        mView.setPadding(mActivity.getResources().getDimensionPixelOffset(R.dimen.padding_xl),
                                mActivity.getResources().getDimensionPixelOffset(R.dimen.padding_large),
                                mActivity.getResources().getDimensionPixelOffset(R.dimen.padding_xl),
                                mActivity.getResources().getDimensionPixelOffset(R.dimen.padding_large));
                        break;
                    case FALSE:
                    default:
                        mView.setPadding(0, 0, 0, 0);
                        break;
                }
            }

            // Both ratios must be positive to be applied; for example, width 2 and height 1 are
            // passed through, while a height of 0 leaves the pager's existing ratio.
            if (mConfig.getWidthRatio() != null && mConfig.getWidthRatio() > 0 && mConfig.getHeightRatio() != null
                    && mConfig.getHeightRatio() > 0) {
                mPager.setWidthRatio(mConfig.getWidthRatio());
                mPager.setHeightRatio(mConfig.getHeightRatio());
            }

            Byte showDots = mConfig.getShowDots();
            if (showDots != null){
                // Only byte 1 turns the dots on; any other value hides them.
                mIndicatorVisible = showDots == (byte)1;
            }
        }  
        
    }
    
    /**
     * Always cancels the pending tick first, so at most one is queued; with refresh true a new one
     * is queued 3000 ms ahead.
     */
    private void autoRefreshBanner(boolean refresh){
        if(mHandler != null){  
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);  
        }
        if(refresh){
            if (mHandler != null)  
                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
        }
    }
    
    @Override
    public void onScrollStateChanged(boolean dragByUser) {
        // Callback from CyclicCirclePageIndicator: a user drag stops auto-scroll, and anything
        // else restarts the 3000 ms wait.
        isBannerMoved = dragByUser;
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    /**
     * While the banner is moving the tick is cancelled; once it is still, any pending tick is
     * replaced with a fresh full delay, so auto-scroll resumes one period after a swipe ends.
     */
    private void startRefreshBanner(Handler handler, int msgCode, int milliseconds){
        if(isBannerMoved){
            handler.removeMessages(msgCode);
        } else {
            if (handler.hasMessages(msgCode)) {
                handler.removeMessages(msgCode);
            }
            handler.sendEmptyMessageDelayed(msgCode, milliseconds);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Skips when there are no banners and on the last adapter page, where there is no next
        // page to blend toward.
        if(!CollectionUtils.isNotEmpty(mBanners) || position + 1 == mBannerAdapter.getCount()
                || position >= mBannerAdapter.getCount()){
            return;
        }
        // If the indicator still shows this page's banner, the stripe slides forward by the swipe
        // fraction. Otherwise onPageSelected has already moved it to the next banner, so the
        // offset is shifted back by one: 0.3 becomes -0.7.
        if(mIndicator.getCurrentIndex() == position % mBanners.size()){
            mIndicator.setIndicatorOffset(positionOffset);
        }else{
            mIndicator.setIndicatorOffset(positionOffset - 1);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if(!CollectionUtils.isNotEmpty(mBanners)){
            return;
        }

        if(mIndicator != null){
            // Maps the page to a banner; with 3 banners, page 1000 lights dot 1 (1000 % 3).
            mIndicator.setCurrentIndex(position % mBanners.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any non-idle state cancels the tick. The handler's own animated move also passes through
        // settling and idle, so the tick it re-posted is replaced at idle with a fresh 3000 ms
        // delay.
        if(state == ViewPager.SCROLL_STATE_IDLE){
            isBannerMoved = false;
        }else{
            isBannerMoved = true;
        }
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    
    private class BannerAdapter extends PagerAdapter {
        private List<BannerDTO>mBannerDTOList;
        public BannerAdapter(List<BannerDTO> bannerDTOList) {
            this.mBannerDTOList = bannerDTOList;
        }

        @Override
        public int getCount() {
            // No banners gives 0 pages and one banner gives 1, which does not loop; more banners
            // give 2000 pages that cycle through the list.
            int count = 0;
            if(mBannerDTOList == null || mBannerDTOList.isEmpty()){
                count = 0;
            }else if(mBannerDTOList.size() == 1){
                count = 1;
            }else{
                count = 2000;
            }
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every live page, so
            // refilled data shows up.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View view = View.inflate(container.getContext(), R.layout.banner_page_view, null);
            final NetworkImageView networkImageView = (NetworkImageView)view.findViewById(R.id.banner_page);
            networkImageView.setImageMaxHeight(0);
            networkImageView.setImageMaxWidth(0);
            final BannerDTO banner = getBanner(position);
            // Uses an empty path when there is no banner or its poster path is null; default_bg is
            // passed along with it.
            String path = (banner != null ? banner.getPosterPath() : "") ==null ? "": (banner != null ? banner.getPosterPath() : "");
            RequestManager.applyPortrait(networkImageView, R.drawable.default_bg,path);
            
            view.setOnClickListener(new MildClickListener() {
                
                @Override
                public void onMildClick(View v) {
                    // Opens the detail only when a banner exists and the activity is not
                    // finishing.
                    if (banner != null && mActivity != null && !mActivity.isFinishing()) {
                        BannerUtils.gotoBannerDetail(mActivity, banner);
                    }
                }
            });
            container.addView(view);
            return view;
        }
        
        /**
         * Wraps the page index, so with 3 banners page 5 gives index 2; returns null when the list
         * is empty.
         */
        private BannerDTO getBanner(int position) {
            if(CollectionUtils.isEmpty(mBannerDTOList)) {
                return null;
            }

            return mBannerDTOList.get(position % mBannerDTOList.size());
        }
    }

    private class MainHandler extends Handler{  
        @Override  
        public void handleMessage(Message msg) {  
            // Moves forward one page, and past the last of the 2000 pages jumps back to page 0.
            if(msg.what == MSG_CODE_AUTO_SCROLL && mPager != null && mBannerAdapter != null){
                int indexTemp = mPager.getCurrentItem() + 1;
                if(indexTemp >= mBannerAdapter.getCount()){
                    indexTemp = 0;
                }
                mPager.setCurrentItem(indexTemp, true);
                
                // Re-posts only for two or more pages, so with a single banner the loop stops
                // after one tick.
                if (mHandler != null && mBannerAdapter.getCount() > 1) {
                    mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                }
            }
        }
    };

}
