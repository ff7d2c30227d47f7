package com.taltevo.android.modual.standardlaunchpad.appmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The app management page: first the user's own apps ("My apps", with a Manage button), then
 * every category with its apps. In manage mode the user's apps can be removed and the others
 * added (up to itemShowNum when it is above 0); the page reads the result with getSelected*.
 * Outside manage mode a tap opens the app. While managing, the header of "My apps" offers Reset
 * (OnManageListener.onResetClicked). Both lists are the page's own lists, shown as they are
 * whenever refresh is called.
 */
public class AppCategoryAdapter extends RecyclerView.Adapter<AppCategoryAdapter.CategoryHolder> {

    /**
     * Called with true when Manage is pressed, after the adapter has switched to manage mode.
     */
    public interface OnManageListener {
        void onManage(boolean editMode);

        /** The user asked to go back to the default apps (the Reset entry shown while managing). */
        void onResetClicked();
    }

    private static final int COLUMN_COUNT = 4;

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<LaunchPadCategoryDTO> mCategories;
    /**
     * Held by reference, so adding and removing here changes the caller's list. When given null, a
     * private list is used, and the result is readable only through getSelected*.
     */
    private final List<AppDTO> mSelectedApps;
    /**
     * Upper bound on the user's apps. A value of 0 or less means no limit.
     */
    private final int mItemShowNum;
    private boolean mManageEnable;
    private OnManageListener mOnManageListener;

