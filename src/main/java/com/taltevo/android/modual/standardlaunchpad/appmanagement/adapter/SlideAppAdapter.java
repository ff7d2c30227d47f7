package com.taltevo.android.modual.standardlaunchpad.appmanagement.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only list of app categories, each its name over a grid of its apps; a tap opens the app.
 * The navigator config, when given, colours the background of the grids.
 */
public class SlideAppAdapter extends RecyclerView.Adapter<SlideAppAdapter.CategoryHolder> {
    private static final int COLUMN_COUNT = 4;

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<LaunchPadCategoryDTO> mCategories;
    private Navigator mConfig;

    public SlideAppAdapter(Context context, List<LaunchPadCategoryDTO> categories) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mCategories = categories == null ? new ArrayList<LaunchPadCategoryDTO>() : categories;
    }

    /**
     * Rebinds every row so the new colour applies to all grids.
     */
    public void config(Navigator config) {
        mConfig = config;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(mInflater.inflate(R.layout.item_app_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        holder.bind(mCategories.get(position));
    }

    class CategoryHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTitle;
        private final GridLayout mGrid;

        CategoryHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            // The row layout is shared with AppCategoryAdapter. This list has no header action, so
            // it is hidden once per holder.
            itemView.findViewById(R.id.tv_action).setVisibility(View.GONE);
            mGrid = (GridLayout) itemView.findViewById(R.id.grid_apps);
            mGrid.setColumnCount(COLUMN_COUNT);
        }

        void bind(LaunchPadCategoryDTO category) {
            mTvTitle.setText(category == null ? null : category.getName());
            // Applied on each bind. A null category still has its title cleared and its grid
            // emptied.
            applyBackground();
            mGrid.removeAllViews();
            if (category == null || category.getAppDtos() == null) {
                return;
            }
            // Four equal cells over the screen width. For example, 1080 px gives 270 px per cell.
            int cellWidth = itemView.getResources().getDisplayMetrics().widthPixels / COLUMN_COUNT;
            for (final AppDTO app : category.getAppDtos()) {
                if (app == null) {
                    continue;
                }
                View cell = mInflater.inflate(R.layout.item_app_category_app, mGrid, false);
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                lp.width = cellWidth;
                cell.setLayoutParams(lp);
                RequestManager.applyPortrait((NetworkImageView) cell.findViewById(R.id.img), R.drawable.uikit_default_icon, app.getIconUrl());
                ((TextView) cell.findViewById(R.id.tv_desc)).setText(app.getName());
                // The add and remove icons belong to manage mode only, which this list does not
                // have.
                cell.findViewById(R.id.iv_action).setVisibility(View.GONE);
                cell.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        ModuleDispatchingController.forward(mContext, app.getAccessControlType(), app.getRouter());
                    }
                });
                mGrid.addView(cell);
            }
        }

        private void applyBackground() {
            // No config, no colour, or the text "null" leaves the background as it is.
            String color = mConfig == null ? null : mConfig.getBackgroundColor();
            if (color == null || color.equalsIgnoreCase("null")) {
                return;
            }
            try {
                // A colour without "#" gets one prefixed, so "FFFFFF" and "#FFFFFF" both parse. An
                // unparsable value is printed and ignored.
                mGrid.setBackgroundColor(Color.parseColor(color.startsWith("#") ? color : "#" + color));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
