/*
 * Feeds SpanVariableGridView cells from a list of LaunchPadApp entries using the same item layout
 * as the default navigator, but never in an editing state: the delete icon is hidden when each
 * holder is built, and bindView never shows it. Text colour, item background and label truncation
 * are adapter-wide settings applied on every bind; changing the colours triggers a redraw. getView
 * assigns the column span from the app's item width and reuses the holder kept in the view's tag,
 * whose bindView draws the icon, label and badge. Taps go to the OnNavigatorItemListener when one
 * is set.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.sdk.widget.BadgeDotView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.messaging.ModuleBadge;

import java.util.List;

public class ExpandableNavigatorViewAdapter extends BaseAdapter implements SpanVariableGridView.CalculateChildrenPosition{
    private List<LaunchPadApp> mLaunchPadApps;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnNavigatorItemListener mOnNavigatorItemListener;

    /**
     * These defaults are resolved from the application context when the adapter is created, not
     * from the context passed to the constructor.
     */
    private int mItemBackgroundColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.bg_white);
    private int mTextColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_black_light);
    /**
     * When null, bindView leaves the label's ellipsize as it already is.
     */
    private TextUtils.TruncateAt mTextTruncateAt;

    public ExpandableNavigatorViewAdapter(Context context, LayoutInflater layoutInflater) {
        this.mContext = context;
        this.mInflater = layoutInflater;
    }

    public void setData(List<LaunchPadApp> data) {
        this.mLaunchPadApps = data;
        notifyDataSetChanged();
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        notifyDataSetChanged();
    }

    public void setItemBackgroundColor(int itemBackgroundColor) {
        this.mItemBackgroundColor = itemBackgroundColor;
        notifyDataSetChanged();
    }

    /**
     * Unlike the colour setters, this does not call notifyDataSetChanged, so the value reaches a
     * cell only the next time that cell is bound.
     */
    public void setTextTruncateAt(TextUtils.TruncateAt textTruncateAt) {
        this.mTextTruncateAt = textTruncateAt;
    }

    @Override
    public int getCount() {
        // With a null list the grid shows nothing.
        return mLaunchPadApps == null ? 0 : mLaunchPadApps.size();
    }

    @Override
    public LaunchPadApp getItem(int position) {
        // Valid positions are 0..getCount()-1; anything else throws from List.get.
        return mLaunchPadApps == null ? null : mLaunchPadApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = mInflater.inflate(R.layout.navigator_item_default, parent, false);
        }
        LaunchPadApp launchPadApp = getItem(position);
        // The span defaults to 1 when the app, its DTO or its item width is null; an item width of
        // 3 spans three columns.
        SpanVariableGridView.LayoutParams lp = new SpanVariableGridView.LayoutParams(view.getLayoutParams());
        int span = (launchPadApp == null || launchPadApp.getAppDTO() == null || launchPadApp.getAppDTO().getItemWidth() == null) ? 1 : launchPadApp.getAppDTO().getItemWidth();
        lp.span = span;
        view.setLayoutParams(lp);

        ItemViewHolder itemViewHolder;
        // The holder, with its listeners, is created once per inflated view and reused afterwards.
        if (view.getTag() == null) {
            itemViewHolder = new ItemViewHolder(view);
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }

        itemViewHolder.bindView(launchPadApp);
        return view;
    }

    public void setOnNavigatorItemListener(OnNavigatorItemListener onItemListener) {
        this.mOnNavigatorItemListener = onItemListener;
    }

    private final class ItemViewHolder {
        public View itemView;
        public NetworkImageView itemIcon;
        public TextView itemDescription;
        public RelativeLayout layoutContainer;
        public ImageView ivDelete;
        private BadgeDotView dotView;
        public LaunchPadApp launchPadApp;

        /**
         * Tells the container from the delete icon by view id and reports the app stored in the
         * holder when the tap happens.
         */
        public MildClickListener onClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (v.getId() == R.id.layout_container) {
                    if (mOnNavigatorItemListener == null)
                        return;
                    mOnNavigatorItemListener.onItemClicked(itemView, launchPadApp);
                } else if (v.getId() == R.id.img_deletable) {
                    if (mOnNavigatorItemListener == null)
                        return;
                    mOnNavigatorItemListener.onItemDelete(itemView, launchPadApp);
                }
            }
        };

        public ItemViewHolder(View view) {
            itemView = view;
            itemDescription = (TextView) view.findViewById(R.id.tv_desc);
            itemIcon = (NetworkImageView) view.findViewById(R.id.img);
            // Makes the icon's background transparent so the item background colour set in
            // bindView shows behind the image.
            itemIcon.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            layoutContainer = (RelativeLayout) view.findViewById(R.id.layout_container);
            ivDelete = (ImageView) view.findViewById(R.id.img_deletable);
            // Hidden once here; bindView never changes this visibility.
            ivDelete.setVisibility(View.GONE);

            // The dot lives in the icon's tag, so a holder built on the same icon view reuses the
            // existing dot rather than attaching another.
            dotView = (BadgeDotView) itemIcon.getTag();
            if (dotView == null) {
                dotView = new BadgeDotView(itemIcon.getContext());
                dotView.setOffset(5, 7, 5, 0);
                dotView.setTargetView(itemIcon);
                itemIcon.setTag(dotView);
            }

            if (null != itemDescription) {
                itemDescription.setGravity(Gravity.CENTER);
            }

            layoutContainer.setOnClickListener(onClickListener);
            ivDelete.setOnClickListener(onClickListener);
        }



        public void bindView(LaunchPadApp launchPadApp) {
            // A null entry resets only the icon and label, leaving the stored app, colours and
            // badge as they were.
            if (launchPadApp == null) {
                RequestManager.applyPortrait(itemIcon, R.drawable.uikit_default_icon, "");
                itemDescription.setText("");
                return;
            }

            this.launchPadApp = launchPadApp;
            // An icon resource id of 0 means none was set, so the shared default icon is passed to
            // applyPortrait instead.
            int defaultIcon = launchPadApp.getIconResId() == 0 ? R.drawable.uikit_default_icon : launchPadApp.getIconResId();
            RequestManager.applyPortrait(itemIcon, defaultIcon, launchPadApp.getIconUrl());
            itemView.setBackgroundColor(mItemBackgroundColor);
            itemDescription.setTextColor(mTextColor);

            // Ellipsize is applied only when a value is set; clearing it to null later does not
            // undo it on cells already bound.
            if (mTextTruncateAt != null) {
                itemDescription.setEllipsize(mTextTruncateAt);
            }
            itemDescription.setText(launchPadApp.getName());
            ModuleBadge badge = launchPadApp.getModuleBadge();
            // The count stays 0 when the badge or its count is null.
            int count = 0;
            if (badge != null && badge.getCountNum() != null){
                count = badge.getCountNum();
            }

            if (badge != null) {
                // A null type is treated as type 0.
                int type = badge.getBadgeType() == null ? 0 : badge.getBadgeType();

                dotView.setCount(count);

                // Type 0 uses ELLIPSIS mode with the offset widened past 9: count 15 gives
                // (12,7,12,0) and count 3 gives (7,7,7,0). Other types use DEFAULT mode at
                // (5,7,5,0).
                if (type == 0) {
                    if (count > 9) {
                        dotView.setOffset(12, 7, 12, 0);
                    } else {
                        dotView.setOffset(7, 7, 7, 0);
                    }
                    dotView.setDotMode(BadgeDotView.DotMode.ELLIPSIS);
                } else {
                    dotView.setOffset(5, 7, 5, 0);
                    dotView.setDotMode(BadgeDotView.DotMode.DEFAULT);
                }

            } else {
                // Without a badge the dot is hidden, so a recycled cell does not keep the previous
                // app's count.
                dotView.hide();
            }
        }
    }

    /**
     * No per-child positioning is done for this grid.
     */
    @Override
    public void onCalculatePosition(View child, int position,
                            int rowID, int col) { }
}
