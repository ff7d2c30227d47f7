/*
 * Shows all launchpad apps grouped by category and lets the user choose which ones appear on their
 * launchpad, then saves or resets that choice through REST calls. A background LoadDataThread
 * reads the selected apps and the categories from the two launchpad caches, using a key built from
 * the group id and app context. It strips entries with module id -10000 and hands the result to
 * the UI thread, which refills the lists the AppCategoryAdapter was built with. Confirming an edit
 * compares the adapter's current ids with the last saved ids and sends a request only when they
 * differ. Any successful request sets a flag so onDestroy posts a StandardLaunchpadUpdateEvent,
 * and cache change notifications trigger a reload, with a prompt first if an edit is in progress.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.LaunchPadAppCategoryCache;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.launchpad.StandardLaunchpadUpdateEvent;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.adapter.AppCategoryAdapter;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.launchpad.UpdateUserAppsRequest;
import com.taltevo.android.rest.launchpadbase.ResetUserAppsRequest;
import com.taltevo.android.rest.launchpadbase.UpdateUserLaunchPadAppsRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsRestResponse;
import com.taltevo.rest.launchpad.UpdateUserAppsCommand;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.rest.launchpadbase.ResetUserAppsCommand;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 工作台全部服务
 */
public class AppManagementV2Activity extends BaseFragmentActivity implements RestCallback,
        AppCategoryAdapter.OnManageListener, ChangeNotifier.ContentListener {

    /**
     * Intent extra keys written by actionForMore and actionForAll and read back in parseArguments.
     */
    private static final String KEY_LAYOUT_ID = "layoutId";
    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_WIDGET = "widget";
    private static final String KEY_INSTANCE_CONFIG = "instanceConfig";
    private static final String KEY_ITEM_SHOW_NUM = "itemShowNum";

    private static final String KEY_LAUNCHPAD_TYPE = "launchpadType";
    private static final String KEY_APP_CONTEXT  = "appContext";

    /**
     * Ids set on each outgoing request so onRestComplete, onRestError and onRestStateChanged can
     * tell which call reported back.
     */
    private static final int REST_ID_UPDATE_LAUNCHPAD_APPS = 1;
    private static final int REST_ID_UPDATE_APPS = 2;
    private static final int REST_ID_RESET_USER_APPS = 3;

    private FrameLayout mLayoutTitle;
    private PanelTitleView mSearchTitleView;
    private PanelTitleView mEditTitleView;

    private RecyclerView mRecyclerView;
    private DividerItemDecoration mDividerItemDecoration;
    private AppCategoryAdapter mAdapter;

    /**
     * The adapter is constructed with these list instances, and the code refills them in place
     * with clear/addAll before calling mAdapter.refresh() rather than assigning new lists.
     */
    private List<LaunchPadCategoryDTO> mAppCategories = new ArrayList<>();
    /**
     * Snapshot of the selection as last loaded or saved; cancelEdit copies it back into
     * mSelectedApps to discard unsaved changes.
     */
    private List<AppDTO> mOriginalSelectedApps = new ArrayList<>();
    private List<AppDTO> mSelectedApps = new ArrayList<>();
    /**
     * Baseline id lists from the last load or successful save. confirmEdit serializes them to JSON
     * and compares them with the adapter's current ids. Item ids are used when the current
     * launchpad type is 2, entry ids otherwise.
     */
    private List<Long> mSelectedEntryIds = new ArrayList<>();
    private List<Long> mSelectedItemIds = new ArrayList<>();
    private boolean mInEditMode = false;
    /**
     * Set by every successful REST completion and read in onDestroy to decide whether to post the
     * update event.
     */
    private boolean mNeedNotifyUpdate = false;

    private Long mLayoutId;
    private Long mGroupId;
    private int mLaunchpadType;
    private AppContext mAppContext;

    /**
     * Upper limit on selected apps checked in confirmEdit; 0, the default when the extra is
     * missing, disables the check.
     */
    private int mItemShowNum;

    private BottomDialog mBottomDialog;

    private ChangeNotifier mChangeNotifier;

    /**
     * Only the most recent loader may publish results; loadData stops the previous one before
     * starting a new one.
     */
    private LoadDataThread mLoadDataThread;

    /**
     * The -10000 module entry taken out of the selection by the loader; updateUserAppsRequest
     * appends its item id so the saved list still includes it.
     */
    private AppDTO mMoreItem;

    /**
     * Reads both caches off the UI thread, removes -10000 module apps from the selection and from
     * each category, then posts the results to the UI thread. The stop flag is checked before the
     * cache reads and again inside the posted runnable, so a loader replaced by loadData does not
     * overwrite the activity's lists.
     */
    private class LoadDataThread extends Thread {
        private boolean stop = false;
        private AppDTO moreItem;
        private List<AppDTO> selectedApps;
        private List<LaunchPadCategoryDTO> appCategories;

        @Override
        public void run() {
            if (stop) return;

            // Pull the "more" entry out of the selected apps
            selectedApps = LaunchPadAppsCache.getAppList(getApplicationContext(), getCacheKey(), false);
            // If several entries match, the last one found is the one kept in moreItem.
            for (AppDTO app : selectedApps) {
                if (null != app && null != app.getModuleId() && app.getModuleId() == -10000) {
                    moreItem = app;
                }
            }
            selectedApps.remove(moreItem);


            // Drop "more" entries from every category
            appCategories = LaunchPadAppCategoryCache.getAppCategories(getApplicationContext(),
                    getCacheKey());
            // Matches are collected first and removed after the inner loop, because removing from
            // getAppDtos() while iterating it would throw ConcurrentModificationException on
            // standard lists.
            List<AppDTO> removes = new ArrayList<AppDTO>();
            for (LaunchPadCategoryDTO category : appCategories) {
                if (null != category && CollectionUtils.isNotEmpty(category.getAppDtos())) {
                    removes.clear();
                    for (AppDTO app : category.getAppDtos()) {
                        if (null != app && null != app.getModuleId() && app.getModuleId() == -10000) {
                            removes.add(app);
                        }
                    }

                    category.getAppDtos().removeAll(removes);
                }
            }


            // Publishing runs on the UI thread under the activity's monitor. The id lists are read
            // from the adapter after refresh(), so they describe exactly what was loaded and
            // become the baseline confirmEdit compares against.
            runOnUiThread(()-> {
                if (!stop) {
                    synchronized (AppManagementV2Activity.this) {
                        mMoreItem = moreItem;
                        mSelectedApps.clear();
                        mSelectedApps.addAll(selectedApps);
                        mOriginalSelectedApps.clear();
                        mOriginalSelectedApps.addAll(mSelectedApps);

                        mAppCategories.clear();
                        mAppCategories.addAll(appCategories);

                        mAdapter.refresh();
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
     * Launches without a layout id, so parseArguments reads mLayoutId as 0 through getLong's
     * default. The group id is added only when non-null, which leaves mGroupId null on the
     * receiving side.
     */
    public static void actionForMore(Context context, int launchpadType, String appContext, String displayName,
                                     Long groupId, String widget, int itemShowNum) {
        Intent intent = new Intent();
        intent.setClass(context, AppManagementV2Activity.class);
        intent.putExtra(KEY_APP_CONTEXT, appContext);
        intent.putExtra("displayName", displayName);
        if (groupId != null) {
            intent.putExtra(KEY_GROUP_ID, groupId);
        }
        intent.putExtra(KEY_WIDGET, widget);
        intent.putExtra(KEY_ITEM_SHOW_NUM, itemShowNum);
        intent.putExtra(KEY_LAUNCHPAD_TYPE, launchpadType);
        context.startActivity(intent);
    }

    /**
     * Same extras as actionForMore plus the layout id and instance config.
     */
    public static void actionForAll(Context context, int launchpadType, String appContext, String displayName, long layoutId,
                                    Long groupId, String widget, String instanceConfig, int itemShowNum){

        Intent intent = new Intent();
        intent.setClass(context, AppManagementV2Activity.class);
        intent.putExtra(KEY_APP_CONTEXT, appContext);
        intent.putExtra("displayName", displayName);
        intent.putExtra(KEY_LAYOUT_ID, layoutId);
        if (groupId != null) {
            intent.putExtra(KEY_GROUP_ID, groupId);
        }
        intent.putExtra(KEY_WIDGET, widget);
        intent.putExtra(KEY_INSTANCE_CONFIG, instanceConfig);
        intent.putExtra(KEY_ITEM_SHOW_NUM, itemShowNum);
        intent.putExtra(KEY_LAUNCHPAD_TYPE, launchpadType);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_management2);
        parseArguments();
        initViews();
        initListener();

        // The selection starts empty until the loader publishes the cached one.
        mSelectedApps.clear();

        loadData();
    }

    @Override
    protected void onDestroy() {
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        // The event is posted once, when the screen closes, and only if at least one request
        // succeeded while it was open.
        notifyUpdate();
        super.onDestroy();
    }

    private void parseArguments() {
        final Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            // getInt and getLong return 0 for absent keys. The group id is read only when present,
            // so mGroupId otherwise stays null in the cache key and in every command.
            mLaunchpadType = arguments.getInt(KEY_LAUNCHPAD_TYPE);
            mLayoutId = arguments.getLong(KEY_LAYOUT_ID);
            if (arguments.containsKey(KEY_GROUP_ID)) {
                mGroupId = arguments.getLong(KEY_GROUP_ID);
            }

            mItemShowNum = arguments.getInt(KEY_ITEM_SHOW_NUM, 0);
            String json = arguments.getString(KEY_APP_CONTEXT);
            // If parsing throws, the stack trace is printed and mAppContext stays null.
            try {
                mAppContext = GsonHelper.fromJson(json, AppContext.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void initViews() {
        mLayoutTitle = (FrameLayout) findViewById(R.id.layout_title);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Two title bars share the same FrameLayout and onManage shows one of them: the search bar
        // in browse mode, or the edit bar with the done button in edit mode.
        View searchButton = inflater.inflate(R.layout.layout_appmanagement_search_button, null);
        searchButton.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Router.open(new Route(AppManagementV2Activity.this, "zl://search/index"));
            }
        });
        mSearchTitleView = new PanelTitleView.Builder(this)
                .setCustomView(searchButton)
                .setNavigatorType(0)
                .createTitleView();
        mSearchTitleView.setFullPanel(true);
        mSearchTitleView.updateView();
        mLayoutTitle.addView(mSearchTitleView.getView(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        View confirmButton = inflater.inflate(R.layout.menu_candy_button_done, null);
        mEditTitleView = new PanelTitleView.Builder(this)
                .setNavigatorType(1)
                .setTitle(getString(R.string.appmanagement_manage))
                .addMenuItem(confirmButton, new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        confirmEdit();
                    }
                })
                .createTitleView();
        mEditTitleView.setTopLevelPanel(true);
        mEditTitleView.updateView();
        mEditTitleView.getView().setVisibility(View.GONE);
        mLayoutTitle.addView(mEditTitleView.getView(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        ColorDrawable margin = new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent));
        mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL, margin);
        mDividerItemDecoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list instances that the loader, cancelEdit and onRestComplete
        // later refill.
        mAdapter = new AppCategoryAdapter(this, mAppCategories, mSelectedApps,mItemShowNum);
        mRecyclerView.setAdapter(mAdapter);
        // Starts in browse mode, so only the search bar is visible.
        onManage(false);
    }

    private void initListener() {
        mAdapter.setOnManageListener(this);

        mSearchTitleView.setOnClickNavigatorListener(new PanelTitleView.OnClickNavigatorListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        mEditTitleView.setOnClickNavigatorListener(new PanelTitleView.OnClickNavigatorListener() {
            @Override
            public void onClick() {
                cancelEdit();
            }
        });

        // Watches both launchpad cache URIs and calls onContentDirty on changes; onDestroy
        // unregisters it.
        if (mChangeNotifier == null) {
            mChangeNotifier = new ChangeNotifier(this, new Uri[]{CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE,
                    CacheProvider.CacheUri.LAUNCHPAD_APP_CATEGORY_CACHE}, this).register();
        }

    }

    @Override
    public void onManage(boolean inEditMode) {
        mInEditMode = inEditMode;
        mEditTitleView.getView().setVisibility(mInEditMode ? View.VISIBLE : View.GONE);
        mSearchTitleView.getView().setVisibility(mInEditMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResetClicked() {
        resetUserApps();
    }

    private void loadData() {
        // Stopping the old thread makes it skip publishing; it may still finish its cache reads.
        if (null != mLoadDataThread) {
            mLoadDataThread.setStop(true);
            mLoadDataThread = null;
        }

        mLoadDataThread = new LoadDataThread();
        mLoadDataThread.start();
    }

    /**
     * The cache key is the JSON of a ListAllAppsCommand carrying only group id and app context, so
     * the same pair maps to the same cache entries. The reset handler writes its results back
     * under this same key.
     */
    private String getCacheKey() {
        ListAllAppsCommand cmd = new ListAllAppsCommand();
        cmd.setGroupId(mGroupId);
        cmd.setContext(mAppContext);
        return GsonHelper.toJson(cmd);
    }

    /**
     * Appends the -10000 item id to the passed list itself, so that list, as later read back from
     * the request, includes it.
     */
    private void updateUserAppsRequest(List<Long> appIds) {
        if (mMoreItem != null) {
            appIds.add(mMoreItem.getItemId());
        }

        UpdateUserAppsCommand cmd = new UpdateUserAppsCommand();
        cmd.setContext(mAppContext);
        cmd.setGroupId(mGroupId);
        cmd.setItemIds(appIds);
        UpdateUserAppsRequest request = new UpdateUserAppsRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_UPDATE_APPS);
        executeRequest(request.call());
    }

    /**
     * Saves entry ids for launchpad types other than 2, using ContextHelper's app context instead
     * of mAppContext.
     */
    private void updateUserLaunchPadAppsRequest(List<Long> appIds) {
        com.taltevo.rest.launchpadbase.UpdateUserAppsCommand cmd = new com.taltevo.rest.launchpadbase.UpdateUserAppsCommand();
        cmd.setEntryIds(appIds);
        cmd.setContext(ContextHelper.getAppContext());
        UpdateUserLaunchPadAppsRequest request = new UpdateUserLaunchPadAppsRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_UPDATE_LAUNCHPAD_APPS);
        executeRequest(request.call());
    }

    /**
     * The bottom dialog is built on first use and reused. Only its item with id 0 sends the reset,
     * carrying namespace, user id, layout id, group id and context.
     */
    private void resetUserApps() {
        if (null == mBottomDialog) {
            ArrayList<BottomDialogItem> items = new ArrayList<>();
            items.add(new BottomDialogItem(0, getString(R.string.appmanagement_dialog_item_reset), 1));
            mBottomDialog = new BottomDialog(this, items, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    if (item.id == 0) {
                        ResetUserAppsCommand cmd = new ResetUserAppsCommand();
                        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
                        cmd.setUserId(LocalPreferences.getUid(TaltevoApp.getContext()));
                        cmd.setLayoutId(mLayoutId);
                        cmd.setGroupId(mGroupId);
                        cmd.setContext(mAppContext);

                        ResetUserAppsRequest request = new ResetUserAppsRequest(AppManagementV2Activity.this, cmd);
                        request.setRestCallback(AppManagementV2Activity.this);
                        request.setId(REST_ID_RESET_USER_APPS);
                        executeRequest(request.call());
                    }
                }
            });
            mBottomDialog.setMessage(R.string.appmanagement_reset_hint);
        }

        mBottomDialog.show();
    }

    private void confirmEdit() {
        // For example, with a limit of 5 and 6 selected apps the toast appears and nothing is
        // sent; with a limit of 0 this check is skipped.
        if (mItemShowNum > 0 && null != mSelectedApps && mSelectedApps.size() > mItemShowNum) {
            ToastManager.show(AppManagementV2Activity.this, getString(R.string.appmanagement_add_count_limit, mItemShowNum));
            return;
        }

        // Comparing JSON strings makes order significant, so the same ids in a different order
        // still trigger a save. When nothing changed, edit mode closes without a request.
        if (ContextHelper.getCurrentLaunchpadType() == 2) {
            String oldString = GsonHelper.toJson(mSelectedItemIds);
            List<Long> newItemIds = mAdapter.getSelectedItemIds();
            String newString = GsonHelper.toJson(newItemIds);
            if (!oldString.equals(newString)) {
                updateUserAppsRequest(newItemIds);
            } else {
                mAdapter.setManageEnable(false);
                onManage(false);
            }

        } else {
            String oldString = GsonHelper.toJson(mSelectedEntryIds);
            List<Long> newEntryIds = mAdapter.getSelectedAppEntryIds();
            String newString = GsonHelper.toJson(newEntryIds);
            if (!oldString.equals(newString)) {
                updateUserLaunchPadAppsRequest(newEntryIds);
            } else {
                mAdapter.setManageEnable(false);
                onManage(false);
            }
        }
    }

    /**
     * Leaves edit mode and copies the last saved snapshot back into mSelectedApps before
     * redrawing.
     */
    private void cancelEdit() {
        mAdapter.setManageEnable(false);
        onManage(false);
        mSelectedApps.clear();
        mSelectedApps.addAll(mOriginalSelectedApps);
        mAdapter.refresh();
    }

    private void notifyUpdate() {
        if (mNeedNotifyUpdate) {
            try {
                // Failures while posting are printed and swallowed, so onDestroy still reaches
                // super.onDestroy().
                EventBus.getDefault().post(new StandardLaunchpadUpdateEvent(mLayoutId, mGroupId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Every success, including reset, marks the launchpad as needing a refresh when the screen
        // closes.
        mNeedNotifyUpdate = true;
        switch (request.getId()) {
            case REST_ID_UPDATE_LAUNCHPAD_APPS:
                // The ids just sent become the new baseline, and the adapter's current selection
                // becomes the snapshot cancelEdit restores.
                mSelectedEntryIds = ((UpdateUserLaunchPadAppsRequest) request).getAppEntryIds();
                mOriginalSelectedApps.clear();
                mOriginalSelectedApps.addAll(mAdapter.getSelectedApps());
                mAdapter.setManageEnable(false);
                onManage(false);
                ToastManager.show(this, R.string.edit_success);
                break;
            case REST_ID_UPDATE_APPS:
                mSelectedItemIds = ((UpdateUserAppsRequest) request).getItemIds();
                mOriginalSelectedApps.clear();
                mOriginalSelectedApps.addAll(mAdapter.getSelectedApps());

                mAdapter.setManageEnable(false);
                onManage(false);
                ToastManager.show(this, R.string.edit_success);
                break;
            case REST_ID_RESET_USER_APPS:
                mAdapter.setManageEnable(false);
                onManage(false);
                // Reset does not touch the in-memory lists here. It writes the returned defaults
                // and categories into both caches under the current key, and the lists are
                // reloaded through onContentDirty when the caches report a change.
                final ListAllAppsRestResponse res = (ListAllAppsRestResponse) response;
                if (res != null && res.getResponse() != null) {
                    List<LaunchPadCategoryDTO> categoryDtos = res.getResponse().getCategoryDtos();
                    List<AppDTO> defaultDtos = res.getResponse().getDefaultDtos();
                    LaunchPadAppsCache.update(this, getCacheKey(), defaultDtos);
                    LaunchPadAppCategoryCache.update(this, getCacheKey(), categoryDtos);
                }
                break;
            default:
                mOriginalSelectedApps.clear();
                mOriginalSelectedApps.addAll(mAdapter.getSelectedApps());
                mAdapter.setManageEnable(false);
                onManage(false);
                ToastManager.show(this, R.string.edit_success);
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Returns false only for the reset request; the two save requests show an edit-failed
        // toast and return true.
        hideProgress();
        switch (request.getId()) {
            case REST_ID_UPDATE_LAUNCHPAD_APPS:
            case REST_ID_UPDATE_APPS:
                ToastManager.show(this, R.string.edit_failed);
                break;
            case REST_ID_RESET_USER_APPS:
                return false;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Progress is shown while a request runs and hidden on DONE or QUIT.
        switch (restState) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
                hideProgress();
                break;
            case QUIT:
                hideProgress();
                // QUIT shows the edit-failed toast for every request except reset.
                if (request.getId() != REST_ID_RESET_USER_APPS) {
                    ToastManager.show(AppManagementV2Activity.this, R.string.edit_failed);
                }
                break;
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (uri == null) {
            return;
        }
        // In edit mode the user is asked before reloading, because a reload would replace unsaved
        // choices. Confirming cancels the edit and reloads; the negative button only dismisses,
        // keeping the current data.
        if (uri.equals(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE) || uri.equals(CacheProvider.CacheUri.LAUNCHPAD_APP_CATEGORY_CACHE)) {
            if (mInEditMode) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.dialog_title_hint)
                        .setMessage(R.string.appmanagement_data_update)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelEdit();
                                loadData();
                            }
                        })
                        .create()
                        .show();
            }
            else {
                loadData();
            }
        }
    }

}
