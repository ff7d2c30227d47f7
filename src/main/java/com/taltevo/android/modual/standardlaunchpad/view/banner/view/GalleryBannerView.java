/*
 * Shows banners in a ViewPager laid out as a gallery: neighbouring pages sit a margin apart and
 * are shrunk and faded by DepthPageTransformer. getView builds the pager, sets its scroll duration
 * and page listener and reads the config. bindData then builds a new BannerAdapter over the given
 * list and starts in the middle of 2000 virtual pages, so swiping works in both directions.
 * MainHandler moves the pager forward every 3000 ms while mAutoScroll is set; the page listener
 * cancels that during a swipe, re-arms it when idle and switches the scroll duration for user
 * drags.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner.view;

import android.app.Activity;
import android.content.Context;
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
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.utils.ViewPagerUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class GalleryBannerView extends BaseBannerView {
	/**
	 * Passed to ViewPagerUtils.setDuration: DEFAULT_DURATION while a user drag settles,
	 * AUTOSCROLL_DURATION otherwise.
	 */
	private final int DEFAULT_DURATION = 250;
	private final int AUTOSCROLL_DURATION = 450;
	private final int MESSAGE_DELAY_MILLIS = 3000;
	private final static int MSG_CODE_AUTO_SCROLL = 10;
	private ViewPager mViewPager;
	private BannerAdapter mAdapter;
	private HorizontalStripeIndicator mIndicator;
	private boolean mIndicatorVisible = true;
	private boolean isBannerMoved;
	/**
	 * Whether auto-scroll is enabled. autoRefreshBanner sets it, and it is read on re-attach and
	 * by startRefreshBanner.
	 */
	private boolean mAutoScroll;
	
	private Handler mHandler = new MainHandler();

	public GalleryBannerView(Activity activity, LayoutInflater inflater, Banners config, LaunchPadTitleViewController mLaunchPadTitleViewController) {
		super(activity, inflater, config, mLaunchPadTitleViewController);
	}

	@Override
	public View getView() {
		View view = mInflater.inflate(R.layout.launchpad_layout_banner_gallery_style, null, false);

		mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
		mIndicator = (HorizontalStripeIndicator) view.findViewById(R.id.indicator);

		mViewPager.setPageMargin(mActivity.getResources().getDimensionPixelOffset(R.dimen.margin_large));
		mViewPager.setPageTransformer(false, new DepthPageTransformer());

		// Auto moves are the default, so their duration is set first; the page listener switches
		// it during drags.
		ViewPagerUtils.setDuration(mViewPager,AUTOSCROLL_DURATION);

		initListener();

		view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				// Restarts the timer only if the config left auto-scroll on; detaching just
				// cancels it without clearing the flag.
				autoRefreshBanner(mAutoScroll);
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
			}
		});
		
		// Configuration may start the timer before the view is attached, and it may hide the title
		// footer.
		configViews();
		
		return view;
	}

	/**
	 * 显示信息
	 */
	@Override
	public void bindData(List<BannerDTO> mBanners) {
		// Keeps the caller's list rather than copying it, and builds a new adapter on that list on
		// every call.
		this.mBanners = mBanners;
		mAdapter = new BannerAdapter(mActivity, this.mBanners);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOffscreenPageLimit((this.mBanners != null && this.mBanners.size() > 1) ? 2 : 0);
		// Starts at page 1000 of 2000 so there is room to swipe both ways; with 3 banners that is
		// banner 1 (1000 % 3). With one page, ViewPager clamps this to page 0.
		mViewPager.setCurrentItem(1000, false);
		mIndicator.setCount(this.mBanners.size());
		mIndicator.setVisibility(mIndicatorVisible && mIndicator.getCount() > 1 ? View.VISIBLE : View.GONE);
		// INVISIBLE hides an empty pager but keeps its layout space.
		mViewPager.setVisibility(mBanners == null || mBanners.isEmpty() ? View.INVISIBLE : View.VISIBLE);
	}
	
	private void configViews(){
        // Auto-scroll is on by default; a non-null autoScroll byte overrides it, and only 1 keeps
        // it on.
        autoRefreshBanner(true);
        if (mConfig != null) {
            Byte autoScroll = mConfig.getAutoScroll();
            if (autoScroll != null) {
                autoRefreshBanner(autoScroll == 1);
            }
            Byte showDots = mConfig.getShowDots();
            if (showDots != null) {
                mIndicatorVisible = showDots == (byte) 1;
            }
            // When dots are shown, the title controller's footer view is hidden.
            if (mIndicatorVisible && mLaunchPadTitleViewController.getFooterView() != null) {
                mLaunchPadTitleViewController.getFooterView().setVisibility(View.GONE);
            }
            
        }
	}
	
    private void autoRefreshBanner(boolean refresh){
        // Records the choice, then replaces any pending tick; passing false only cancels.
        mAutoScroll = refresh;
        if(mHandler != null){
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        if(refresh){
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
            }
        }
    }
    
    /**
     * Cancels the tick while moving. When idle and auto-scroll is on, any pending tick is replaced
     * with one a full delay ahead; with auto-scroll off nothing is queued.
     */
    private void startRefreshBanner(Handler handler, int msgCode, int milliseconds){
        if(isBannerMoved){
            handler.removeMessages(msgCode);
        } else if (mAutoScroll) {
            if (handler.hasMessages(msgCode)) {
                handler.removeMessages(msgCode);
            }
            handler.sendEmptyMessageDelayed(msgCode, milliseconds);
        }
    }

	private class BannerAdapter extends PagerAdapter {
		private Context mContext;
		private List<BannerDTO> mBannerDTOList;

		public BannerAdapter(Context context, List<BannerDTO> bannerDTOList) {
			this.mContext = context;
			this.mBannerDTOList = bannerDTOList;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			int count = 0;
			// Null gives 0 pages and a single banner gives 1; any other size gives 2000 virtual
			// pages.
			if (mBannerDTOList == null) {
				count = 0;
			} else if (mBannerDTOList.size() == 1) {
				count = 1;
			} else {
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
			container.removeView((View) object);
		}

		private BannerDTO getItem(int position) {
			if (CollectionUtils.isEmpty(mBannerDTOList)) {
				return null;
			}
			// Wraps the page index by the list size; for example, with 4 banners page 1001 is
			// banner 1.
			return mBannerDTOList.get(position % mBannerDTOList.size());
		}

		@Override
		public int getItemPosition(Object object) {
			// Forces every page to be rebuilt on notifyDataSetChanged.
			return POSITION_NONE;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			final View view = View.inflate(mContext, R.layout.banner_gallery_page_view, null);
			final NetworkImageView imageView = (NetworkImageView)view.findViewById(R.id.imageView);
			imageView.setImageMaxHeight(0);
			imageView.setImageMaxWidth(0);
			final BannerDTO bannerDTO = getItem(position);
			String strPosterPath = "";
			// Falls back to an empty path when the banner or its poster path is missing.
			if(bannerDTO != null && bannerDTO.getPosterPath() != null){
				strPosterPath = bannerDTO.getPosterPath();
			}
			RequestManager.applyPortrait(imageView, strPosterPath);
			view.setOnClickListener(new MildClickListener() {
				@Override
				public void onMildClick(View v) {
				    if (mContext != null) {
                        BannerUtils.gotoBannerDetail(mContext, bannerDTO);
                    }
				}
			});
			if(view.getParent() != null){
				((ViewGroup) view.getParent()).removeView(view);
			}
			container.addView(view);
			return view;
		}

	}

	private class MainHandler extends Handler {  
		@Override  
		public void handleMessage(Message msg) {
			if(msg.what == MSG_CODE_AUTO_SCROLL && mViewPager != null && mAdapter != null){
				// Moves forward one page and wraps to 0 past the last; re-posts only while the
				// shared list holds two or more banners.
				int indexTemp = mViewPager.getCurrentItem() + 1;
				if(indexTemp >= mAdapter.getCount()){
					indexTemp = 0;
				}
				mViewPager.setCurrentItem(indexTemp, true);
				
				if (mHandler != null && mBanners.size() > 1) {
					mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
				}
			}
		}
	};

	private void initListener(){
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			// Remembers that the current swipe began as a user drag: it stays true through
			// settling and clears at idle.
			private boolean mDragByUser = false;
			
			@Override
			public void onPageSelected(int position) {
				if(CollectionUtils.isNotEmpty(mBanners)){
					mIndicator.setCurrentIndex(position % mBanners.size());
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// Every non-idle state marks the pager as moving, which makes startRefreshBanner
				// cancel the tick.
				isBannerMoved = state != ViewPager.SCROLL_STATE_IDLE;

				if (state != ViewPager.SCROLL_STATE_IDLE) {
					if (state == ViewPager.SCROLL_STATE_DRAGGING) {
						mDragByUser = true;
					}
				}else{
					mDragByUser = false;
				}
			    
			    // A drag switches to DEFAULT_DURATION for its settle; idle restores
			    // AUTOSCROLL_DURATION for the next auto move.
			    if (mDragByUser) {
                    ViewPagerUtils.setDuration(mViewPager, DEFAULT_DURATION);
                } else {
                    ViewPagerUtils.setDuration(mViewPager, AUTOSCROLL_DURATION);
                }
			    
			    startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}
		});
	}

	/**
	 * Scales height and alpha linearly with distance from the centre: position 0 is full size and
	 * opaque, and at ±1 or beyond they are MIN_SCALE and MIN_ALPHA. At 0.5, scale is 0.84 + 0.16 ×
	 * 0.5 = 0.92 and alpha is 0.55 + 0.45 × 0.5 = 0.775.
	 */
	private class DepthPageTransformer implements ViewPager.PageTransformer {
		private static final float MIN_SCALE = 0.84f;
		private static final float MIN_ALPHA = 0.55f;

		@Override
		public void transformPage(View view, float position) {
			if (position < -1) { // [-Infinity,-1)
				// This page is way off-screen to the left.
				view.setScaleY(MIN_SCALE);
				view.setAlpha(MIN_ALPHA);

			} else if (position <= 0) { // [-1,0]
				float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
				float alpha = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));
				view.setScaleY(scale);
				view.setAlpha(alpha);
			} else if (position <= 1) { // (0,1]
				float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
				float alpha = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));
				view.setScaleY(scale);
				view.setAlpha(alpha);
			} else { // (1,+Infinity]
				// This page is way off-screen to the right.
				view.setScaleY(MIN_SCALE);
				view.setAlpha(MIN_ALPHA);
			}
		}
	}
}
