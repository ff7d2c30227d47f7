/*
 * Shows a flash-sale card as a swipeable pager of at most five activities fetched from the server,
 * with a stripe indicator and a countdown on each page. getView inflates the layout and sends the
 * request, and refresh sends it again. onRestComplete builds a BannerAdapter over the returned
 * list and tells the host listener the card is shown. A null response, an empty body or any
 * request error tells the host the card is hidden instead. The page callbacks keep the indicator's
 * index and offset in step with the pager, and MainHandler can advance pages on a three-second
 * loop that wraps to the first page.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest.ListBizActivitiesRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.aspectratioview.AspectRatioViewPager;
import com.taltevo.android.sdk.widget.countdownview.CountdownView;
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.ActivityExtensionDTO;
import com.taltevo.rest.launchpadbase.ListBizActivitiesCommand;
import com.taltevo.rest.launchpadbase.ListBizActivitiesResponse;
import com.taltevo.rest.launchpadbase.ListBizActivitiesRestResponse;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class FlashSaleCantentView extends BaseContentView implements RestCallback, ViewPager.OnPageChangeListener {
    /**
     * Only messages with this code are acted on by MainHandler; any other code is ignored.
     */
    private static final int MSG_CODE_AUTO_SCROLL = 10;
    private View mView;

    private BannerAdapter mBannerAdapter;
    /**
     * Latest list from the server; the adapter, onPageScrolled and onPageSelected all read it, and
     * the page callbacks take positions modulo its size.
     */
    private List<ActivityExtensionDTO> mDTOs;

    private Handler mHandler = new MainHandler();
    /**
     * Optional layout settings read by configViews; while it is null, padding, aspect ratio and
     * dot visibility keep their layout or field defaults.
     */
    protected Banners mConfig;

    private AspectRatioViewPager mPager;
    private HorizontalStripeIndicator mIndicator;
    /**
     * Whether the config allows dots; even when true, the indicator is shown only when there is
     * more than one page.
     */
    private boolean mIndicatorVisible = true;

    public FlashSaleCantentView(Context context, Bundle extras, LayoutInflater inflater) {
        super(context, extras, inflater);
    }

    @Override
    public View getView() {
        // Each call inflates a new layout and replaces mView, mPager and mIndicator, so later
        // responses update only the newest views.
        mView = mInflater.inflate(R.layout.launchpad_cardextension_flashsale, null);
        mPager = (AspectRatioViewPager) mView.findViewById(R.id.pager);
        mIndicator = (HorizontalStripeIndicator) mView.findViewById(R.id.indicator);
        // No stripes are drawn until a response supplies the real count.
        mIndicator.setCount(0);
        listBizActivities();
        return mView;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void refresh() {
        listBizActivities();
    }

    @Override
    public void updateAppearanceStyle(int style) {

    }

    private void listBizActivities() {
        ListBizActivitiesCommand cmd = new ListBizActivitiesCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        // At most five activities are requested, which also caps the number of pages.
        cmd.setPageSize(5);
        ListBizActivitiesRequest request = new ListBizActivitiesRequest(mContext, cmd);
        // Results come back to this object through onRestComplete or onRestError.
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponse) {
        // Responses of any other type are ignored and leave the card unchanged.
        if (restResponse instanceof ListBizActivitiesRestResponse) {
            ListBizActivitiesResponse response = ((ListBizActivitiesRestResponse) restResponse).getResponse();
            if (response != null) {
                mDTOs = response.getBody();
                if (mDTOs != null && mDTOs.size() > 0) {
                    mOnContentViewListener.onViewShowed();
                    // A new adapter is built for every non-empty response, so the pages are
                    // rebuilt from the latest list.
                    mBannerAdapter = new BannerAdapter(mDTOs);
                    mPager.setAdapter(mBannerAdapter);
                    mIndicator.setCount(mDTOs.size());
                    // Uses mIndicatorVisible as it stands at this point. For example, one item
                    // gives GONE, and three items with dots allowed give VISIBLE.
                    mIndicator.setVisibility(mIndicatorVisible && mIndicator.getCount() > 1 ? View.VISIBLE : View.GONE);
                    configViews();
                    // The page listener is attached only after an adapter exists, because
                    // onPageScrolled reads mBannerAdapter.
                    mPager.addOnPageChangeListener(this);
                } else {
                    mOnContentViewListener.onViewHided();
                }
            } else {
                mOnContentViewListener.onViewHided();
            }
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        // Any request error hides the card, whatever was shown before.
        mOnContentViewListener.onViewHided();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

    }

    /**
     * Auto-scroll loop: each MSG_CODE_AUTO_SCROLL message moves one page forward with animation
     * and posts itself again after 3000 ms while there is more than one page.
     */
    private class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CODE_AUTO_SCROLL) {
                if (mPager != null && mBannerAdapter != null) {
                    int next = mPager.getCurrentItem() + 1;

                    // Wraps to the first page. With three pages, index 2 gives next = 3, which is
                    // at least the count, so next becomes 0.
                    if (next >= mBannerAdapter.getCount()) {
                        next = 0;
                    }
                    mPager.setCurrentItem(next, true);

                    // With a single page the loop stops, because posting again would only reselect
                    // page 0.
                    if (mHandler != null && mBannerAdapter.getCount() > 1) {
                        mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                    }
                }
            }
        }
    }

    /**
     * Applies mConfig to the card. Each of the three settings (padding, aspect ratio, dots) is
     * applied only when its value is present, so a partial config changes only those parts.
     */
    private void configViews() {
        if (mConfig != null) {
            if (mConfig.getPaddingFlag() != null) {
                // TRUE gives xl horizontal and large vertical padding; FALSE or any other code
                // removes all padding.
                TrueOrFalseFlag paddingFlag = TrueOrFalseFlag.fromCode(mConfig.getPaddingFlag().byteValue());
                switch (paddingFlag) {
                    case TRUE:
                        mView.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.padding_xl),
                                mContext.getResources().getDimensionPixelOffset(R.dimen.padding_large),
                                mContext.getResources().getDimensionPixelOffset(R.dimen.padding_xl),
                                mContext.getResources().getDimensionPixelOffset(R.dimen.padding_large));
                        break;
                    case FALSE:
                    default:
                        mView.setPadding(0, 0, 0, 0);
                        break;
                }
            }

            // Both ratios must be present and above zero; if either is missing or zero, the pager
            // keeps its current ratio.
            if (mConfig.getWidthRatio() != null && mConfig.getWidthRatio() > 0
                    && mConfig.getHeightRatio() != null && mConfig.getHeightRatio() > 0) {
                mPager.setWidthRatio(mConfig.getWidthRatio());
                mPager.setHeightRatio(mConfig.getHeightRatio());
            }

            if (mConfig.getShowDots() != null) {
                // Only the value 1 allows dots; 0 or any other number hides them.
                mIndicatorVisible = mConfig.getShowDots() == 1;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Skips the last page (position + 1 equals the count), so the stripe is never pushed past
        // the final slot. When the indicator still shows this position, the offset runs from 0
        // toward the next stripe. Otherwise the indicator has already moved to the next index, so
        // positionOffset - 1 (0.3 becomes -0.7) places the stripe relative to that index.
        if (position + 1 != mBannerAdapter.getCount() && position < mBannerAdapter.getCount()) {
            if (mIndicator.getCurrentIndex() == position % mDTOs.size()) {
                mIndicator.setIndicatorOffset(positionOffset);
            } else {
                mIndicator.setIndicatorOffset(positionOffset - 1);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (CollectionUtils.isNotEmpty(mDTOs)) {
            if (mIndicator != null) {
                // The index is the position modulo the list size; with five items, position 7 maps
                // to 2. Because the adapter count equals the list size, positions are normally in
                // range already.
                mIndicator.setCurrentIndex(position % mDTOs.size());
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds one page per activity with no view reuse. Returning POSITION_NONE from
     * getItemPosition makes ViewPager destroy and recreate every page whenever the data set
     * changes.
     */
    private class BannerAdapter extends PagerAdapter {
        /**
         * These view fields hold only the most recently built page; each instantiateItem call
         * overwrites them.
         */
        private TextView tvSubject;

        private TextView tvTimeStatus;
        private TextView tvTitle;
        private TextView tvLimitCount;
        private TextView tvPrice;
        private TextView tvComparePrice;
        private TextView tvBtn;
        private RoundedNetworkImageView ivImg;
        private CountdownView countdownView;
        /**
         * Keeps at most two decimals and drops trailing zeros: 9.90 prints as "9.9" and 10.00 as
         * "10".
         */
        private DecimalFormat mDecimalFormat=new DecimalFormat("#.##");
        private List<ActivityExtensionDTO> mExtensionDTOList;

        public BannerAdapter(List<ActivityExtensionDTO> extensionDTOList) {
            mExtensionDTOList = extensionDTOList;
        }

        @Override
        public int getCount() {
            return mExtensionDTOList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key object, because instantiateItem returns the view it
            // adds.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ActivityExtensionDTO dto = mExtensionDTOList.get(position);
            // The page is inflated without a parent and attached by container.addView at the end
            // of this method.
            View view = View.inflate(container.getContext(), R.layout.item_launchpad_cardextension_cardextension, null);
            tvSubject = (TextView) view.findViewById(R.id.tv_cardextension_item_subject);

            tvTimeStatus=(TextView)view.findViewById(R.id.tv_cardextension_item_time_status);
            ivImg = (RoundedNetworkImageView)view.findViewById(R.id.iv_cardextension_img);
            tvTitle = (TextView) view.findViewById(R.id.tv_cardextension_item_title);
            tvLimitCount = (TextView) view.findViewById(R.id.tv_cardextension_item_limitCount);
            tvPrice = (TextView) view.findViewById(R.id.tv_cardextension_item_price);
            tvComparePrice = (TextView) view.findViewById(R.id.tv_cardextension_item_comparePrice);
            tvBtn = (TextView) view.findViewById(R.id.tv_cardextension_item_btn);
            countdownView = (CountdownView) view.findViewById(R.id.tv_countdown);
            tvSubject.setText(dto.getSubject());
            ivImg.setConfig(new NetworkImageView.Config(3));
            RequestManager.applyPortrait(ivImg, R.drawable.uikit_default_icon,dto.getImgUrl());
            tvTitle.setText(dto.getCommoName());
            // A null or zero limit hides the line; any other value is formatted into the string
            // resource and shown.
            if (dto.getLimitCount() != null&&dto.getLimitCount()!=0) {
                tvLimitCount.setText(mContext.getString(R.string.launchpad_flashsale_set,dto.getLimitCount().toString()));
                tvLimitCount.setVisibility(View.VISIBLE);
            } else {
                tvLimitCount.setVisibility(View.GONE);
            }
            // Zero is tested with compareTo, so 0.00 also counts as zero and shows "¥0".
            if(dto.getPrice()!=null&&dto.getPrice().compareTo(new BigDecimal(0))!=0){
                tvPrice.setText("¥"+ mDecimalFormat.format(dto.getPrice()));
            }
            else {
                tvPrice.setText("¥0");
            }
            if(dto.getComparePrice()!=null&&dto.getComparePrice().compareTo(new BigDecimal(0))!=0){
                // Strike-through is set in both branches, so the compare price is always drawn
                // crossed out.
                tvComparePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvComparePrice.setText("¥"+mDecimalFormat.format(dto.getComparePrice()));
            }
            else {
                tvComparePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvComparePrice.setText("¥0");
            }
            tvBtn.setText(dto.getIconContent());
            // A click opens the activity's icon URL through UrlHandler; a null context or a blank
            // URL makes the click do nothing.
            tvBtn.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mContext != null && !Utils.isNullString(dto.getIconUrl())) {
                        UrlHandler.redirect(mContext, dto.getIconUrl());
                    }
                }
            });

            // Status 0 counts down to the start time, and any other non-null status counts down to
            // the end time. A null status leaves the countdown unstarted and the status text
            // unset.
            if (dto.getActivityStatus() != null ) {
                Date date;
                if (dto.getActivityStatus().byteValue() == 0) {
                    tvTimeStatus.setText(R.string.launchpad_flashsale_from_the_start);
                    date= DateUtils.changeString2DateDetail(dto.getStartTime());
                } else {
                    tvTimeStatus.setText(R.string.launchpad_flashsale_from_the_end);
                    date= DateUtils.changeString2DateDetail(dto.getEndTime());
                }
                long current=System.currentTimeMillis();
                // Remaining time is derived from the parsed target date and the current clock at
                // the moment the page is built.
                long countDown=DateUtils.getCountDown(date.getTime(),current);
                countdownView.mhourType=1;
                countdownView.start(countDown);
            }
            container.addView(view);
            return view;
        }

        /**
         * Returns the item at position modulo the list size (size 5, position 6 gives index 1), or
         * null for a null or empty list.
         */
        private ActivityExtensionDTO getBanner(int position) {
            ActivityExtensionDTO banner = null;
            if (CollectionUtils.isEmpty(mExtensionDTOList)) {
            } else {
                banner = mExtensionDTOList.get(position % mExtensionDTOList.size());
            }
            return banner;
        }
    }
}
