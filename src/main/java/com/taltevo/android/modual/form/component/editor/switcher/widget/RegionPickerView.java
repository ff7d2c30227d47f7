package com.taltevo.android.modual.form.component.editor.switcher.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.rest.region.ListChildRequest;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.region.RegionDTO;
import com.taltevo.rest.region.RegionTreeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker of a province, a city and an area, side by side. The provinces are the children of
 * region 0; picking a province lists its cities (/region/listChild), picking a city its areas, and
 * picking an area reports the three (each with its "/province/city/area" path) and closes the
 * picker. Tapping the dimmed area closes it without a choice. Its user adds getView() once over
 * the screen content.
 */
public class RegionPickerView implements RestCallback {

    /**
     * Called when an area is picked, or early when a level comes back empty; the missing levels
     * then repeat the last picked region.
     */
    public interface OnRegionConfirmListener {
        void onConfirm(RegionTreeDTO provinceDto, RegionTreeDTO cityDto, RegionTreeDTO areaDto);
    }

    /**
     * These values are indexes into mLevels and mPicked and are also the request id, so they must
     * stay 0, 1, 2 in this order.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_AREA = 2;

    private final Context mContext;
    private final FrameLayout mRoot;
    private final LinearLayout mPanel;
    private final Level[] mLevels = new Level[3];
    /**
     * mPicked[i] is the region picked in column i; entries right of the last pick are null.
     */
    private final RegionTreeDTO[] mPicked = new RegionTreeDTO[3];
    private OnRegionConfirmListener mListener;
    /**
     * Set only after provinces arrive and never cleared, so later show() calls reuse them.
     */
    private boolean mProvincesLoaded;

    /** One column: its regions and the list showing their names. */
    private static class Level {
        final List<RegionTreeDTO> regions = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        ListView listView;
        ArrayAdapter<String> adapter;

        /**
         * Replaces the column's rows; null empties it. A null name shows as "", and the old
         * highlight is cleared so it can't mark a different row.
         */
        void set(List<RegionTreeDTO> list) {
            regions.clear();
            names.clear();
            if (list != null) {
                for (RegionTreeDTO dto : list) {
                    regions.add(dto);
                    names.add(dto.getName() == null ? "" : dto.getName());
                }
            }
            adapter.notifyDataSetChanged();
            listView.clearChoices();
        }
    }

    public RegionPickerView(Context context) {
        mContext = context;
        mRoot = new FrameLayout(context);
        mRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRoot.setBackgroundColor(Color.parseColor("#80000000"));
        // The clickable root takes taps on the dimmed area and closes the picker, so they never
        // reach the views below.
        mRoot.setClickable(true);
        mRoot.setOnClickListener(v -> hide());
        mRoot.setVisibility(View.GONE);

        mPanel = new LinearLayout(context);
        mPanel.setOrientation(LinearLayout.HORIZONTAL);
        mPanel.setBackgroundColor(ContextCompat.getColor(context, R.color.sdk_color_white));
        // The panel swallows its own taps so they don't fall through to the root and close the
        // picker.
        mPanel.setClickable(true);
        for (int i = 0; i < mLevels.length; i++) {
            final int level = i;
            Level column = new Level();
            column.listView = new ListView(context);
            column.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            column.adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, column.names);
            column.listView.setAdapter(column.adapter);
            column.listView.setOnItemClickListener((parent, view, position, id) -> onPick(level, position));
            mLevels[i] = column;
            // Width 0 with weight 1: the three columns share the panel width equally.
            mPanel.addView(column.listView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(context, 280));
        params.gravity = Gravity.BOTTOM;
        mRoot.addView(mPanel, params);
    }

    public View getView() {
        return mRoot;
    }

    public void setOnRegionConfirmListener(OnRegionConfirmListener listener) {
        mListener = listener;
    }

    public boolean isShowing() {
        return mRoot.getVisibility() == View.VISIBLE;
    }

    public void show() {
        // Provinces are fetched again on each show until one load succeeds; cities and areas are
        // fetched on every pick.
        if (!mProvincesLoaded) {
            load(LEVEL_PROVINCE, 0L);
        }
        mRoot.setVisibility(View.VISIBLE);
        // Raises the picker above siblings added to the parent after it.
        mRoot.bringToFront();
        mPanel.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_in));
    }

    public void hide() {
        mRoot.setVisibility(View.GONE);
    }

    /**
     * Records the pick and empties every column to its right. It then reports (area) or loads the
     * next level; a region without an id stops without loading.
     */
    private void onPick(int level, int position) {
        Level column = mLevels[level];
        if (position < 0 || position >= column.regions.size()) {
            return;
        }
        RegionTreeDTO dto = column.regions.get(position);
        mPicked[level] = dto;
        // Deeper picks belonged to the old parent, so they are dropped before the next load.
        for (int i = level + 1; i < mLevels.length; i++) {
            mPicked[i] = null;
            mLevels[i].set(null);
        }
        if (level == LEVEL_AREA) {
            hide();
            if (mListener != null) {
                mListener.onConfirm(mPicked[LEVEL_PROVINCE], mPicked[LEVEL_CITY], mPicked[LEVEL_AREA]);
            }
        } else if (dto.getId() != null) {
            load(level + 1, dto.getId());
        }
    }

    private void load(int level, long parentId) {
        ListRegionCommand cmd = new ListRegionCommand();
        cmd.setParentId(parentId);
        ListChildRequest request = new ListChildRequest(mContext, cmd);
        // The id carries the level and the tag carries the parent id; onRestComplete uses both to
        // place the answer and to drop stale ones.
        request.setId(level);
        request.setTag(parentId);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int level = request.getId();
        if (level < 0 || level >= mLevels.length) {
            return true;
        }
        // An answer for a parent that is no longer picked is dropped.
        long parentId = (Long) request.getTag();
        // parentId is a primitive, so the Long id is unboxed and compared by value.
        if (level > LEVEL_PROVINCE && (mPicked[level - 1] == null || mPicked[level - 1].getId() == null
                || mPicked[level - 1].getId() != parentId)) {
            return true;
        }
        // Paths grow by one name per level: parent "/A/B" plus "C" gives "/A/B/C", and a province
        // gets "/A". A null name leaves a trailing "/".
        String parentPath = level == LEVEL_PROVINCE ? "" : mPicked[level - 1].getPath();
        List<RegionTreeDTO> regions = new ArrayList<>();
        for (RegionDTO region : ((ListChildRequest) request).getRegionDTOs()) {
            if (region == null) {
                continue;
            }
            RegionTreeDTO dto = new RegionTreeDTO();
            dto.setId(region.getId());
            dto.setName(region.getName());
            dto.setPath(parentPath + "/" + (region.getName() == null ? "" : region.getName()));
            regions.add(dto);
        }
        if (regions.isEmpty() && level > LEVEL_PROVINCE) {
            // A region without subdivisions (a municipality's city, a city without areas) stands
            // for the missing levels itself.
            for (int i = level; i < mPicked.length; i++) {
                // A city with no areas, for example, gives mPicked {province, city, city}.
                mPicked[i] = mPicked[level - 1];
            }
            hide();
            if (mListener != null) {
                mListener.onConfirm(mPicked[LEVEL_PROVINCE], mPicked[LEVEL_CITY], mPicked[LEVEL_AREA]);
            }
            return true;
        }
        mLevels[level].set(regions);
        if (level == LEVEL_PROVINCE) {
            mProvincesLoaded = true;
        } else if (mPicked[level - 1] != null) {
            // The children are also kept on the parent DTO that the listener receives.
            mPicked[level - 1].setChildren(regions);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
