/*
 * Builds and maintains a vertical container of launch pad component views created from a list of
 * item groups, which come first from the local layout cache and then, optionally, from a remote
 * layout request. update() runs on mHandler: it cancels pending work, then starts a background
 * cache read and, if asked, a REST request. The REST response is written to the cache on another
 * thread. Both paths post back through mHandler to refreshUI. The flags mLocalDataLoadFinished,
 * mRemoteDataLoadFinished and mRemoteLayoutLoadFailed decide which result draws the layout and
 * which OnLayoutListener callback fires. Component views are built by reflection from widget
 * codes, either all at once or in lazy batches, and when every loading view reports back the
 * controller notifies OnDataListener and requests the user badge counter.
 */
package com.taltevo.android.modual.standardlaunchpad;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.standardlaunchpad.events.UpdateLaunchPadAppearanceStyleEvent;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadFooterView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.GetUserBadgeCounterEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRequest;
import com.taltevo.android.rest.launchpadbase.GetLaunchPadLayoutRequest;
import com.taltevo.android.rest.launchpadbase.GetUserBadgeCounterRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRestResponse;
import com.taltevo.rest.launchpad.GetLaunchPadLayoutCommand;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.launchpadbase.GetLaunchPadLayoutRestResponse;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.LayoutJsonDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.CardExtension;
import com.taltevo.rest.messaging.BadgeCounterCommand;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;
import com.taltevo.rest.user.UserInfo;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StandardLaunchPadLayoutController implements RestCallback, LaunchPadBaseView.OnDataLoadListener {
    /**
     * Request ids let onRestComplete tell which response type to cast: the version request uses 1
     * and the layout-id request uses 2.
     */
    private final int REST_ID_GET_BY_VERSION = 1;
    private final int REST_ID_GET_BY_LAYOUT_ID = 2;

    private FragmentActivity mActivity;
    /**
     * A value of 0 adds the organization id to the layout-id command and makes
     * configByLaunchpadType drop workflow cards. The value is also passed to ContextHelper and to
     * every view's bindData.
     */
    private int mLaunchPadType = 1;

    /**
     * Set by the id constructor. When still null, the cache loader fills it from the cache, and
     * each successful remote layout overwrites it with the server's id.
     */
    private Long mLayoutId = null;
    private Byte mType;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private CustomLinearLayout mView;
    private LinearLayout.LayoutParams mChildLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Sent as the layout name in the scene command; only the name constructor sets it.
     */
    private String mLayoutName;
    private boolean mLazyLoadMode = false;
    /**
     * In lazy mode the first build attaches 5 groups and each lazyLoadMore adds 3. For 12 groups
     * the attached count goes 5, 8, 11, 12.
     */
    private int mFirstLoadComponentCount = 5;
    private int mPreLoadComponentCount = 3;
    /**
     * Passed to each component view when it is created. Changing it later reaches existing views
     * through UpdateLaunchPadAppearanceStyleEvent.
     */
    private int mAppearanceStyle = 0;
    /**
     * True for the id constructor and false for the name constructor. It picks both the request
     * type and the cache key in getApiKey.
     */
    private boolean isCustomLayout = false;

    /**
     * Cache key for the current layout, recomputed at the start of every update so the cache read
     * and the later cache write use the same key.
     */
    private String mApiKey;
    /**
     * Most recently started cache loader. Starting a new one flags the previous one as stopped, so
     * its late result skips the stop-guarded refreshes.
     */
    private LoadCacheRunnable mLoadCacheRunnable;
    /**
     * The in-flight layout request, if any. It is detached and cancelled before each new update.
     */
    private RestRequestBase mRequest;
    /**
     * Target for posting results back to the thread that built the controller, and handed to every
     * component view.
     */
    private Handler mHandler;

    private int mIndicatorBackgroundColor;
    private int mLoadingIndicatorColor;
    private int mLoadingIndicatorTextColor;

    /**
     * Full group list of the layout currently shown. refreshUI compares it by JSON with incoming
     * data to decide whether to rebuild.
     */
    private List<ItemGroupDTO> mItemGroupDTOs = new ArrayList<>();
    /**
     * Groups already turned into views, counted before type filtering. Its size is the start index
     * for the next lazy batch.
     */
    private List<ItemGroupDTO> mLoadedItemGroups = new ArrayList<>();

    private RequestHandler mRequestHandler;

    /**
     * Every attached view, the edit footer included. These are destroyed and cleared whenever the
     * layout is rebuilt.
     */
    private List<LaunchPadBaseView> views = new ArrayList<>();
    /**
     * Views whose data load has not yet reported back through onDataLoadFinished. When this list
     * empties, the data listener fires.
     */
    private List<LaunchPadBaseView> loadingViews = new ArrayList<>();
    private LaunchPadBaseView mEditView;
    private OnLayoutListener mOnLayoutListener;

    /**
     * Together with the next two flags, these record whether the cache read and the remote request
     * have each finished, so the later arrival knows what the earlier one already did.
     */
    private boolean mLocalDataLoadFinished = false;
    private boolean mRemoteDataLoadFinished = false;
    private boolean mRemoteLayoutLoadFailed = false;

    //所有视图加载完成时回调
    private OnDataListener mOnDataListener;

    /**
     * Builds a controller for a layout fetched by id. This constructor is the one that registers
     * the controller with EventBus for badge counter events.
     */
    public StandardLaunchPadLayoutController(FragmentActivity activity, int launchPadType, Long layoutId, RequestHandler requestHandler, OnLayoutListener onLayoutListener) {
        // Handler() with no Looper argument binds to the Looper of the thread running this
        // constructor, normally the UI thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {

                }
            }
        };
        EventBus.getDefault().register(this);
        mActivity = activity;
        mContext = activity;
        mLaunchPadType = launchPadType;
        mLayoutId = layoutId;
        mRequestHandler = requestHandler;
        mOnLayoutListener = onLayoutListener;
        isCustomLayout = true;
    }

    /**
     * Builds a controller for a named layout fetched by scene and version code. It does not
     * register with EventBus.
     */
    public StandardLaunchPadLayoutController(FragmentActivity activity, int launchPadType, String name, RequestHandler requestHandler, OnLayoutListener onLayoutListener) {
        mHandler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {

                }
            }
        };
        mActivity = activity;
        mContext = activity;
        mLaunchPadType = launchPadType;
        mLayoutName = name;
        mRequestHandler = requestHandler;
        mOnLayoutListener = onLayoutListener;
        isCustomLayout = false;
    }

    /**
     * Lazily creates the LayoutInflater handed to component views and the vertical container that
     * holds them. Later calls return the same container.
     */
    public CustomLinearLayout getView(){
        if(mLayoutInflater == null){
            mLayoutInflater = LayoutInflater.from(mActivity);
        }
        if (mView == null) {
            mView = new CustomLinearLayout(mContext);
            mView.setOrientation(LinearLayout.VERTICAL);
            // Children can never receive focus, so focus stays at the container level.
            mView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        }
        return mView;
    }

    /**
     * Views created later receive the style in attachComponentViews. The event is posted only when
     * views already exist, tagged with the current layout id.
     */
    public void setAppearanceStyle(int appearanceStyle){
        this.mAppearanceStyle = appearanceStyle;
        if(CollectionUtils.isNotEmpty(views)){
            EventBus.getDefault().post(new UpdateLaunchPadAppearanceStyleEvent(mLayoutId, mAppearanceStyle));
        }
    }

    public void setLazyLoadMode(boolean lazyLoadMode){
        this.mLazyLoadMode = lazyLoadMode;
    }

    /**
     * Queued on mHandler so the reset of requests, flags and the cache key happens on the handler
     * thread in order with pending result posts. When needReqeuestRemote is false, the cache
     * result is drawn directly; otherwise the cache may show first and the remote result decides
     * the final state.
     */
    public void update(final boolean needReqeuestRemote) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                cancelUpdateFromRemote();
                cancelLaunchPadViewUpdateData();
                mApiKey = getApiKey();

                mLocalDataLoadFinished = false;
                mRemoteDataLoadFinished = false;
                // The cache read is started before the remote request, so the two race and are
                // reconciled through the finished flags.
                updateFromCache(!needReqeuestRemote);
                if (needReqeuestRemote){
                    updateFromRemote();
                }
            }
        });

    }

    /**
     * 从缓存更新
     */
    private void updateFromCache(final boolean ignoreRemoteRequest) {
        // Only the stop-guarded branches of the old loader's posted runnable check this flag; its
        // ignoreRemoteRequest branch still refreshes.
        if(mLoadCacheRunnable != null){
            mLoadCacheRunnable.setStop(true);
        }

        mLoadCacheRunnable = new LoadCacheRunnable();
        mLoadCacheRunnable.setIgnoreRemoteRequest(ignoreRemoteRequest);
        //耗时操作，需要新起一个线程进行操作，操作完成后通过handle post 到ui线程刷新ui
        new Thread(mLoadCacheRunnable).start();
    }

    /**
     * 取消从远程更新
     */
    private void cancelUpdateFromRemote(){
        if (mRequest != null) {
            // The callback is cleared before cancelling so the old request no longer has this
            // controller as its callback.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
    }

    /**
     * 从远程刷新
     */
    private void updateFromRemote() {
        // onLayoutStart fires only when a remote request is made, not for cache-only updates.
        if(mOnLayoutListener != null){
            mOnLayoutListener.onLayoutStart();
        }

        if(isCustomLayout) {
            mRequest = new GetLaunchPadLayoutRequest(mContext, getLaunchPadLayoutCommand());
            mRequest.setId(REST_ID_GET_BY_LAYOUT_ID);
        }else{
            mRequest = new GetLastLaunchPadLayoutByVersionCodeRequest(mContext, getLaunchPadLayoutBySceneCommand());
            mRequest.setId(REST_ID_GET_BY_VERSION);
        }

        mRequest.setRestCallback(this);
        // The controller is passed as owner, the same object onDestroy later hands to
        // RestRequestManager.cancelAll.
        RestRequestManager.addRequest(mRequest.call(), this);
    }

    private GetLaunchPadLayoutBySceneCommand getLaunchPadLayoutBySceneCommand(){
        GetLaunchPadLayoutBySceneCommand cmd = new GetLaunchPadLayoutBySceneCommand();
        //启动页
        cmd.setVersionCode(StandardLaunchPadLayoutCache.getLaunchPadLayoutVersion(mContext, mApiKey));
        cmd.setName(mLayoutName);
        cmd.setSceneToken(SceneHelper.getToken());
        return cmd;
    }

    /**
     * Command for the id request. The organization id is added only for type 0, and only when an
     * app context is available.
     */
    private GetLaunchPadLayoutCommand getLaunchPadLayoutCommand(){
        GetLaunchPadLayoutCommand cmd = new GetLaunchPadLayoutCommand();
        cmd.setId(mLayoutId);
        //启动页
        if(mLaunchPadType == 0){
            AppContext context = ContextHelper.getAppContext(mLaunchPadType);
            if(context != null) {
                cmd.setOrganizationId(context.getOrganizationId());
            }
        }
        return cmd;
    }

    /**
     * A throwaway request is built only to read its API key. For scene requests the version code
     * is left null, so the key does not change as the cached version changes.
     */
    private String getApiKey() {
        RestRequestBase requestBase;
        if(isCustomLayout){
            requestBase = new GetLaunchPadLayoutRequest(mContext, getLaunchPadLayoutCommand());
        }else {
            GetLaunchPadLayoutBySceneCommand cmd = new GetLaunchPadLayoutBySceneCommand();
            cmd.setVersionCode(null);
            cmd.setName(mLayoutName);
            cmd.setSceneToken(SceneHelper.getToken());
            requestBase = new GetLastLaunchPadLayoutByVersionCodeRequest(mContext, cmd);
        }
        return requestBase.getApiKey();
    }

    /**
     * Reads the cached layout off the UI thread and posts the result to mHandler, where it is
     * reconciled with the remote request state.
     */
    private class LoadCacheRunnable implements Runnable {
        private boolean isStop = false;
        public void setStop(boolean stop){
            this.isStop = stop;
        }
        //是否立刻刷新UI由此参数决定（true:立刻刷新当前本地布局缓存数据。false：从远程拉取到布局以后才刷新当前布局）
        private boolean ignoreRemoteRequest = false;
        public void setIgnoreRemoteRequest(boolean ignoreRemoteRequest){
            this.ignoreRemoteRequest = ignoreRemoteRequest;
        }

        public void run() {
            final Context context = mContext;
            if (context == null) {
                return;
            }
            // mLayoutId is filled from the cache only when neither the constructor nor a remote
            // response has set it.
            if(mLayoutId == null) {
                mLayoutId = StandardLaunchPadLayoutCache.getLayoutId(context, mApiKey);
            }
            final String bgColor = StandardLaunchPadLayoutCache.getLayoutBackgroundColor(context, mApiKey);
            final List<ItemGroupDTO> itemGroupDTOS = StandardLaunchPadLayoutCache.getLayoutGroup(context, mApiKey);
            // update ui
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mContext == null) {
                        return;
                    }
                    // Locks the controller, the same monitor refreshUI takes, so a cache refresh
                    // and other controller-locked work do not interleave.
                    synchronized (StandardLaunchPadLayoutController.this){
                        mLocalDataLoadFinished = true;

                        // Cache-only update: draw the cache when it has groups, otherwise report
                        // empty. The stop flag is not consulted here.
                        if(ignoreRemoteRequest){//始终允许刷新缓存布局
                            if(itemGroupDTOS != null && itemGroupDTOS.size() > 0) {
                                refreshUI(bgColor, itemGroupDTOS);
                            }else{
                                mOnLayoutListener.onLayoutEmpty();
                            }
                        }else{
                            // The remote request finished first. If it succeeded, its result was
                            // already handled and the cache is ignored. If it failed, the cache is
                            // the fallback, or onLayoutFailed fires when the cache is empty.
                            if (mRemoteDataLoadFinished) {
                                if(mRemoteLayoutLoadFailed){//当远程布局加载失败时
                                    if(!isStop){
                                        if(itemGroupDTOS == null || itemGroupDTOS.size() == 0){
                                            mOnLayoutListener.onLayoutFailed();
                                        }else{
                                            refreshUI(bgColor, itemGroupDTOS);
                                        }
                                    }
                                }
                            }else{
                                // The remote request is still pending, so a non-empty cache is
                                // shown now and may be replaced when the remote result arrives.
                                if (!isStop && itemGroupDTOS != null && itemGroupDTOS.size() > 0) {
                                    refreshUI(bgColor, itemGroupDTOS);
                                }
                            }
                        }
                    }
                }
            });

        }
    }



    /**
     * refreshUI
     */
    private void refreshUI(String bgColor, List<ItemGroupDTO> itemGroupDTOS){
        // Redraws only when the group list differs. Identical JSON means the same layout, so
        // existing views are just asked to reload their data.
        synchronized (StandardLaunchPadLayoutController.this) {
            if (itemGroupDTOS != null) {
                // Comparison is by serialized JSON, so lists with equal content but different
                // instances count as the same. For example, a cache result followed by an
                // identical remote result triggers no rebuild.
                boolean isSame = GsonHelper.toJson(mItemGroupDTOs).equals(GsonHelper.toJson(itemGroupDTOS));
                if(isSame){
                    loadingViews.clear();
                    updateLaunchPadViews(views);
                    ELog.e(StandardLaunchPadLayoutController.class.getSimpleName(), "layout not change, update launchPadView only!");
                }else {
                    //set bg colors
                    if (mView != null && !TextUtils.isEmpty(bgColor) && !bgColor.equalsIgnoreCase("null")) {
                        if (!(bgColor).startsWith("#")) {
                            // Color.parseColor needs a leading '#', so "FFFFFF" becomes "#FFFFFF".
                            bgColor = "#" + bgColor;
                        }
                        mView.setBackgroundColor(Color.parseColor(bgColor));
                    }

                    // The stored list and the loaded record are reset before addViews so lazy-load
                    // indices start from 0 for the new layout.
                    mItemGroupDTOs.clear();
                    mLoadedItemGroups.clear();
                    mItemGroupDTOs.addAll(itemGroupDTOS);
                    if(mLazyLoadMode){
                        // With 3 groups and a first-load count of 5, subList(0, 3) attaches all of
                        // them.
                        addViews(itemGroupDTOS.subList(0, Math.min(itemGroupDTOS.size(), mFirstLoadComponentCount)));
                    }else{
                        addViews(itemGroupDTOS);
                    }
                    ELog.e(StandardLaunchPadLayoutController.class.getSimpleName(), "layout changed, updated the layout!");
                }
            }
        }
    }

    /**
     * Attaches the next batch of up to mPreLoadComponentCount groups. It does nothing outside lazy
     * mode, with no layout, or when every group is already attached.
     */
    public void lazyLoadMore(){
        if(!mLazyLoadMode){
            return;
        }

        if(CollectionUtils.isEmpty(mItemGroupDTOs)){
            return;
        }

        if(mLoadedItemGroups != null && mLoadedItemGroups.size() == mItemGroupDTOs.size()){//已经全部加载完毕
            return;
        }

        int totalSize = mItemGroupDTOs.size();
        int start = mLoadedItemGroups == null ? 0 : mLoadedItemGroups.size();
        int end = Math.min(start + mPreLoadComponentCount, totalSize);

        // subList is a view of mItemGroupDTOs; attachComponentViews copies it before filtering, so
        // the stored list is not modified.
        List<ItemGroupDTO> needLoaded = mItemGroupDTOs.subList(start, end);
        // Clearing first makes the data listener fire once this batch's views have all reported
        // back.
        loadingViews.clear();
        attachComponentViews(needLoaded);

    }

    /**
     * Attaches every group not yet attached, in one step and regardless of lazy mode. Unlike
     * lazyLoadMore, it keeps entries already in loadingViews.
     */
    public void loadTheRemain(){
        if(CollectionUtils.isEmpty(mItemGroupDTOs)){
            return;
        }

        if(mLoadedItemGroups != null && mLoadedItemGroups.size() == mItemGroupDTOs.size()){//已经全部加载完毕
            return;
        }

        int totalSize = mItemGroupDTOs.size();
        int start = mLoadedItemGroups == null ? 0 : mLoadedItemGroups.size();
        int end = totalSize;

        List<ItemGroupDTO> needLoaded = mItemGroupDTOs.subList(start, end);
        attachComponentViews(needLoaded);
    }

    /**
     * Marks every view as loading again and reattaches the listener, which onDataLoadFinished
     * removes after each report.
     */
    private void updateLaunchPadViews(List<LaunchPadBaseView> launchPadBaseViews){
        loadingViews.addAll(launchPadBaseViews);
        for (LaunchPadBaseView launchPadBaseView : launchPadBaseViews) {
            if(launchPadBaseView != null){
                launchPadBaseView.setOnDataLoadListener(this);
                launchPadBaseView.updateData();
            }
        }
    }

    /**
     * Rebuilds from scratch. The container is emptied and every old view, the edit footer
     * included, is destroyed before the new groups are attached. onLayoutEmpty fires instead when
     * there are no groups.
     */
    private void addViews(List<ItemGroupDTO> itemGroupDTOS) {
        getView().removeAllViews();
        loadingViews.clear();
        destroyLaunchPadView();

        if (itemGroupDTOS == null || itemGroupDTOS.size() == 0) {
            if (mOnLayoutListener != null) {
                mOnLayoutListener.onLayoutEmpty();
            }
            return;
        }
        attachComponentViews(itemGroupDTOS);

        if (mOnLayoutListener != null) {
            mOnLayoutListener.onLayoutFinished(this);
        }
    }

    private void attachComponentViews(List<ItemGroupDTO> itemGroupDTOS){
        // Recorded before filtering so the loaded count stays aligned with positions in
        // mItemGroupDTOs even when workflow cards are removed.
        mLoadedItemGroups.addAll(itemGroupDTOS);
        itemGroupDTOS = new ArrayList<>(itemGroupDTOS);
        configByLaunchpadType(itemGroupDTOS);

        // LinkedHashMap keeps layout order. All views are created in a first pass and attached in
        // a second.
        Map<ItemGroupDTO, LaunchPadBaseView> viewList = new LinkedHashMap<>();
        for (ItemGroupDTO itemGroupDTO : itemGroupDTOS) {
            if (itemGroupDTO == null) {
                continue;
            }
            // A null class means the widget code has no view type; that group is skipped silently.
            Class<?> clazz = LaunchPadViewType.fromCode(itemGroupDTO.getWidget());
            if (clazz != null) {
                try {
                    // Each view class needs a declared constructor with exactly these four
                    // parameter types. Any reflection or construction failure is printed, and that
                    // group gets no view.
                    Constructor<?> c = clazz.getDeclaredConstructor(FragmentActivity.class, LayoutInflater.class, Handler.class, RequestHandler.class);
                    LaunchPadBaseView launchPadBaseView = (LaunchPadBaseView) c.newInstance(mContext, mLayoutInflater, mHandler, mRequestHandler);
                    viewList.put(itemGroupDTO, launchPadBaseView);
                    launchPadBaseView.setAppearanceStyle(mAppearanceStyle);
                    loadingViews.add(launchPadBaseView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        for (ItemGroupDTO itemGroupDTO : viewList.keySet()) {
            LaunchPadBaseView launchPadBaseView = viewList.get(itemGroupDTO);
            if (launchPadBaseView == null) {
                continue;
            }
            launchPadBaseView.configLoadingIndicatorStyle(mIndicatorBackgroundColor, mLoadingIndicatorColor, mLoadingIndicatorTextColor);
            // A view whose getView returns null is neither attached nor bound, though it was
            // already added to loadingViews.
            if (launchPadBaseView.getView() != null) {
                addViewToContainer(getView(), views, itemGroupDTO, launchPadBaseView);
            }
        }

        // addViewInLayout does not request a layout itself, so one request is made after the whole
        // batch.
        getView().requestLayout();
    }

    /**
     * Attaches one view and binds its group. The subview is added only when it has no parent, and
     * the view is recorded in the list only once.
     */
    private void addViewToContainer(CustomLinearLayout container, List<LaunchPadBaseView> views, ItemGroupDTO groupDTO, LaunchPadBaseView view) {
        if (container == null
                || groupDTO == null
                || view == null) {
            return;
        }
        view.setOnDataLoadListener(this);

        View subView = view.getView();
        if (subView != null) {
            if (subView.getParent() == null) {
                // Uses the child layout params shared by all components: full width, height
                // wrapping content.
                container.addViewInLayout(subView, mChildLayoutParams);
            }
        }
        view.bindData(mLaunchPadType, mLayoutId, groupDTO);
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    /**
     * Adds a footer view tagged "LaunchpadEditButton". Any view already carrying that tag is
     * removed first, so the container holds one footer. The footer is bound with an empty
     * ItemGroupDTO and is not added to loadingViews.
     */
    synchronized public void addEditView(){
        if(mActivity != null){
            mEditView = new LaunchPadFooterView(mActivity, mLayoutInflater, mHandler, mRequestHandler);
            mEditView.setAppearanceStyle(mAppearanceStyle);
            if (mEditView.getView() != null) {
                mEditView.getView().setTag("LaunchpadEditButton");
            }
            View edit = getView().findViewWithTag("LaunchpadEditButton");
            if (edit != null) {
                getView().removeView(edit);
            }

            addViewToContainer(getView(), views, new ItemGroupDTO(), mEditView);
            getView().requestLayout();
        }
    }

    /**
     * mContext is nulled last. The posted runnables and REST callbacks check it and return early
     * once the controller is destroyed.
     */
    public void onDestroy(){
        RestRequestManager.cancelAll(this);
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);

        destroyLaunchPadView();

        mView = null;
        mContext = null;
    }

    /**
     * Destroys every tracked view and empties the list. It is synchronized on the controller like
     * refreshUI and the cache loader's post.
     */
    synchronized private void destroyLaunchPadView(){
        if (views != null) {
            for (LaunchPadBaseView view : views) {
                if (view != null) {
                    view.onDestroy();
                }
            }
            views.clear();
        }
    }

    /**
     * Stops pending data loads on current views but leaves them attached; used at the start of
     * each update.
     */
    private void cancelLaunchPadViewUpdateData() {
        if (views != null) {
            for (LaunchPadBaseView view : views) {
                if (view != null) {
                    view.cancelUpdateData();
                }
            }
        }
    }

    /**
     * Runs the cache write and JSON parsing on a new thread, then posts the decision to mHandler.
     * The cache key is recomputed here with the current state.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        final Context context = mContext;
        if (context == null) {
            return true;
        }
        final String apiKey = getApiKey();

        Runnable runnable = new Runnable() {
            String bgColor = null;
            List<ItemGroupDTO> itemGroupDTOS = null;
            @Override
            public void run() {
                LaunchPadLayoutDTO layout = null;
                boolean update = false;
                // A null response still updates the cache, with a null layout.
                if(response == null){
                    update = StandardLaunchPadLayoutCache.update(context, apiKey, null);
                }else {
                    switch (request.getId()) {
                        case REST_ID_GET_BY_VERSION:
                            GetLastLaunchPadLayoutByVersionCodeRestResponse restResponse = (GetLastLaunchPadLayoutByVersionCodeRestResponse) response;
                            layout = restResponse.getResponse();
                            break;
                        case REST_ID_GET_BY_LAYOUT_ID:
                            GetLaunchPadLayoutRestResponse restResponse2 = (GetLaunchPadLayoutRestResponse) response;
                            layout = restResponse2.getResponse();
                            break;
                    }

                    update = StandardLaunchPadLayoutCache.update(context, apiKey, layout);

                    if (layout != null) {
                        mLayoutId = layout.getId();
                        mType = layout.getType();
                        // String.valueOf turns a null colour into "null", which refreshUI skips.
                        bgColor = String.valueOf(layout.getBgColor());
                        // The groups live inside the layout's JSON string and are parsed into
                        // LayoutJsonDTO.
                        LayoutJsonDTO layoutJsonDTO = GsonHelper.fromJson(layout.getLayoutJson(), LayoutJsonDTO.class);
                        if (layoutJsonDTO != null) {
                            itemGroupDTOS = layoutJsonDTO.getGroups();
                        }
                    }
                }

                final boolean layoutUpdate = update;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mContext == null) {
                            return;
                        }
                        mRemoteDataLoadFinished = true;

                        // When the cache update returns true: if nothing is shown, the remote
                        // groups are drawn or empty is reported; if something is shown,
                        // onLayoutChanged fires and the listener decides whether to reload. When
                        // it returns false and the cache already ran, only an empty screen is
                        // reported. Otherwise the remote groups are drawn, and refreshUI ignores a
                        // null list.
                        if (layoutUpdate) {
                            if(isEmpty()){
                                if(itemGroupDTOS != null && itemGroupDTOS.size() != 0){
                                    refreshUI(bgColor, itemGroupDTOS);
                                }else{
                                    mOnLayoutListener.onLayoutEmpty();
                                }
                            }else{
                                if(mOnLayoutListener != null){
                                    mOnLayoutListener.onLayoutChanged();
                                }
                            }
                        } else {
                            if (mLocalDataLoadFinished) {
                                if(isEmpty()){
                                    mOnLayoutListener.onLayoutEmpty();
                                }
                            } else {
                                refreshUI(bgColor, itemGroupDTOS);
                            }
                        }
                    }
                });
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mRemoteDataLoadFinished = true;
        onGetLayoutFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A request in QUIT state is treated the same as an error.
        switch (state) {
            case QUIT:
                mRemoteDataLoadFinished = true;
                onGetLayoutFailed();
                break;
        }
    }

    /**
     * If the cache read already finished, the remote failure is reported as failed when nothing is
     * shown, or finished when the cache layout is on screen. Otherwise the failure is recorded so
     * the cache loader can fall back to the cache.
     */
    private void onGetLayoutFailed(){
        if (mLocalDataLoadFinished) {
            if(isEmpty()){
                mOnLayoutListener.onLayoutFailed();
            }else{
                mOnLayoutListener.onLayoutFinished(this);
            }
        } else {
            mRemoteLayoutLoadFailed = true;
        }
    }

    /**
     * Reflects the last group list passed to refreshUI, not the attached views.
     */
    public boolean isEmpty(){
        return mItemGroupDTOs == null || mItemGroupDTOs.size() == 0;
    }

    /**
     * 设置加载指示器的样式
     */
    public void configLoadingIndicatorStyle(int indicatorBackgroundColor, int loadingIndicatorColor, int loadingIndicatorTextColor){
        // These colours are applied in attachComponentViews, so they affect only views created
        // after this call.
        this.mIndicatorBackgroundColor = indicatorBackgroundColor;
        this.mLoadingIndicatorColor = loadingIndicatorColor;
        this.mLoadingIndicatorTextColor = loadingIndicatorTextColor;
    }

    /**
     * Each view counts once: it is removed from loadingViews and its listener is detached. When
     * none remain and a data listener is set, the listener fires and a badge counter request is
     * sent. Without a data listener, no badge request is made here.
     */
    @Override
    public void onDataLoadFinished(LaunchPadBaseView view) {
        if(loadingViews == null){
            return;
        }
        synchronized (loadingViews){
            if(view != null) {
                loadingViews.remove(view);
                view.setOnDataLoadListener(null);
            }
            if(loadingViews != null && loadingViews.size() == 0 && mOnDataListener != null){
                mOnDataListener.onDataLoadFinished();

                executeUserBadgeCounterReq();
            }
        }
    }

    public void setOnLayoutListener(OnLayoutListener listener) {
        this.mOnLayoutListener = listener;
    }

    public void setOnDataListener(OnDataListener listener) {
        this.mOnDataListener = listener;
    }

    public Long getLayoutId() {
        return mLayoutId;
    }

    public Byte getType() {
        return mType;
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<ItemGroupDTO> getItemGroupDTOs() {
        return mItemGroupDTOs;
    }

    /**
     * Container type whose only addition is a public addViewInLayout, used by addViewToContainer.
     */
    class CustomLinearLayout extends LinearLayout{

        public CustomLinearLayout(Context context) {
            super(context);
        }

        public CustomLinearLayout(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public CustomLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public CustomLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        /**
         * 升级为public,可使不用移除父布局也可以添加子View,从而避免重复创建布局
         */
        public void addViewInLayout(View child, ViewGroup.LayoutParams params) {
           // Index -1 appends the child at the end. The parent's addViewInLayout does not request
           // a layout pass.
           super.addViewInLayout(child, -1, params);
            //需要自己更新高度
        }
    }

    //所有视图加载完成时回调
    public interface OnDataListener {
        void onDataLoadFinished();
    }

    /**
     * onLayoutStart fires before a remote request. onLayoutFinished fires after a rebuild or a
     * remote failure with content shown. onLayoutEmpty and onLayoutFailed report no groups or a
     * failed fetch. onLayoutChanged reports a cache update while a layout is already displayed.
     */
    public interface OnLayoutListener{
        void onLayoutStart();
        void onLayoutFinished(StandardLaunchPadLayoutController layoutController);
        void onLayoutEmpty();
        void onLayoutFailed();
        void onLayoutChanged();
    }


    /**
     * 工作台中将企业公告排在最前
     */
    @Deprecated
    private void sortLayoutItemGroups(List<ItemGroupDTO> itemGroupDTOS){
        // Applies only to type 0. Card extension groups whose router's host plus path equals
        // "enterprise-bulletin/index" sort ahead of others, and any exception during the check
        // leaves the pair equal.
        if(mLaunchPadType != 0){//非工作台，直接跳过
            return;
        }

        Collections.sort(itemGroupDTOS, (lhs, rhs) -> {
            try {
                //企业公告强制置顶
                CardExtension cardExtension = null;
                if (lhs != null && lhs.getWidget() != null && lhs.getWidget().equals(Widget.CARDEXTENSION.getCode())) {
                    cardExtension = GsonHelper.fromJson(GsonHelper.toJson(lhs.getInstanceConfig()), CardExtension.class);
                    if (cardExtension != null && !Utils.isNullString(cardExtension.getRouter())) {
                        Uri uri = Uri.parse(cardExtension.getRouter());
                        if (uri != null && (uri.getHost() + uri.getPath()).equals("enterprise-bulletin/index")) {
                            return -1;
                        }
                    }
                }

                if (rhs != null && rhs.getWidget() != null && rhs.getWidget().equals(Widget.CARDEXTENSION.getCode())) {
                    cardExtension = null;
                    cardExtension = GsonHelper.fromJson(GsonHelper.toJson(rhs.getInstanceConfig()), CardExtension.class);
                    if (cardExtension != null && !Utils.isNullString(cardExtension.getRouter())) {
                        Uri uri = Uri.parse(cardExtension.getRouter());
                        if (uri != null && (uri.getHost() + uri.getPath()).equals("enterprise-bulletin/index")) {
                            return 1;
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return 0;
        });
    }

    /**
     * 工作台（企业版）不显示审批
     */
    private void configByLaunchpadType(List<ItemGroupDTO> itemGroupDTOS){
        // Applies only to type 0. The instance config is round-tripped through JSON into
        // CardExtension, and card extension groups routed to "workflow/index" are dropped from the
        // given list.
        if(mLaunchPadType != 0){
            return;
        }

        List<ItemGroupDTO> removeList = new ArrayList<>();
        for (ItemGroupDTO item : itemGroupDTOS){
            //审批模块
            CardExtension wfCardExtension = null;
            if (item != null && item.getWidget() != null && item.getWidget().equals(Widget.CARDEXTENSION.getCode())) {
                wfCardExtension = GsonHelper.fromJson(GsonHelper.toJson(item.getInstanceConfig()), CardExtension.class);
                if (wfCardExtension != null && !Utils.isNullString(wfCardExtension.getRouter())) {
                    Uri uri = Uri.parse(wfCardExtension.getRouter());
                    if (uri != null && (uri.getHost() + uri.getPath()).equals("workflow/index")) {
                        removeList.add(item);
                    }
                }
            }
        }
        // Matches are collected first and removed after the loop, because removing while iterating
        // with for-each would throw ConcurrentModificationException.
        itemGroupDTOS.removeAll(removeList);
    }


    /**
     * Sends nothing when no user is logged in, since the builder returns null in that case.
     */
    private void executeUserBadgeCounterReq() {
        GetUserBadgeCounterRequest request = getUserBadgeCounterRequest();
        if (request != null) {
            RestRequestManager.addRequest(request.call(), this);
        }
    }

    private GetUserBadgeCounterRequest getUserBadgeCounterRequest(){
        // The command carries the namespace, user id, first cached phone as identify token, and
        // the family, community and organization ids from the app context for this launch pad
        // type.
        if(!LocalPreferences.isLoggedIn(mContext)){
            return null;
        }
        BadgeCounterCommand command = new BadgeCounterCommand();
        command.setNamespaceId((long) TaltevoApp.getBaseConfig().getNamespace());
        command.setUserId(LocalPreferences.getUid(mContext));
        UserInfo userInfo = UserCacheSupport.get(mContext);
        if (CollectionUtils.isNotEmpty(userInfo.getPhones())) {
            command.setIdentifyToken(userInfo.getPhones().get(0));
        }
        AppContext appContext = ContextHelper.getAppContext(mLaunchPadType);
        command.setFamilyId(appContext.getFamilyId());
        command.setCommunityId(appContext.getCommunityId());
        command.setOrganizationId(appContext.getOrganizationId());
        return new GetUserBadgeCounterRequest(mContext, command);
    }

    /**
     * Returns null when logged out; otherwise the key of a freshly built badge request with the
     * same command fields.
     */
    public String getUserBadgeCounterApiKey() {
        GetUserBadgeCounterRequest request = getUserBadgeCounterRequest();
        if(request != null){
            return request.getApiKey();
        }
        return null;
    }

    /**
     * Delivered on the main thread. It re-sends the badge request unless onDestroy has already
     * cleared mContext.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserBadgeCounterEvent(GetUserBadgeCounterEvent event) {
        if (event != null && mContext != null) {
            executeUserBadgeCounterReq();
        }
    }

}
