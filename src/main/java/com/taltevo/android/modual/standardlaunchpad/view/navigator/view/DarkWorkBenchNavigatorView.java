package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter.ExpandableNavigatorViewAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigator of the dark workbench: a grid of app icons in light text on a dark ground, showing at
 * most the configured number of apps (itemShowNum) followed by the "all" entry. Apps can't be
 * edited here; a tap opens the app.
 */
public class DarkWorkBenchNavigatorView extends BaseNavigatorView implements OnNavigatorItemListener {

    /**
     * This same list is handed to the adapter in getView. bindData therefore clears and refills it
     * and never replaces it; a new list would leave the adapter showing the old one.
     */
    protected List<LaunchPadApp> mShowApps = new ArrayList<>();
    protected ExpandableNavigatorViewAdapter mAdapter;
    protected SpanVariableGridView mGridView;

    public DarkWorkBenchNavigatorView(Activity context, LayoutInflater inflater, int launchpadType, Long layoutId, ItemGroupDTO item, OnDataListener onDataListener) {
        super(context, inflater, launchpadType, layoutId, item, onDataListener);
    }

    @Override
    public View getView(LinearLayout layoutNavigator, ViewGroup parent) {
        mGridView = new SpanVariableGridView(mContext);
        mGridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mGridView.setColCount(mColumnCount);
        int darkColor = ContextCompat.getColor(mContext, R.color.sdk_color_black_light);
        // Also kept in mContentBackgroundColor, so the grid, the items and that field all hold the
        // same dark colour.
        mContentBackgroundColor = darkColor;
        mGridView.setBackgroundColor(darkColor);

        mAdapter = new ExpandableNavigatorViewAdapter(mContext, mInflater);
        mAdapter.setItemBackgroundColor(darkColor);
        mAdapter.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_white));
        mAdapter.setTextTruncateAt(TextUtils.TruncateAt.END);
        mAdapter.setOnNavigatorItemListener(this);
        mAdapter.setData(mShowApps);
        mGridView.setAdapter(mAdapter);
        return mGridView;
    }

    /**
     * The first itemShowNum apps (all of them when it is not set), then the "all" entry if there is
     * one.
     */
    @Override
    protected void bindData() {
        // Apps keep their list order and null entries are skipped. The "all" entry moves to the
        // end wherever it sat, and if there are several, only the last one is kept. With
        // itemShowNum 3, five apps and an "all" entry, four entries are shown.
        mShowApps.clear();
        if (mLaunchPadApps != null) {
            Integer showNum = mConfig == null ? null : mConfig.getItemShowNum();
            LaunchPadApp allItem = null;
            for (LaunchPadApp app : mLaunchPadApps) {
                if (app == null) {
                    continue;
                }
                if (app.isAllItem()) {
                    allItem = app;
                    continue;
                }
                // A missing or non-positive itemShowNum means no limit. The "all" entry never
                // counts toward the limit.
                if (showNum == null || showNum <= 0 || mShowApps.size() < showNum) {
                    mShowApps.add(app);
                }
            }
            if (allItem != null) {
                mShowApps.add(allItem);
            }
        }
        // bindData can run before getView, while there is no adapter yet. The refilled list still
        // reaches the grid, because setData gets this same list later.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isDataEmpty() {
        // Counts only what is shown, so a lone "all" entry makes the navigator non-empty.
        return mShowApps.isEmpty();
    }

    @Override
    public void updateAppearanceStyle(int style) {
        // the dark workbench keeps its own colours whatever the launchpad style
    }

    @Override
    public void onItemClicked(View view, LaunchPadApp launchPadApp) {
        if (launchPadApp != null) {
            ModuleDispatchingController.forward(mContext, launchPadApp.getAccessControlType(), launchPadApp.getRouter());
        }
    }

    @Override
    public void onItemLongClicked(View view, LaunchPadApp launchPadApp) {
        // apps can't be edited on the dark workbench
    }

    @Override
    public void onItemAdd(View view, LaunchPadApp launchPadApp) {
        // apps can't be edited on the dark workbench
    }

    @Override
    public void onItemDelete(View view, LaunchPadApp launchPadApp) {
        // apps can't be edited on the dark workbench
    }
}
