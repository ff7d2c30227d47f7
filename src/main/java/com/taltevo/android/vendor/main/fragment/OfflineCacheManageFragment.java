/*
 * Lists the offline web caches found as entries of the app's web file directory and lets the user
 * delete them one at a time by long-press, or several at once through an edit mode.
 * loadOfflineCaches fills mOfflineCaches, the list handed to the adapter, pairing each entry with
 * a VersionDTO parsed from JSON stored in LocalPreferences under the entry's name. The edit menu
 * item flips mEditing and the adapter's edit mode, and updateUI shows or hides the bottom bar from
 * that flag. Deletions remove the files, the preference entry and the list item, and the adapter
 * data observer switches to the empty state and leaves edit mode once nothing remains.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.main.adapter.OfflineCacheAdapter;
import com.taltevo.android.vendor.main.model.OfflineCache;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.version.VersionDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang.ArrayUtils;

public class OfflineCacheManageFragment extends BaseFragment implements UiProgress.Callback {
    private FrameLayout mLayoutRoot;
    private NestedRecyclerView mNestedRecyclerView;
    private OfflineCacheAdapter mAdapter;

    /**
     * Never reassigned; loading and deleting change this one list in place, and it is the same
     * object passed to the adapter constructor.
     */
    private List<OfflineCache> mOfflineCaches = new ArrayList<>();
    /**
     * True while the check-all and delete bar is shown; flipped by the edit menu item and forced
     * back to false when the list becomes empty.
     */
    private boolean mEditing = false;

    private UiProgress mProgress;

    private View mDivider;
    private View mBottomBarBg;
    private CheckBox mCbCheckAll;
    private TextView mTvDelete;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offline_cache_manage, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        initListener();

        loadOfflineCaches();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The edit item is inflated only when there is at least one cache, so it disappears after
        // the last delete; loadOfflineCaches and deleteOfflineCaches call invalidateOptionsMenu to
        // rerun this, and the title follows mEditing so a rebuilt menu still reads cancel while
        // editing.
        menu.clear();
        if (mOfflineCaches != null && mOfflineCaches.size() > 0) {
            getActivity().getMenuInflater().inflate(R.menu.menu_edit, menu);
            menu.findItem(R.id.menu_edit).setTitle(mEditing ? R.string.cancel : R.string.menu_edit);
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            // Title, adapter mode and bottom bar are updated together here so the three stay in
            // step with mEditing.
            mEditing = !mEditing;
            item.setTitle(mEditing ? R.string.cancel : R.string.menu_edit);
            mAdapter.toogleEditMode();

            updateUI();

            return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    private void initViews() {
        setTitle(R.string.others_offline_cache_management);
        mLayoutRoot = findViewById(R.id.layout_root);
        mNestedRecyclerView = findViewById(R.id.recycler_view);
        mNestedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mNestedRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(getActivity(), R.drawable.layer_list_divider_with_margin_xl), false));
        mAdapter = new OfflineCacheAdapter(getContext(), mOfflineCaches);
        mNestedRecyclerView.setAdapter(mAdapter);
        // The list stays in the loading state until loadOfflineCaches reports either success or
        // empty.
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mLayoutRoot, mNestedRecyclerView);
        mProgress.loading();

        mDivider = findViewById(R.id.divider);
        mBottomBarBg = findViewById(R.id.bottom_bar_bg);
        mCbCheckAll = findViewById(R.id.cb_checkall);
        // requireNonNull fails at once if the drawable cannot be loaded; explicit bounds are set
        // because setCompoundDrawables draws with the bounds the drawable already has.
        Drawable drawable = Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.checkbox_multi_small));
        ColorStateList colorStateList = ContextCompat.getColorStateList(getActivity(), R.color.checkbox_multi);
        drawable = TintUtils.tintDrawableStateList(drawable, colorStateList);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCbCheckAll.setCompoundDrawables(drawable, null, null, null);
        mTvDelete = findViewById(R.id.tv_delete);
    }

    private void initListener() {
        mAdapter.setOnCheckedChangeListener(new OfflineCacheAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(OfflineCache cache, boolean isChecked) {
                // Check-all mirrors the selection: with 3 caches, 3 selected checks it and 2
                // selected unchecks it; delete is enabled whenever at least one item is selected.
                List<OfflineCache> selectedOfflineCaches = mAdapter.getSelectedOfflineCaches();
                if (selectedOfflineCaches != null
                        && mOfflineCaches != null
                        && selectedOfflineCaches.size() == mOfflineCaches.size()
                        && selectedOfflineCaches.containsAll(mOfflineCaches)) {
                    mCbCheckAll.setChecked(true);
                } else {
                    mCbCheckAll.setChecked(false);
                }
                configDeleteButtonEnable(mAdapter.getSelectedOfflineCachesCount() > 0);
            }
        });

        mAdapter.setOnItemLongClickListener(new OfflineCacheAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position, View view) {
                // A position outside the list yields null, and then no dialog is shown.
                final OfflineCache cache = position >= 0 && position < mOfflineCaches.size() ? mOfflineCaches.get(position) : null;

                if (cache == null) {
                    return;
                }

                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.dialog_title_hint)
                        .setMessage(getString(R.string.offline_cache_management_delete_dialog_message, cache.toString()))
                        .setPositiveButton(R.string.dialog_ok_button_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // notifyDataSetChanged also runs the observer below, which handles
                                // the case where this was the last cache.
                                deleteSingleOfflineCache(cache);
                                mAdapter.notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton(R.string.dialog_cancel_button_text, null)
                        .create()
                        .show();
            }
        });

        // Runs on each notifyDataSetChanged; an empty list shows the empty state and leaves edit
        // mode so the bottom bar hides.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (mOfflineCaches.size() == 0) {
                    mProgress.loadingSuccessButEmpty();
                    mEditing = false;
                    updateUI();
                } else {
                    mProgress.loadingSuccess();
                }
            }
        });

        // Both bottom bar views share one listener that dispatches on the view id.
        mCbCheckAll.setOnClickListener(mMildClickListener);
        mTvDelete.setOnClickListener(mMildClickListener);
    }

    private void configDeleteButtonEnable(boolean enable) {
        mTvDelete.setEnabled(enable);

        // A bold label adds a visible cue to the enabled state.
        mTvDelete.setTypeface(enable ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * UiProgress callbacks; this screen takes no action on them.
     */
    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterEmpty() {

    }

    private void loadOfflineCaches() {
        String rootPath = FileManager.getWebFileDir(getContext()).getAbsolutePath() + File.separator;
        // listFiles returns null when the directory is missing or unreadable, and
        // ArrayUtils.isNotEmpty treats null and an empty array alike.
        File[] files = new File(rootPath).listFiles();
        // Cleared first so a repeated load does not duplicate entries.
        mOfflineCaches.clear();
        if (ArrayUtils.isNotEmpty(files)) {
            for (File file : files) {
                // A failure while reading, parsing or building one entry skips only that entry;
                // the rest still load.
                try {
                    // The preference key is the file name; the default is used when nothing was
                    // stored for it.
                    String json = LocalPreferences.getString(getContext(), file.getName(), "");
                    VersionDTO versionDTO = GsonHelper.fromJson(json, VersionDTO.class);
                    OfflineCache cache = new OfflineCache(file, versionDTO);
                    mOfflineCaches.add(cache);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The observer registered in initListener also runs here and makes the same empty or
        // success choice as below.
        mAdapter.notifyDataSetChanged();

        if (mOfflineCaches.size() == 0) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
        // Rebuilds the menu so the edit item matches whether any caches were found.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Shows the bar views only while editing, unchecks check-all on leaving edit mode and
     * recomputes the delete button from the adapter's selection count.
     */
    private void updateUI() {
        this.mDivider.setVisibility(mEditing ? View.VISIBLE : View.GONE);
        this.mBottomBarBg.setVisibility(this.mEditing ? View.VISIBLE : View.GONE);
        this.mCbCheckAll.setVisibility(this.mEditing ? View.VISIBLE : View.GONE);
        this.mTvDelete.setVisibility(this.mEditing ? View.VISIBLE : View.GONE);
        this.mTvDelete.setVisibility(this.mEditing ? View.VISIBLE : View.GONE);
        if (!mEditing) {
            mCbCheckAll.setChecked(false);
        }
        configDeleteButtonEnable(mAdapter.getSelectedOfflineCachesCount() > 0);
    }

    private void deleteSingleOfflineCache(OfflineCache cache) {
        // Acts only while the cache file still exists; otherwise the entry stays in the list and
        // its preference is left as is.
        if (cache.cacheFile.exists()) {
            FileUtils.delFiles(cache.cacheFile);
            LocalPreferences.remove(getActivity(), cache.cacheName);
            mOfflineCaches.remove(cache);
        }
    }

    private void deleteOfflineCaches() {
        // Each selected cache goes through the same single-delete path; afterwards the selection,
        // check-all box, delete button and menu are reset.
        for (OfflineCache cache : mAdapter.getSelectedOfflineCaches()) {
            deleteSingleOfflineCache(cache);
        }
        mAdapter.uncheckAll();
        getActivity().invalidateOptionsMenu();
        mCbCheckAll.setChecked(false);
        configDeleteButtonEnable(false);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_delete) {
                deleteOfflineCaches();
            } else if (v.getId() == R.id.cb_checkall) {
                // The box has already toggled when the click arrives, so isChecked is the new
                // state.
                if (mCbCheckAll.isChecked()) {
                    mAdapter.checkAll();
                    configDeleteButtonEnable(true);
                } else {
                    mAdapter.uncheckAll();
                    configDeleteButtonEnable(false);
                }
            }
        }
    };
}
