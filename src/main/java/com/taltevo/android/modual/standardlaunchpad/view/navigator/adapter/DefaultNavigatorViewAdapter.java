/*
 * Supplies grid cells for a SpanVariableGridView from a list of LaunchPadApp entries, each cell
 * inflated from one layout and reused through an ItemViewHolder kept in the view's tag. setData
 * scans the list for an entry whose module id is -10000 and turns editing on if it finds one.
 * setEditable and setInEditMode set the two flags that together decide whether a cell shows its
 * delete icon. getView sets each cell's column span from the app's item width, then bindView fills
 * in the icon, label and badge, and taps go to the OnNavigatorItemListener when one is set.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter;

import android.content.Context;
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
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.sdk.widget.BadgeDotView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.messaging.ModuleBadge;

import java.util.List;

public class DefaultNavigatorViewAdapter extends BaseAdapter implements SpanVariableGridView.CalculateChildrenPosition{

    /**
     * Set either by setData, when the list holds a module id -10000 entry, or by setEditable; a
     * delete icon shows only when both this flag and mInEditMode are true.
     */
    private boolean mEditable = false;
    private boolean mInEditMode = false;

    private List<LaunchPadApp> mLaunchPadApps;
    private Context mContext;
    private LayoutInflater mInflater;

    private OnNavigatorItemListener mOnNavigatorItemListener;

    public DefaultNavigatorViewAdapter(Context context, LayoutInflater layoutInflater) {
        this.mContext = context;
        this.mInflater = layoutInflater;
    }


    /**
     * The flag is reset before the scan, so a new list without a -10000 entry turns editing off
     * even after an earlier setEditable(true); one matching entry or several give the same result.
     */
    public void setData(List<LaunchPadApp> data) {
        mEditable = false;
        if (data != null) {
            for (LaunchPadApp launchPadApp : data) {
                if (launchPadApp != null && launchPadApp.getModuleId() != null && launchPadApp.getModuleId().longValue() == -10000l) {
                    mEditable = true;
                }
            }
        }
        this.mLaunchPadApps = data;
        notifyDataSetChanged();
    }

    /**
     * 使能是否可编辑
     * @param editable
     */
    public void setEditable(boolean editable) {
        this.mEditable = editable;
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return mEditable;
    }

    /**
     * 设置编辑模式
     * @param inEditMode
     */
    public void setInEditMode(boolean inEditMode) {
        this.mInEditMode = inEditMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, the state before setData is first called or after setData(null), yields an
        // empty grid.
        return mLaunchPadApps == null ? 0 : mLaunchPadApps.size();
    }

    @Override
    public LaunchPadApp getItem(int position) {
        // Positions come from the grid within 0..getCount()-1; an index outside that range throws
        // from List.get.
        return mLaunchPadApps == null ? null : mLaunchPadApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = mInflater.inflate(R.layout.navigator_item_default, parent, false);
        }
        LaunchPadApp launchPadApp = getItem(position);

        // Copies the view's current params into grid params so the span can be set. The span falls
        // back to 1 when the app, its DTO or its item width is null; an item width of 2 makes the
        // cell cover two columns.
        SpanVariableGridView.LayoutParams lp = new SpanVariableGridView.LayoutParams(view.getLayoutParams());
        int span = (launchPadApp == null || launchPadApp.getAppDTO() == null || launchPadApp.getAppDTO().getItemWidth() == null) ? 1 : launchPadApp.getAppDTO().getItemWidth();
        lp.span = span;
        view.setLayoutParams(lp);

        ItemViewHolder itemViewHolder;
        // A holder is built only for a newly inflated view; recycled views keep their holder and
        // the click listeners attached to it.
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

    /**
     * Caches the cell's child views and the app last bound, so click callbacks can report the
     * current entry.
     */
    private final class ItemViewHolder {
        public View itemView;
        public NetworkImageView itemIcon;
        public TextView itemDescription;
        public RelativeLayout layoutContainer;
        public ImageView ivDelete;
        private BadgeDotView dotView;
        public LaunchPadApp launchPadApp;

        /**
         * One listener serves both the container and the delete icon and tells them apart by view
         * id. It reads launchPadApp when the tap happens, so it reports whatever app was bound
         * last.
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
            layoutContainer = (RelativeLayout) view.findViewById(R.id.layout_container);
            ivDelete = (ImageView) view.findViewById(R.id.img_deletable);
            if (null != itemDescription) {
                itemDescription.setGravity(Gravity.CENTER);
            }

            layoutContainer.setOnClickListener(onClickListener);
            ivDelete.setOnClickListener(onClickListener);

            // The badge dot is stored in the icon's tag, so the same icon view reuses its existing
            // dot rather than getting a second one attached.
            dotView = (BadgeDotView) itemIcon.getTag();
            if (dotView == null) {
                dotView = new BadgeDotView(itemIcon.getContext());
                dotView.setOffset(5, 7, 5, 0);
                dotView.setTargetView(itemIcon);
                itemIcon.setTag(dotView);
            }
        }

        public void bindView(LaunchPadApp launchPadApp) {
            this.launchPadApp = launchPadApp;
            // The background is reset on every bind because recycled views may carry state from
            // another item.
            itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_white));

            RequestManager.applyPortrait(itemIcon, R.drawable.uikit_default_icon, launchPadApp.getIconUrl());
            itemDescription.setText(launchPadApp.getName());

            // A null module id counts as "not -10000", so such apps get a delete icon in edit
            // mode, while the -10000 entry never does.
            ivDelete.setVisibility((mEditable && mInEditMode && (launchPadApp.getModuleId() == null || launchPadApp.getModuleId() != -10000l)) ? View.VISIBLE : View.GONE);
            // The badge is drawn only when no delete icon shows; the -10000 entry always
            // qualifies. Otherwise the dot is hidden.
            if (ivDelete.getVisibility() == View.GONE || (launchPadApp.getModuleId() != null && launchPadApp.getModuleId() == -10000l)) {
                ModuleBadge badge = launchPadApp.getModuleBadge();

                // A missing badge or a null count both give 0.
                int count = 0;
                if (badge != null && badge.getCountNum() != null){
                    count = badge.getCountNum();
                }

                if (badge != null) {
                    // A null badge type is handled like type 0.
                    int type = badge.getBadgeType() == null ? 0 : badge.getBadgeType();

                    dotView.setCount(count);

                    // Type 0 uses ELLIPSIS mode with offsets widened for two-digit counts: count
                    // 12 gives (12,7,12,0) and count 5 gives (7,7,7,0). Other types use DEFAULT
                    // mode with the holder's initial offset (5,7,5,0).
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
                    dotView.hide();
                }
            } else {
                dotView.hide();
            }
        }
    }

    /**
     * No per-child positioning is done when the grid lays out its children.
     */
    @Override
    public void onCalculatePosition(View child, int position,
                                    int rowID, int col) {

    }
}
