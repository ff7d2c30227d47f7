/*
 * Lets the user choose which launchpad apps are selected, grouped by category, and saves that
 * choice to the server. A background LoadDataThread reads the selected apps and the categories
 * from two caches. It strips entries whose module id is -10000, keeping the selected-list one
 * aside as mMoreItem, and on the UI thread fills the lists that AppCategoryAdapter shows. The
 * adapter turns edit mode on through onManage. Done compares the selected ids with a baseline and,
 * if they differ, sends one of two update requests; RestCallback results reset the baseline, and
 * onDestroy posts an EventBus event if anything was saved.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.LaunchPadAppCategoryCache;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.launchpad.StandardLaunchpadUpdateEvent;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.adapter.AppCategoryAdapter;
import com.taltevo.android.rest.launchpad.UpdateUserAppsRequest;
import com.taltevo.android.rest.launchpadbase.UpdateUserLaunchPadAppsRequest;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.UpdateUserAppsCommand;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 添加应用
 */
@Deprecated
public class AppManagementActivity extends BaseFragmentActivity implements RestCallback,
        AppCategoryAdapter.OnManageListener, ChangeNotifier.ContentListener {

    /**
     * Extra keys read back in parseArguments; actionForAll and actionForMore write the same
     * literal strings, so renaming a key means changing both sides.
     */
    private static final String KEY_APP_CONTEXT = "appContext";
    private static final String KEY_LAYOUT_ID = "layoutId";
    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_WIDGET = "widget";
    private static final String KEY_INSTANCE_CONFIG = "instanceConfig";
    private static final String KEY_ITEM_SHOW_NUM = "itemShowNum";

    /**
     * Both update requests report to this activity, so these ids tell them apart in onRestComplete
     * and onRestError.
     */
    private static final int REST_ID_UPDATE_LAUNCHPAD_APPS = 1;
    private static final int REST_ID_UPDATE_APPS = 2;

    private RecyclerView mRecyclerView;
    private AppCategoryAdapter mAdapter;
    private DividerItemDecoration mDividerItemDecoration;

    private ChangeNotifier mChangeNotifier;

    /**
     * This is the list instance handed to the adapter in initViews, so LoadDataThread refills it
     * in place with clear and addAll rather than assigning a new list.
     */
    private List<LaunchPadCategoryDTO> mAppCategories = new ArrayList<>();

    /**
     * Snapshot that cancelEdit copies back into mSelectedApps; it is refreshed after each load and
     * replaced by the adapter's selection after a successful update.
     */
    private List<AppDTO> mOriginalSelectedApps = new ArrayList<>();
    private List<AppDTO> mSelectedApps = new ArrayList<>();
    /**
     * Baseline id lists that confirmEdit compares, as JSON, against the adapter's current
     * selection; entry ids serve the default launchpad type and item ids serve type 2.
     */
    private List<Long> mSelectedEntryIds = new ArrayList<>();
    private List<Long> mSelectedItemIds = new ArrayList<>();

    private LoadDataThread mLoadDataThread;
    private WeakAsyncTask mLoadDataTask;
    private AppDTO mMoreItem;

    /**
     * Drives both the Done/Cancel menu in onPrepareOptionsMenu and the confirm dialog in
     * onContentDirty.
     */
    private boolean mInEditMode = false;
    /**
     * Set by any successful update and read once in onDestroy through notifyUpdate.
     */
    private boolean mNeedNotifyUpdate;
    private Long mLayoutId;
    private Long mGroupId;

    private AppContext mAppContext;

    /**
     * A value of 0 or less means confirmEdit applies no count limit.
     */
    private int mItemShowNum;

    /**
     * appContext is passed as a JSON string, which parseArguments turns back into an AppContext.
     */
    public static void actionForAll(Context context, String appContext, String title, long layoutId, long groupId, String widget, String instanceConfig,
                                      int itemShowNum) {
        Intent intent = new Intent();
        intent.setClass(context, AppManagementActivity.class);
        intent.putExtra("appContext", appContext);
        intent.putExtra("displayName", title);
        intent.putExtra("layoutId", layoutId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("widget", widget);
        intent.putExtra("instanceConfig", instanceConfig);
        intent.putExtra("itemShowNum", itemShowNum);
        context.startActivity(intent);
    }

    /**
     * Omits layoutId, so Bundle.getLong returns 0 and mLayoutId becomes 0 for this entry point.
     */
    public static void actionForMore(Context context, String appContext, String title, long groupId, String widget,
                                      int itemShowNum) {
        Intent intent = new Intent();
        intent.setClass(context, AppManagementActivity.class);
        intent.putExtra("appContext", appContext);
        intent.putExtra("displayName", title);
        intent.putExtra("groupId", groupId);
        intent.putExtra("widget", widget);
        intent.putExtra("itemShowNum", itemShowNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_management2);
        // parseArguments must run before initViews because the adapter is built with mItemShowNum,
        // and initViews must run before initListener because the listener is set on the adapter.
        parseArguments();
        initViews();
        initListener();
        mSelectedApps.clear();
        loadData();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt on every invalidateOptionsMenu call, so clearing it first leaves it
        // empty whenever edit mode is off.
        menu.clear();

        if (mInEditMode) {
            getMenuInflater().inflate(R.menu.menu_app_management, menu);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_done) {
            confirmEdit();
        } else if (item.getItemId() == R.id.menu_action_cancel) {
            cancelEdit();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops cache callbacks before notifyUpdate tells the launchpad to refresh.
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        notifyUpdate();
        super.onDestroy();
    }

    private void cancelEdit() {
        // Restores the snapshot into the same list instance the adapter holds, then redraws.
        mAdapter.setManageEnable(false);
        mInEditMode = false;
        invalidateOptionsMenu();
        mSelectedApps.clear();
        mSelectedApps.addAll(mOriginalSelectedApps);
        mAdapter.refresh();
    }

    private void confirmEdit() {
        // For example, with mItemShowNum 8 and 9 apps selected, the user sees a toast and stays in
        // edit mode without a request being sent.
        if(mItemShowNum > 0 && mSelectedApps != null && mSelectedApps.size() > mItemShowNum){
            ToastManager.show(AppManagementActivity.this, getString(R.string.appmanagement_add_count_limit, mItemShowNum));
            return;
        }
        if(ContextHelper.getCurrentLaunchpadType() == 2){
            // Comparing JSON strings means order counts: [1,2] against [2,1] differs, so a reorder
            // alone triggers an update request.
            String selectedItemIdsJson = GsonHelper.toJson(mSelectedItemIds);
            List<Long> itemIds = mAdapter.getSelectedItemIds();
            String nextJson = GsonHelper.toJson(itemIds);
            if (selectedItemIdsJson.equals(nextJson)) {
                mAdapter.setManageEnable(false);
                mInEditMode = false;
                invalidateOptionsMenu();
            } else {
                updateUserAppsRequest(itemIds);

            }
        }else {
            String selectedEntryIdsJson = GsonHelper.toJson(mSelectedEntryIds);
            List<Long> appEntryIds = mAdapter.getSelectedAppEntryIds();
            String nextJson = GsonHelper.toJson(appEntryIds);
            if (selectedEntryIdsJson.equals(nextJson)) {
                mAdapter.setManageEnable(false);
                mInEditMode = false;
                invalidateOptionsMenu();
            } else {

                updateUserLaunchPadAppsRequest(appEntryIds);
            }
        }

    }

    /**
     * If the bundle is missing, mLayoutId and mGroupId stay null; if the JSON fails to parse,
     * mAppContext stays null and flows into getCacheKey and the update command.
     */
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLayoutId = bundle.getLong(KEY_LAYOUT_ID);
            mGroupId = bundle.getLong(KEY_GROUP_ID);
            mItemShowNum = bundle.getInt(KEY_ITEM_SHOW_NUM, 0);

            String appContextJson = bundle.getString(KEY_APP_CONTEXT);
            try {
                mAppContext = GsonHelper.fromJson(appContextJson, AppContext.class);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }


    private void initViews() {

        // Falls back to the generic "all" title when the base activity supplies no action bar
        // title.
        if (Utils.isNullString(mActionBarTitle)){
            setTitle(R.string.all);
        }else {
           setTitle(mActionBarTitle);
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The divider is transparent, so the decoration only adds the small spacing between
        // category rows.
        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent));
        mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL, drawable);
        mDividerItemDecoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppCategoryAdapter(this, mAppCategories, mSelectedApps, mItemShowNum);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void initListener() {
        mAdapter.setOnManageListener(this);
        // The null check prevents a second registration; both cache URIs are watched so a change
        // to either one reaches onContentDirty.
        if (mChangeNotifier == null) {
            mChangeNotifier = new ChangeNotifier(this, new Uri[] {
                    CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE,
                    CacheProvider.CacheUri.LAUNCHPAD_APP_CATEGORY_CACHE
            }, this);
            mChangeNotifier.register();
        }
    }

    @Override
    public void onManage(boolean editMode) {
        mInEditMode = editMode;
        invalidateOptionsMenu();
    }

    private void loadData() {
        // Only one loader should deliver results; the superseded thread still reads the caches if
        // it is already past its first stop check, but its UI post sees stop and drops the data.
        if (mLoadDataThread != null) {
            mLoadDataThread.setStop(true);
            mLoadDataThread = null;
        }
        mLoadDataThread = new LoadDataThread();
        mLoadDataThread.start();
    }

    private class LoadDataThread extends Thread {
        private List<AppDTO> selectedApps;
        private List<LaunchPadCategoryDTO> appCategories;
        private AppDTO moreItem;
        private boolean stop = false;

        @Override
        public void run() {
            if (stop) {
                return;
            }

            selectedApps = LaunchPadAppsCache.getAppList(getApplicationContext(), getCacheKey(), false);
            // If several entries match, moreItem ends up as the last one, and remove drops only
            // one occurrence equal to it.
            for (AppDTO app : selectedApps) {
                if (app != null && app.getModuleId() != null && app.getModuleId() == -10000) {
                    moreItem = app;
                }
            }
            selectedApps.remove(moreItem);

            appCategories = LaunchPadAppCategoryCache.getAppCategories(getApplicationContext(), getCacheKey());
            // Matches are collected first and then removed with removeAll, because removing from
            // getAppDtos while iterating it would throw ConcurrentModificationException; tmpApps
            // is cleared for each category.
            List<AppDTO> tmpApps = new ArrayList<>();
            for (LaunchPadCategoryDTO category : appCategories) {
                // remove more
                if (category != null && CollectionUtils.isNotEmpty(category.getAppDtos())) {
                    tmpApps.clear();
                    for (AppDTO app : category.getAppDtos()) {
                        if (app != null && app.getModuleId() != null && app.getModuleId() == -10000) {
                            tmpApps.add(app);
                        }
                    }
                    category.getAppDtos().removeAll(tmpApps);
                }
            }

            // Shared lists are only touched on the UI thread, and stop is checked again here so a
            // thread superseded while it read the caches cannot overwrite newer data.
            runOnUiThread(() -> {
                if (!stop) {
                    synchronized (AppManagementActivity.this) {
                        mMoreItem = moreItem;
                        mSelectedApps.clear();
                        mSelectedApps.addAll(selectedApps);

                        mOriginalSelectedApps.clear();
                        mOriginalSelectedApps.addAll(mSelectedApps);

                        mAppCategories.clear();
                        mAppCategories.addAll(appCategories);

                        mAdapter.refresh();
                        // Baselines are taken from the adapter after refresh, so they match
                        // exactly what confirmEdit will later read back from it.
                        mSelectedEntryIds = mAdapter.getSelectedAppEntryIds();
                        mSelectedItemIds = mAdapter.getSelectedItemIds();
                    }
                }
            });
        }

        public void setStop(boolean stop) {
            this.stop = stop;
        }
    }

    /**
     * Both caches are read with this key: the JSON of a ListAllAppsCommand carrying the current
     * group id and app context.
     */
    private String getCacheKey(){
        ListAllAppsCommand command = new ListAllAppsCommand();
        command.setGroupId(mGroupId);
        command.setContext(mAppContext);
        return GsonHelper.toJson(command);
    }

    private void updateUserAppsRequest(List<Long> itemIds) {

        // mMoreItem was stripped from the display, so its item id is appended to keep it saved;
        // for example, a selection of [5,7] with more item 99 is sent as [5,7,99]. This changes
        // the list passed in.
        if(mMoreItem != null){
            itemIds.add(mMoreItem.getItemId());
        }

        UpdateUserAppsCommand command = new UpdateUserAppsCommand();
        command.setContext(mAppContext);
        command.setGroupId(mGroupId);
        command.setItemIds(itemIds);
        UpdateUserAppsRequest request = new UpdateUserAppsRequest(this, command);
        request.setRestCallback(this);
        request.setId(REST_ID_UPDATE_APPS);
        executeRequest(request.call());
    }

    private void updateUserLaunchPadAppsRequest(List<Long> appEntryIds) {
        // Unlike the type 2 path, this command sends no group id and takes its context from
        // ContextHelper rather than from mAppContext.
        com.taltevo.rest.launchpadbase.UpdateUserAppsCommand command = new com.taltevo.rest.launchpadbase.UpdateUserAppsCommand();
        command.setEntryIds(appEntryIds);
        command.setContext(ContextHelper.getAppContext());
        UpdateUserLaunchPadAppsRequest request = new UpdateUserLaunchPadAppsRequest(this, command);
        request.setRestCallback(this);
        request.setId(REST_ID_UPDATE_LAUNCHPAD_APPS);
        executeRequest(request.call());
    }

    private void notifyUpdate() {
        // Exceptions from posting are caught and printed, so a failure here never interrupts
        // onDestroy.
        if (mNeedNotifyUpdate) {
            try {
                EventBus.getDefault().post(new StandardLaunchpadUpdateEvent(mLayoutId, mGroupId));
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Any successful update marks the launchpad for refresh, regardless of which request
        // finished.
        mNeedNotifyUpdate = true;
        switch (request.getId()){
            case REST_ID_UPDATE_LAUNCHPAD_APPS:
                UpdateUserLaunchPadAppsRequest userAppsRequest = (UpdateUserLaunchPadAppsRequest) request;
                // The baseline becomes the ids this request sent, so a Done pressed straight away
                // with no change sends nothing.
                mSelectedEntryIds = userAppsRequest.getAppEntryIds();
                break;
            case REST_ID_UPDATE_APPS:
                UpdateUserAppsRequest updateUserAppsRequest = (UpdateUserAppsRequest) request;
                mSelectedItemIds = updateUserAppsRequest.getItemIds();
                break;
            default:
                break;
        }

        // The saved selection becomes the new snapshot that a later cancelEdit restores.
        mOriginalSelectedApps = mAdapter.getSelectedApps();

        mAdapter.setManageEnable(false);
        mInEditMode = false;
        invalidateOptionsMenu();
        ToastManager.show(this, R.string.edit_success);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Edit mode is kept on failure, so the user can press Done again or cancel.
        hideProgress();
        switch (request.getId()){
            case REST_ID_UPDATE_LAUNCHPAD_APPS:
            case REST_ID_UPDATE_APPS:
                ToastManager.show(this, R.string.edit_failed);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            // A quit request is also treated as a failed edit and shown to the user.
            case QUIT:
                hideProgress();
                ToastManager.show(this, R.string.edit_failed);
                break;
            case DONE:
                hideProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Only changes to the two watched caches trigger a reload; a null uri is ignored.
        if (uri == null) {
            return;
        }
        if (uri.equals(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE) || uri.equals(CacheProvider.CacheUri.LAUNCHPAD_APP_CATEGORY_CACHE)) {
            if (mInEditMode) {
                // While editing, a reload would discard unsaved changes, so the user is asked
                // first; choosing cancel keeps the edits over data that may now be stale.
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.dialog_title_hint)
                        .setMessage(R.string.appmanagement_data_update)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Leaves edit mode and restores the snapshot before reloading, so
                                // the fresh data replaces a consistent state.
                                cancelEdit();
                                loadData();
                            }
                        }).create();
                dialog.show();
            } else {
                loadData();
            }
        }
    }

    //此页面不需要显示重置功能
    @Override
    public void onResetClicked() {

    }
}
