/*
 * Shows launchpad apps in a drag-and-drop grid, opens an app on tap and lets logged-in users enter
 * an edit mode to delete or reorder apps, then saves the new order to the server. getView must run
 * first, because it creates the vibrator, explosion overlay, grid and adapter that the other
 * methods use, and it applies padding, background and spacing from the config. Deleting and
 * dropping both change the shared mLaunchPadApps list in place, refresh the adapter and call
 * updateUserLaunchPadApps. The REST callbacks then pass the list to the data listener, or ask the
 * listener to load from cache on error. Entries whose module id is -10000 cannot be dragged, are
 * left out of app ids, and get extra routing parameters when tapped.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.browser.utils.WebUrlUtils;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.launchpad.navigator.DragAndDropGridView;
import com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter.DefaultNavigatorViewAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.launchpad.UpdateUserAppsRequest;
import com.taltevo.android.rest.launchpadbase.UpdateUserLaunchPadAppsRequest;
import com.taltevo.android.sdk.widget.explosionfield.ExplosionCallback;
import com.taltevo.android.sdk.widget.explosionfield.ExplosionField;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.UpdateUserAppsCommand;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 默认导航器控件
 */
public class DefaultNavigatorView extends BaseNavigatorView implements OnNavigatorItemListener, AdapterView.OnItemLongClickListener, DragAndDropGridView.DragAndDropListener, RestCallback {

    /**
     * Can be null if the service is missing, so onItemLongClick checks it before vibrating.
     */
    private Vibrator mVibrator;
    private DragAndDropGridView mGridView;
    private DefaultNavigatorViewAdapter mAdapter;
    /**
     * Set by the first long press on an editable adapter. While it is true, a tap on an item only
     * leaves edit mode and does not open the app.
     */
    private boolean mInEditMode = false;  //是否为编辑模式
    /**
     * Draws the break-apart animation over the window before an app is removed from the list.
     */
    private ExplosionField mExplosionField;

    /**
     * 默认构造方法
     */
    public DefaultNavigatorView(Activity activity, LayoutInflater inflater, int launchpadType, Long layoutId, ItemGroupDTO menuGroup, OnDataListener l) {
        // The fields of this class stay null until getView runs.
        super(activity, inflater, launchpadType, layoutId, menuGroup, l);
    }

    @Override
    public View getView(LinearLayout parent, ViewGroup viewGroup) {
        //初始化
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // The overlay is attached to the window so the explosion can draw outside the grid's
        // bounds.
        mExplosionField = ExplosionField.attach2Window(mContext);

        mGridView = (DragAndDropGridView) mInflater.inflate(R.layout.navigator_grid_default, viewGroup, false);

        // ①.设置item间的间距
        mGridView.setItemMargin(0);
        // ②.设置列数
        mGridView.setColCount(mColumnCount);

        // The adapter sends item taps and delete taps back through this view's
        // OnNavigatorItemListener methods.
        mAdapter = new DefaultNavigatorViewAdapter(mContext, mInflater);
        mAdapter.setOnNavigatorItemListener(this);
        mGridView.setAdapter(mAdapter);

        if (null != mConfig) {
            // A config value that is null counts as 0.
            int paddingLeft = mConfig.getPaddingLeft() == null ? 0 : mConfig.getPaddingLeft();
            int paddingTop = mConfig.getPaddingTop() == null ? 0 : mConfig.getPaddingTop();
            int paddingRight = mConfig.getPaddingRight() == null ? 0 : mConfig.getPaddingRight();
            int paddingBottom = mConfig.getPaddingBottom() == null ? 0 : mConfig.getPaddingBottom();
            // Each config value is halved before the dp-to-pixel conversion, so a paddingLeft of
            // 24 becomes 12 dp.
            paddingLeft = DensityUtils.dp2px(mContext, ((float) paddingLeft / 2));
            paddingTop = DensityUtils.dp2px(mContext, ((float) paddingTop / 2));
            paddingRight = DensityUtils.dp2px(mContext, ((float) paddingRight / 2));
            paddingBottom = DensityUtils.dp2px(mContext, ((float) paddingBottom / 2));
            // The padding goes on the containing viewGroup, not on the grid itself.
            viewGroup.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            try {
                String backgroundColor = mConfig.getBackgroundColor();
                // The literal text "null" is treated as no colour. A value without a leading "#"
                // gets one, so "FF8800" becomes "#FF8800" before parsing.
                if (backgroundColor != null && !backgroundColor.equalsIgnoreCase("null")) {
                    if (!backgroundColor.startsWith("#")) {
                        backgroundColor = "#" + backgroundColor;
                    }
                    parent.setBackgroundColor(Color.parseColor(backgroundColor));
                }
            } catch (Exception e) {
                // Color.parseColor throws on text it cannot parse, so a bad colour falls back to
                // the bg_white colour resource.
                parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_white));
            }

