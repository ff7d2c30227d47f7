/*
 * Supplies image-only cells for a SpanVariableGridView from LaunchPadApp entries, with heights
 * that follow a height-to-width scale derived from each icon URL. setData copies the given entries
 * into an internal list, so later changes to the caller's list show only after setData runs again.
 * getView inflates the gallery layout and reuses the holder kept in the view's tag. Its bindView
 * sets the column span, schedules a one-time height update on the image before drawing, and starts
 * loading the image. Taps on the image go to the OnNavigatorItemListener when one is set.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.NavigatorUtils;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class GalleryNavigatorViewAdapter extends BaseAdapter {
    /**
     * Starts empty and is only ever cleared and refilled by setData.
     */
    private List<LaunchPadApp> mLaunchPadApps = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private OnNavigatorItemListener mOnNavigatorItemListener;


    public GalleryNavigatorViewAdapter(Context context, LayoutInflater layoutInflater) {
        this.mContext = context;
        this.mInflater = layoutInflater;
    }

    public void setData(List<LaunchPadApp> data) {
        // setData(null) leaves the adapter empty.
        mLaunchPadApps.clear();
        if (data != null) {
            mLaunchPadApps.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLaunchPadApps == null ? 0 : mLaunchPadApps.size();
    }

    @Override
    public LaunchPadApp getItem(int position) {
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
            view = mInflater.inflate(R.layout.navigator_item_gallery, parent, false);
        }
        LaunchPadApp launchPadApp = getItem(position);

        ItemViewHolder itemViewHolder;
        // The holder is built once per inflated view; a recycled view keeps it and its click
        // listener.
        if (view.getTag() == null) {
            itemViewHolder = new ItemViewHolder(view);
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }

        itemViewHolder.bindView(launchPadApp);
        return view;
    }

    public void setOnNavigatorItemListener(OnNavigatorItemListener onNavigatorItemListener) {
        this.mOnNavigatorItemListener = onNavigatorItemListener;
    }


    private final class ItemViewHolder {
        private View convertView;
        private NetworkImageView imageView;
        private LaunchPadApp launchPadApp;

        public ItemViewHolder(View convertView) {
            this.convertView = convertView;
            imageView = (NetworkImageView) convertView.findViewById(R.id.img);

            // Only the image is clickable; there is no separate container or delete target.
            imageView.setOnClickListener(onClickListener);
        }

        /**
         * Waits for a pre-draw pass in which the view has a measured width above 0, then fixes the
         * width and sets height = width × scale: width 300 at scale 0.5 gives 150. The listener
         * removes itself only after that update, so a zero width keeps it registered for the next
         * pass, and returning true lets drawing go ahead.
         */
        private void updateItemHeight(final View view, final double scale) {
            if (view == null) {
                return;
            }

            ViewTreeObserver vto = view.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    int width = view.getMeasuredWidth();
                    if (width > 0) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = (int) (width * scale);
                        view.setLayoutParams(layoutParams);
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    return true;
                }
            });
        }

        public void bindView(LaunchPadApp launchPadApp) {
            this.launchPadApp = launchPadApp;
            // The span is set during binding rather than in getView; it falls back to 1 when the
            // app, its DTO or its item width is null.
            SpanVariableGridView.LayoutParams lp = new SpanVariableGridView.LayoutParams(convertView.getLayoutParams());
            int span = (launchPadApp == null || launchPadApp.getAppDTO() == null || launchPadApp.getAppDTO().getItemWidth() == null) ? 1 : launchPadApp.getAppDTO().getItemWidth();
            lp.span = span;
            convertView.setLayoutParams(lp);

            // 按图标地址得到的高宽比例更新item高度
            double scale = NavigatorUtils.getItemHeightWidthScale(launchPadApp.getIconUrl());
            // Each bind registers a fresh one-time listener, so a recycled image is resized for
            // the newly bound app.
            updateItemHeight(imageView, scale);

            imageView.setImageMaxWidth(0);
            imageView.setImageMaxHeight(0);

            RequestManager.applyPortrait(imageView, R.drawable.uikit_default_icon, launchPadApp.getIconUrl());
        }

        /**
         * Handles only taps on the image and reports the cell view with the app bound most
         * recently.
         */
        public MildClickListener onClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (v.getId() == R.id.img) {
                    if (mOnNavigatorItemListener == null)
                        return;
                    mOnNavigatorItemListener.onItemClicked(convertView, launchPadApp);
                }
            }
        };
    }


}
