/*
 * Shows a list of banners as a swipeable gallery carousel with a stripe indicator, and can advance
 * pages on a timer. The pager gets 2000 virtual pages when there is more than one banner and
 * starts at page 1000, so both swipe directions wrap by modulo. A Handler message moves forward
 * one page every 3000 ms while auto-scroll is on; it is scheduled on attach, cancelled on detach,
 * and restarted when scrolling goes idle. Each page's loaded image yields a background color
 * stored per real banner, and scrolling blends neighbouring colors into a BannerEvent posted on
 * the EventBus with the pager height. getView must run before bindData, because bindData uses the
 * pager and indicator it creates.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner.view;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.banner.BannerEvent;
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
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.michaelevans.colorart.library.ColorArt;

public class GangWanGalleryBannerView extends BaseBannerView {
    /**
     * User drags use the short DEFAULT_DURATION and timer-driven moves use AUTOSCROLL_DURATION;
     * onPageScrollStateChanged switches between the two through ViewPagerUtils.setDuration.
     */
    private final int DEFAULT_DURATION = 250;
    private final int AUTOSCROLL_DURATION = 450;
    private final int MESSAGE_DELAY_MILLIS = 3000;
    private static final int MSG_CODE_AUTO_SCROLL = 10;
    private ViewPager mViewPager;
    private HorizontalStripeIndicator mIndicator;
    private boolean mIndicatorVisible = true;
    /**
     * Set to true whenever the scroll state is not idle; startRefreshBanner then cancels the
     * pending tick instead of scheduling one.
     */
    private boolean isBannerMoved;
    private boolean mAutoScroll = true;
    private Handler mHandler = new MainHandler();
    private BannerAdapter mAdapter;
    /**
     * Holds one extracted color per real banner, where 0 means not yet computed. bindData sizes
     * it, the image-load listener fills it, and onPageScrolled reads it.
     */
    private int[] mColorBg;
    ArgbEvaluator mArgbEvaluator;
    /**
     * Stays null until onPageSelected first sees a pager taller than 30 px, so onPageScrolled
     * posts nothing before that.
     */
    BannerEvent mBannerEvent;

    public GangWanGalleryBannerView(Activity activity, LayoutInflater inflater, Banners banners, LaunchPadTitleViewController launchPadTitleViewController) {
        super(activity, inflater, banners, launchPadTitleViewController);
    }

    @Override
    public View getView() {
        View view = mInflater.inflate(R.layout.launchpad_layout_banner_gallery_style, null, false);
        mViewPager = view.findViewById(R.id.viewpager);
        mIndicator = view.findViewById(R.id.indicator);
        mViewPager.setPageMargin(mActivity.getResources().getDimensionPixelOffset(com.taltevo.android.R.dimen.margin_large));
        mViewPager.setPageTransformer(false, new DepthPageTransformer());
        // Sets the auto-scroll duration from the start, because the first tick can fire before any
        // scroll-state change.
        ViewPagerUtils.setDuration(mViewPager, AUTOSCROLL_DURATION);
        mArgbEvaluator = new ArgbEvaluator();
        initListener();
        // Ties the timer to the window lifetime: re-attaching resumes the current auto-scroll
        // setting, and detaching drops the queued tick.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                autoRefreshBanner(mAutoScroll);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }
        });
        // Runs after the listeners are registered; its config values can override the default
        // auto-scroll state and dot visibility.
        configViews();
        return view;
    }

    @Override
    public void bindData(List<BannerDTO> banners) {
        mBanners = banners;
        mAdapter = new BannerAdapter(mActivity, mBanners);
        mViewPager.setAdapter(mAdapter);

        // Start in the middle of the virtual page range so the user can scroll in both directions
        int count = mBanners!= null && mBanners.size()>1?2:0;
        // Keeps two pages on each side alive when there is more than one banner, so the
        // neighbouring gallery pages beside the current one are already laid out.
        mViewPager.setOffscreenPageLimit(count);
        // Page 1000 maps to banner 1000 % size. For example, with 3 banners the first page shown
        // is banner 1, not banner 0.
        mViewPager.setCurrentItem(1000, false);

        mIndicator.setCount(mBanners.size());
        // The indicator is shown only when dots are enabled and there are at least two banners.
        mIndicator.setVisibility(mIndicatorVisible && mIndicator.getCount()>1 ? View.VISIBLE : View.GONE);

        mViewPager.setVisibility(CollectionUtils.isEmpty(mBanners) ? View.INVISIBLE : View.VISIBLE);
        // Starts with all colors at zero, so every banner's color is extracted again after new
        // data is bound.
        mColorBg = new int[mBanners.size()];
    }

    /**
     * Turns auto-scroll on first, then lets the config switch it off (autoScroll != 1) and set dot
     * visibility (showDots == 1). Visible dots replace the title controller's footer, which is
     * hidden.
     */
    private void configViews() {
        autoRefreshBanner(true);
        if (mConfig != null) {
            if (mConfig.getAutoScroll() != null)
                autoRefreshBanner(mConfig.getAutoScroll().intValue() == 1);
            if (mConfig.getShowDots() != null)
                mIndicatorVisible = mConfig.getShowDots().byteValue() == 1;
            if (mIndicatorVisible && mLaunchPadTitleViewController.getFooterView() != null)
                mLaunchPadTitleViewController.getFooterView().setVisibility(View.GONE);
        }

    }

    /**
     * Removes any pending tick before scheduling a new one, so at most one auto-scroll message is
     * queued at a time.
     */
    private void autoRefreshBanner(boolean autoRefresh) {
        mAutoScroll = autoRefresh;
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        if (autoRefresh && mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
        }
    }

    /**
     * Called on every scroll-state change. While the pager moves, the tick is cancelled. Once it
     * is idle, the tick is rescheduled a full delay later, so the countdown restarts after each
     * swipe.
     */
    private void startRefreshBanner(Handler handler, int delayMessage, int delayTime) {
        if (isBannerMoved) {
            handler.removeMessages(delayMessage);
        } else {
            if (handler.hasMessages(delayMessage)) {
                handler.removeMessages(delayMessage);
            }
            handler.sendEmptyMessageDelayed(delayMessage, delayTime);
        }
    }

    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private boolean mDragByUser = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (CollectionUtils.isNotEmpty(mBanners)) {
                    // Maps the virtual page to a real banner. With 3 banners, page 1001 gives 2,
                    // so the blend runs from mColorBg[2] to mColorBg[0], and an offset of 0.5
                    // yields their midpoint.
                    position = position % mBanners.size();
                    int color = (int) mArgbEvaluator.evaluate(positionOffset, mColorBg[position % mColorBg.length], mColorBg[(position + 1) % mColorBg.length]);
                    if (mBannerEvent != null) {
                        mBannerEvent.setThemeColor(color);
                        mBannerEvent.setHeight(mViewPager.getHeight());
                        EventBus.getDefault().post(mBannerEvent);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (CollectionUtils.isNotEmpty(mBanners) ) {
                    position = position % mBanners.size();
                    mIndicator.setCurrentIndex(position);
                    // Creates the event only once. The height check skips selections that happen
                    // before layout has given the pager a real size.
                    if (mBannerEvent == null && mViewPager.getHeight() > 30) {
                        mBannerEvent = new BannerEvent();
                        if (mColorBg.length > position) {
                            mBannerEvent.setThemeColor(mColorBg[position]);
                        }
                        mBannerEvent.setHeight(mViewPager.getHeight());
                        try {
                            EventBus.getDefault().post(mBannerEvent);
                        } catch (EventBusException e) {
                            // Clearing the event lets a later selection try to create and post it
                            // again.
                            mBannerEvent = null;
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is idle, 1 is dragging and 2 is settling. mDragByUser stays true through
                // the settle that follows a drag, so a fling finishes at the short duration, while
                // settles started by the timer use the longer one.
                isBannerMoved = state != 0;
                if (state == 0) {
                    mDragByUser = false;
                } else if (state == 1) {
                    mDragByUser = true;
                }
                if (mDragByUser) {
                    ViewPagerUtils.setDuration(mViewPager, DEFAULT_DURATION);
                } else {
                    ViewPagerUtils.setDuration(mViewPager, AUTOSCROLL_DURATION);
                }
                if (mAutoScroll) {
                    startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
                }
            }
        });
    }

    /**
     * Advances one virtual page and wraps to 0 at the adapter count. It reschedules itself only
     * when there is more than one banner, so a single banner gets one tick per scheduling call.
     */
    private class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CODE_AUTO_SCROLL && mViewPager != null && mAdapter != null) {
                int currentItem = mViewPager.getCurrentItem() + 1;
                final int totalCount = mAdapter.getCount();
                if (currentItem >= totalCount) {
                    currentItem = 0;
                }
                mViewPager.setCurrentItem(currentItem, true);
                if (mHandler != null && mBanners.size() > 1) {
                    mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
                }
            }
        }

    }

    private class BannerAdapter extends PagerAdapter {

        private Context mContext;
        private View mCurrentView;
        private List<BannerDTO> mBannerDTOList;

        public BannerAdapter(Context context, List<BannerDTO> entityList) {
            this.mContext = context;
            this.mBannerDTOList = entityList;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Reports 1 page for exactly one banner, which disables wrapping. Otherwise it reports
            // 2000 virtual pages that getItem folds back onto the list.
            return mBannerDTOList == null ? 0 : mBannerDTOList.size() == 1 ? 1 : 2000;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and reload every page after notifyDataSetChanged
            return POSITION_NONE;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Folds a virtual position onto the real list by modulo, and returns null when the list is
         * empty.
         */
        private BannerDTO getItem(int position) {
            BannerDTO entity = null;
            if (CollectionUtils.isEmpty(mBannerDTOList)) {
            } else {
                entity = mBannerDTOList.get(position % mBannerDTOList.size());
            }
            return entity;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(mContext, R.layout.banner_gallery_page_view, null);
            NetworkImageView imageView = view.findViewById(R.id.imageView);
            imageView.setImageMaxHeight(0);
            imageView.setImageMaxWidth(0);
            final BannerDTO bannerDTO = getItem(position);
            // An empty path is passed when the banner or its poster path is missing.
            RequestManager.applyPortrait(imageView, bannerDTO != null && bannerDTO.getPosterPath() != null ? bannerDTO.getPosterPath() : "");
            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mContext != null) {
                        BannerUtils.gotoBannerDetail(mContext, bannerDTO);
                    }

                }
            });
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            // The real banner index, shared by every virtual page that shows this banner, selects
            // the color slot that the listener below fills.
            final int pos = position % mBanners.size();
            view.setTag(pos);
            imageView.setOnImageLoadListener(new NetworkImageView.OnImageLoadListener() {
                @Override
                public void onImageLoadSucces(Bitmap bm) {
                    // Colors are extracted only once per banner, so later loads of the same banner
                    // on other virtual pages skip the work.
                    if (mColorBg[pos] == 0) {
                        ColorArt colorArt = new ColorArt(bm);
                        int backgroundColor = colorArt.getBackgroundColor();
                        float[] hsv = new float[3];
                        Color.colorToHSV(backgroundColor, hsv);
                        int red = Color.red(backgroundColor);
                        int green = Color.green(backgroundColor);
                        int blue = Color.blue(backgroundColor);
                        // Each channel is clamped to 25..225, which keeps the theme color away
                        // from pure black or white. For example, rgb(250,10,128) becomes
                        // rgb(225,25,128).
                        red = setRGBShift(red);
                        green = setRGBShift(green);
                        blue = setRGBShift(blue);
                        int color = Color.rgb(red, green, blue);
                        mColorBg[pos] = color;
                    }
                }
            });
            return view;
        }
    }

    private int setRGBShift(int shift) {
        if (shift > 225) {
            shift = 225;
        } else if (shift < 25) {
            shift = 25;
        }
        return shift;
    }


    /**
     * Scales pages vertically and fades them by their distance from the centre. At 0 the page has
     * scale 1 and alpha 1, at ±0.5 it has scale 0.92 and alpha 0.775, and at distance 1 or more it
     * has scale 0.84 and alpha 0.55.
     */
    private class DepthPageTransformer implements ViewPager.PageTransformer {

        private final float MIN_SCALE = 0.84f;
        private final float MIN_ALPHA = 0.55f;

        @Override
        public void transformPage(View page, float position) {
            if (position < -1) {
                page.setScaleY(MIN_SCALE);
                page.setAlpha(MIN_ALPHA);
            } else if (position <= 0) {
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                float alphaFactor = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));
                page.setScaleY(scaleFactor);
                page.setAlpha(alphaFactor);
            } else if (position <= 1) {
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                float alphaFactor = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));
                page.setScaleY(scaleFactor);
                page.setAlpha(alphaFactor);
            } else {
                page.setScaleY(MIN_SCALE);
                page.setAlpha(MIN_ALPHA);
            }
        }

    }
}