    public AppCategoryAdapter(Context context, List<LaunchPadCategoryDTO> categories, List<AppDTO> selectedApps, int itemShowNum) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mCategories = categories == null ? new ArrayList<LaunchPadCategoryDTO>() : categories;
        mSelectedApps = selectedApps == null ? new ArrayList<AppDTO>() : selectedApps;
        mItemShowNum = itemShowNum;
    }

    public void setOnManageListener(OnManageListener onManageListener) {
        mOnManageListener = onManageListener;
    }

    /**
     * Rebinds every row, since the header action and every cell icon depend on the mode.
     */
    public void setManageEnable(boolean manageEnable) {
        mManageEnable = manageEnable;
        notifyDataSetChanged();
    }

    public boolean isManageEnable() {
        return mManageEnable;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** The user's apps as they stand now (a copy). */
    public List<AppDTO> getSelectedApps() {
        return new ArrayList<>(mSelectedApps);
    }

    /**
     * Null apps and apps without an item id are skipped, so this list can be shorter than
     * getSelectedApps.
     */
    public List<Long> getSelectedItemIds() {
        List<Long> ids = new ArrayList<>();
        for (AppDTO app : mSelectedApps) {
            if (app != null && app.getItemId() != null) {
                ids.add(app.getItemId());
            }
        }
        return ids;
    }

    /**
     * Same as getSelectedItemIds, keyed by entry id; nulls are skipped.
     */
    public List<Long> getSelectedAppEntryIds() {
        List<Long> ids = new ArrayList<>();
        for (AppDTO app : mSelectedApps) {
            if (app != null && app.getEntryId() != null) {
                ids.add(app.getEntryId());
            }
        }
        return ids;
    }

    @Override
    public int getItemCount() {
        // Row 0 is "My apps"; category i is at row i + 1.
        return 1 + mCategories.size();
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(mInflater.inflate(R.layout.item_app_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        if (position == 0) {
            holder.bind(mContext.getString(R.string.appmanagement_my_apps), mSelectedApps, true);
        } else {
            LaunchPadCategoryDTO category = mCategories.get(position - 1);
            holder.bind(category == null ? null : category.getName(), category == null ? null : category.getAppDtos(), false);
        }
    }

    private boolean isSelected(AppDTO app) {
        return indexOfSelected(app) >= 0;
    }

    /**
     * A category app and a user app can be different objects for the same entry, so matching falls
     * back to ids. First the same object, else an equal entry id, else (only when the user's app
     * has no entry id) an equal item id. Example: {entry 5} matches {entry 5}, and {entry null,
     * item 9} matches {entry 3, item 9}.
     */
    private int indexOfSelected(AppDTO app) {
        for (int i = 0; i < mSelectedApps.size(); i++) {
            AppDTO selected = mSelectedApps.get(i);
            if (selected == app) {
                return i;
            }
            if (selected != null && app != null) {
                if (selected.getEntryId() != null && selected.getEntryId().equals(app.getEntryId())) {
                    return i;
                }
                if (selected.getEntryId() == null && selected.getItemId() != null && selected.getItemId().equals(app.getItemId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    class CategoryHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTitle;
        private final TextView mTvAction;
        private final GridLayout mGrid;

        CategoryHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvAction = (TextView) itemView.findViewById(R.id.tv_action);
            mGrid = (GridLayout) itemView.findViewById(R.id.grid_apps);
            mGrid.setColumnCount(COLUMN_COUNT);
        }

        void bind(String title, List<AppDTO> apps, boolean mine) {
            mTvTitle.setText(title);
            // For the "My apps" row, the header action is Manage outside manage mode and Reset
            // while managing. Category rows have no header action.
            if (mine && !mManageEnable) {
                mTvAction.setVisibility(View.VISIBLE);
                mTvAction.setText(R.string.appmanagement_manage);
                mTvAction.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // setManageEnable rebinds first, and only then is the page told.
                        setManageEnable(true);
                        if (mOnManageListener != null) {
                            mOnManageListener.onManage(true);
                        }
                    }
                });
            } else if (mine) {
                mTvAction.setVisibility(View.VISIBLE);
                mTvAction.setText(R.string.appmanagement_dialog_item_reset);
                mTvAction.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (mOnManageListener != null) {
                            mOnManageListener.onResetClicked();
                        }
                    }
                });
            } else {
                mTvAction.setVisibility(View.GONE);
            }

            mGrid.removeAllViews();
            if (apps == null) {
                return;
            }
            // Four equal cells over the full screen width. For example, a screen 1080 px wide
            // gives 270 px per cell.
            int cellWidth = itemView.getResources().getDisplayMetrics().widthPixels / COLUMN_COUNT;
            for (final AppDTO app : apps) {
                if (app == null) {
                    continue;
                }
                View cell = mInflater.inflate(R.layout.item_app_category_app, mGrid, false);
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                lp.width = cellWidth;
                cell.setLayoutParams(lp);
                NetworkImageView icon = (NetworkImageView) cell.findViewById(R.id.img);
                TextView name = (TextView) cell.findViewById(R.id.tv_desc);
                ImageView action = (ImageView) cell.findViewById(R.id.iv_action);
                RequestManager.applyPortrait(icon, R.drawable.uikit_default_icon, app.getIconUrl());
                name.setText(app.getName());

                // Read at bind time. Every change calls notifyDataSetChanged, so the value is
                // fresh again after each click.
                final boolean selected = isSelected(app);
                if (mManageEnable) {
                    action.setVisibility(View.VISIBLE);
                    // In manage mode, the user's apps and category apps already chosen show
                    // delete; the rest show add.
                    action.setImageResource(mine || selected ? android.R.drawable.ic_delete : android.R.drawable.ic_input_add);
                } else {
                    action.setVisibility(View.GONE);
                }
                cell.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        onAppClicked(app, selected);
                    }
                });
                mGrid.addView(cell);
            }
        }
    }

    /**
     * Outside manage mode, a tap opens the app through its router.
     */
    private void onAppClicked(AppDTO app, boolean selected) {
        if (!mManageEnable) {
            ModuleDispatchingController.forward(mContext, app.getAccessControlType(), app.getRouter());
            return;
        }
        if (selected) {
            // Removed at the index found by id matching, since app may be a different object from
            // the one in the list.
            int index = indexOfSelected(app);
            if (index >= 0) {
                mSelectedApps.remove(index);
            }
        } else {
            // Example: with itemShowNum 8 and 8 apps chosen, a ninth is refused with a toast and
            // nothing changes.
            if (mItemShowNum > 0 && mSelectedApps.size() >= mItemShowNum) {
                android.widget.Toast.makeText(mContext, mContext.getString(R.string.appmanagement_add_count_limit, mItemShowNum), android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            mSelectedApps.add(app);
        }
        // Rebinds all rows so "My apps" and the icons in every category agree.
        notifyDataSetChanged();
    }
}