            // 设置Item间的行间隔
            int lineSpacing = mConfig.getLineSpacing() == null ? 0 : mConfig.getLineSpacing();
            // 设置Item间的列间隔
            int columnSpacing = mConfig.getColumnSpacing() == null ? 0 : mConfig.getColumnSpacing();
            // Spacing uses the same halving as padding, so a lineSpacing of 20 becomes 10 dp.
            lineSpacing = DensityUtils.dp2px(mContext, ((float) lineSpacing / 2));
            columnSpacing = DensityUtils.dp2px(mContext, ((float) columnSpacing / 2));
            mGridView.setColumnSpacing(columnSpacing);
            mGridView.setLineSpacing(lineSpacing);
        }

        // Must run after mGridView is assigned, because it attaches listeners to the grid.
        initViews();

        return mGridView;
    }

    @Override
    protected void bindData() {
        // The adapter gets the same list that delete and drop later change in place. That is why
        // those paths only need notifyDataSetChanged.
        mAdapter.setData(mLaunchPadApps);
    }

    @Override
    public boolean isDataEmpty() {
        // A view whose getView has not run yet has a null adapter and counts as empty.
        return null == mAdapter || mAdapter.getCount() == 0;
    }

    @Override
    public void onDestory() {
        //停止请求
        RestRequestManager.cancelAll(this);

        super.onDestory();
    }

    private void initViews() {
        // 已登录用户才能使用编辑模式
        if (LocalPreferences.isLoggedIn(mContext)) {
            // Without these listeners, a long press does nothing and the grid never starts a drag.
            mGridView.setOnItemLongClickListener(this);
            mGridView.setDragAndDropListener(this);
        }
    }


    /**
     * Skips null entries and entries with module id -10000. For example, [A, (-10000 entry), B]
     * gives [A's appId, B's appId].
     */
    private List<Long> getLatestAppIds() {
        List<Long> appIds = new ArrayList<>();
        for (LaunchPadApp launchPadApp : mLaunchPadApps) {
            if (null == launchPadApp) {
                continue;
            }
            if (null != launchPadApp.getModuleId() && launchPadApp.getModuleId() == -10000L) {
                continue;
            }
            appIds.add(launchPadApp.getAppId());
        }
        return appIds;
    }

    /**
     * Only null entries are skipped, so -10000 entries keep their item id. This list is used for
     * launchpad type 2.
     */
    private List<Long> getLatestAppItemIds() {
        List<Long> appItemIds = new ArrayList<>();
        for (LaunchPadApp launchPadApp : mLaunchPadApps) {
            if (null == launchPadApp) {
                continue;
            }
            appItemIds.add(launchPadApp.getItemId());
        }
        return appItemIds;
    }


    /**
     * 更新用户最新应用列表
     */
    private void updateUserLaunchPadApps() {
        // Type 2 sends a group-based command made of the group id and item ids. All other types
        // send app ids, entry ids and the app context.
        if (mLaunchpadType != 2) {
            com.taltevo.rest.launchpadbase.UpdateUserAppsCommand command = new com.taltevo.rest.launchpadbase.UpdateUserAppsCommand();
            command.setAppIds(getLatestAppIds());
            command.setContext(ContextHelper.getAppContext(mLaunchpadType));
            command.setEntryIds(LaunchPadApp.getAppEntryIds(mLaunchPadApps));
            //启动请求
            UpdateUserLaunchPadAppsRequest request = new UpdateUserLaunchPadAppsRequest(mContext, command);
            request.setRestCallback(this);
            // The request is registered with this view as its tag so that onDestory can cancel it.
            RestRequestManager.addRequest(request.call(), this);
        } else {
            UpdateUserAppsCommand command = new UpdateUserAppsCommand();
            command.setContext(ContextHelper.getAppContext(mLaunchpadType));
            // mItemGroup must be non-null for type 2, since its group id is read here without a
            // check.
            command.setGroupId(mItemGroup.getGroupId());
            command.setItemIds(getLatestAppItemIds());
            //启动请求
            UpdateUserAppsRequest request = new UpdateUserAppsRequest(mContext, command);
            request.setRestCallback(this);
            RestRequestManager.addRequest(request.call(), this);
        }
    }

    /**
     * 删除应用
     *
     * @param launchPadApp 应用
     */
    private void comfirmToDeleteApp(View view, final LaunchPadApp launchPadApp) {
        // A null app is ignored, so no animation runs and no request is sent.
        if (null == launchPadApp) {
            return;
        }

        //设置破碎
        mExplosionField.explode(view, new ExplosionCallback() {

            @Override
            public void onExplosionEnd() {
                // The list and the server are only changed after the animation ends, so the
                // exploding view still matches its adapter position while it animates.
                mLaunchPadApps.remove(launchPadApp);
                mAdapter.notifyDataSetChanged();
                updateUserLaunchPadApps();
            }
        });

    }

    /**
     * 点击命令
     * 导航项控件Adapter调用
     *
     * @param launchPadApp 应用
     */
    private void onItemClick(LaunchPadApp launchPadApp) {
        if (null != launchPadApp) {
            Long moduleId = launchPadApp.getModuleId();
            String router = launchPadApp.getRouter();
            // Only -10000 entries have their router changed. All other entries are forwarded with
            // their router unchanged.
            if (moduleId != null && moduleId.longValue() == -10000L) {
                StringBuilder routerParamBuilder = new StringBuilder();
                if (router != null) {
                    // For a router that contains "all", adds the layout, type, group, widget,
                    // instance config and context. Text values are URL-encoded, and JSON values
                    // are turned into text first.
                    if (router.contains("all")) {
                        routerParamBuilder.append("layoutId=").append(mLayoutId);
                        routerParamBuilder.append("&launchpadType=").append(mLaunchpadType);
                        routerParamBuilder.append("&groupId=").append(mItemGroup != null && mItemGroup.getGroupId() != null ? mItemGroup.getGroupId() : 0);
                        routerParamBuilder.append("&widget=").append(WebUrlUtils.encodeUrlParameter(mItemGroup == null ? "" : mItemGroup.getWidget()));
                        routerParamBuilder.append("&instanceConfig=").append(WebUrlUtils.encodeUrlParameter(mItemGroup == null ? "" : GsonHelper.toJson(mItemGroup.getInstanceConfig())));
                        routerParamBuilder.append("&context=").append(WebUrlUtils.encodeUrlParameter(GsonHelper.toJson(ContextHelper.getAppContext(mLaunchpadType))));
                        routerParamBuilder.append("&itemShowNum=").append(mConfig != null && mConfig.getItemShowNum() != null ? mConfig.getItemShowNum() : 0);
                        if (mItemGroup != null && mItemGroup.getGroupId() != null) {
                            routerParamBuilder.append("&groupId=").append(mItemGroup.getGroupId());
                        }
                    }
                    // For a router that contains "more", adds a shorter set of parameters with no
                    // layout id or instance config.
                    if (router.contains("more")) {
                        routerParamBuilder.append("launchpadType=").append(mLaunchpadType);
                        routerParamBuilder.append("&widget=").append(WebUrlUtils.encodeUrlParameter(mItemGroup != null ? mItemGroup.getWidget() : ""));
                        routerParamBuilder.append("&context=").append(WebUrlUtils.encodeUrlParameter(GsonHelper.toJson(ContextHelper.getAppContext(mLaunchpadType))));
                        routerParamBuilder.append("&itemShowNum=").append(mConfig != null && mConfig.getItemShowNum() != null ? mConfig.getItemShowNum() : 0);
                        if (mItemGroup != null && mItemGroup.getGroupId() != null) {
                            routerParamBuilder.append("&groupId=").append(mItemGroup.getGroupId());
                        }
                    }
                }
                String routerParam = routerParamBuilder.toString();
                if (!Utils.isNullString(routerParam)) {
                    if (router.contains("?")) {
                        //即使有多个?也只替换第一次出现的
                        router = router.replaceFirst("\\?", "?" + routerParam + "&");
                    } else if (router.contains("&")) {
                        router = router.replaceFirst("&", "&" + routerParam + "&");
                    } else if (router.contains("#")) {
                        router = router.replaceFirst("#", (router.contains("?") ? "&" : "?") + routerParam + "#");
                    } else {
                        router = router + "?" + routerParam;
                    }
                }

                if (mOnDataListener != null) {
                    // Lets the listener know that remote data should be reloaded after this kind
                    // of entry is opened.
                    mOnDataListener.onRequestLoadRemote(1500000L);
                }
            }
            //通过module类型和路由set响应请求
            ELog.e(DefaultNavigatorView.class.getSimpleName(),router);
            // Sends the router, with any added parameters, to the module dispatcher, together with
            // the app's access control type.
            ModuleDispatchingController.forward(mContext, launchPadApp.getAccessControlType(), router);
        }
    }

    @Override
    public void onItemDelete(View view, LaunchPadApp launchPadApp) {
        // The adapter's delete tap goes through the animated removal path.
        comfirmToDeleteApp(view, launchPadApp);
    }

    @Override
    public void onItemAdd(View view, LaunchPadApp launchPadApp) {
    }

    @Override
    public void onItemClicked(View view, final LaunchPadApp launchPadApp) {
        // In edit mode, the first tap only clears edit mode on both this view and the adapter.
        if (mInEditMode) {
            mInEditMode = false;
            mAdapter.setInEditMode(false);
        } else {
            onItemClick(launchPadApp);
        }
    }

    @Override
    public void onItemLongClicked(View view, LaunchPadApp launchPadApp) {
    }

    @Override
    public void updateAppearanceStyle(int appearanceStyle) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != mVibrator) {
            // Gives a 5 ms vibration as feedback for the long press.
            mVibrator.vibrate(5);
        }
        // With an editable adapter, the first long press shows edit mode and a later long press
        // starts a drag. A non-editable adapter starts the drag at once. Each drag start posts a
        // refresh event with false, and the drop or no-drag callback later posts true.
        if (mAdapter.isEditable()) {
            if (!mInEditMode) {
                mAdapter.setInEditMode(true);
            } else {
                EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, false));
                mGridView.startDragAndDrop();
            }
            mInEditMode = true;
        } else {
            EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, false));
            mGridView.startDragAndDrop();
        }
        return true;
    }

    @Override
    public void onDragItem(int position) {
    }

    /**
     * The event is posted even when the item lands where it started, so it always pairs with the
     * false event sent when the drag started.
     */
    @Override
    public void onDropItem(int dragFromPosition, int dropToPosition) {
        // dispatch event
        EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, true));

        // change position
        if (dragFromPosition != dropToPosition) {
            // move the item to its new position
            mLaunchPadApps.add(dropToPosition, mLaunchPadApps.remove(dragFromPosition));
            mAdapter.notifyDataSetChanged();
            // The server is only updated when the position actually changed.
            updateUserLaunchPadApps();
        }
    }

    @Override
    public void onDraggingItem(int x, int y) {
    }

    @Override
    public void onDragNotTriggered() {
        // Posts the true event here too, because the long press already posted false even though
        // no drag began.
        EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, true));
    }

    @Override
    public boolean isDragAndDropEnabled(int position) {
        // Any position outside the list, or an empty list, cannot be dragged. A null app or one
        // with no module id can be dragged, but a -10000 entry cannot.
        if (CollectionUtils.isEmpty(mLaunchPadApps) || position < 0 || position >= mLaunchPadApps.size()) {
            return false;
        }

        LaunchPadApp app = mLaunchPadApps.get(position);
        if (app == null || app.getModuleId() == null) {
            return true;
        }
        return app.getModuleId() != -10000L;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // After a successful update, the listener gets a copy of the list. For launchpad types
        // other than 2, -10000 entries are left out, while null items are still passed along.
        if (null != mOnDataListener) {
            List<LaunchPadApp> launchPadApps = new ArrayList<>();
            for (LaunchPadApp item : mLaunchPadApps) {
                if (mLaunchpadType != 2) { //“全部”项不缓存
                    if (item != null && item.getModuleId() != null && item.getModuleId() == -10000L) {
                    } else {
                        launchPadApps.add(item);
                    }
                } else {
                    launchPadApps.add(item);
                }
            }
            mOnDataListener.onDataUpdate(launchPadApps);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        if (null != mOnDataListener) {
            // When the update fails, the listener is asked to load cached data instead.
            mOnDataListener.onRequestLoadCache();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Every state is ignored. Results are only handled in onRestComplete and onRestError.
        switch (state) {
            case COMPLETE:
                break;
            case FAILED:
                break;
            case CANCELING:
                break;
            case CANCELLED:
                break;
            case INITIALIZED:
            case RUNNING:
            default:
                break;
        }
    }
}
