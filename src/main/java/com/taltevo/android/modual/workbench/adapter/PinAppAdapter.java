/*
 * RecyclerView adapter that draws pinned launchpad apps as cards with an icon, a name and an
 * optional badge. Each ViewHolder binds one LaunchPadApp and colours its card from the
 * adapter-wide appearance style. It then places a badge dot so the dot straddles a corner of the
 * badge layout's original position. A tap forwards to the app's router through
 * ModuleDispatchingController, and a long press shows the app name as a toast.
 */
package com.taltevo.android.modual.workbench.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.sdk.widget.BadgeDotView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.messaging.ModuleBadge;

import java.util.List;

public class PinAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<LaunchPadApp> mApps;

    /**
     * Style 1 gives a light card with elevation; any other value gives a dark, flat card.
     */
    private int mAppearanceStyle = 2;
    /**
     * The badge layout's original left margin, captured the first time any badge is shown. While
     * it is 0 it has not been captured yet, and the value is shared by every holder.
     */
    private int mOriginMarginLeft;

    public PinAppAdapter(Context context, List<LaunchPadApp> apps) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mApps = apps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recycler_item_workbench_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bindView(mApps.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows zero items.
        return mApps == null ? 0 : mApps.size();
    }

    public void setAppearanceStyle(int style) {
        mAppearanceStyle = style;
        // A full rebind is needed because bindView reads the style for every row.
        notifyDataSetChanged();
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        private CardView mCardView;
        private NetworkImageView mIvIcon;
        private TextView mTvName;
        private FrameLayout mLayoutBadge;
        private BadgeDotView dotView;
        private RelativeLayout.LayoutParams mDotViewParams;

        private LaunchPadApp mLaunchPadApp;

        public ViewHolder(View view) {
            super(view);

            mCardView = (CardView) view.findViewById(R.id.cardview);
            mIvIcon = (NetworkImageView) view.findViewById(R.id.iv_icon);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            dotView = (BadgeDotView) view.findViewById(R.id.badge_dot);
            mLayoutBadge = (FrameLayout) view.findViewById(R.id.layout_badge);
            // This params object is kept and mutated on each bind, then set back on the badge
            // layout.
            mDotViewParams = (RelativeLayout.LayoutParams) mLayoutBadge.getLayoutParams();
            view.setOnClickListener(mildClickListener);
            view.setOnLongClickListener(this);
        }

        public void bindView(LaunchPadApp launchPadApp) {
            // The bound app is stored so the click listeners act on whichever app the recycled
            // holder currently shows.
            mLaunchPadApp = launchPadApp;

            mTvName.setText(launchPadApp.getName());
            RequestManager.applyPortrait(mIvIcon, R.drawable.uikit_default_icon, launchPadApp.getIconUrl());

            if (mAppearanceStyle == 1) {
                mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
                mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                mCardView.setCardElevation(DensityUtils.dp2px(mContext, 2.0F));
            } else {
                mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.sdk_color_148));
                mCardView.setCardElevation(0);
            }

            ModuleBadge moduleBadge = mLaunchPadApp.getModuleBadge();
            // A null badge or null count is treated as 0, which hides the dot.
            int badgeCount = moduleBadge == null || moduleBadge.getCountNum() == null ? 0 : moduleBadge.getCountNum();
            if (moduleBadge != null && badgeCount > 0) {
                // A null badge type counts as 0 and shows the ELLIPSIS mode; any other type uses
                // DEFAULT.
                int badgeType = moduleBadge.getBadgeType() == null ? 0 : moduleBadge.getBadgeType();
                dotView.setCount(badgeCount);
                if (badgeType == 0) {
                    dotView.setDotMode(BadgeDotView.DotMode.ELLIPSIS);
                } else {
                    dotView.setDotMode(BadgeDotView.DotMode.DEFAULT);
                }

                // The dot is measured without constraints so its size is known before layout,
                // because the offset below depends on it.
                dotView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // The margin must be captured before it is first overwritten, or later reads would
                // return the shifted value. Example: an original margin of 40 with a dot measuring
                // 20 by 16 gives a left margin of 30 and a top margin of -8.
                if (mOriginMarginLeft == 0) {
                    mOriginMarginLeft = ((RelativeLayout.LayoutParams)mLayoutBadge.getLayoutParams()).leftMargin;
                }
                // 处理小红点可能的溢出
                mDotViewParams.setMargins(mOriginMarginLeft-dotView.getMeasuredWidth()/2, -dotView.getMeasuredHeight()/2, 0, 0);
                // The start margin is set to the same value so layouts that resolve start margins
                // use the same offset.
                mDotViewParams.setMarginStart(mDotViewParams.leftMargin);
                mLayoutBadge.setLayoutParams(mDotViewParams);

            } else {
                // With no count, the dot is hidden and the badge layout keeps its last margins.
                dotView.hide();
            }
        }

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Before the first bind there is no app, so a tap does nothing.
                if (mLaunchPadApp != null) {
                    ModuleDispatchingController.forward(mContext, mLaunchPadApp.getAccessControlType(), mLaunchPadApp.getRouter());
                }
            }
        };

        @Override
        public boolean onLongClick(View v) {
            if (mLaunchPadApp != null) {
                ToastManager.show(mContext, mLaunchPadApp.getName());
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }
}
