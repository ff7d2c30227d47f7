/*
 * Hosts a launchpad child fragment for a named layout under a toolbar, and keeps the toolbar title
 * and menu in step with cached data. onViewCreated reads the arguments, builds the views and
 * listeners, and then registers a ChangeNotifier on two cache URIs. A layout-cache change loads
 * the display name on a background task and sets it as the title. A message-snapshot change posts
 * a delayed message to a Handler that refreshes the menu. The mIndex flag decides whether the
 * status-bar padding, the main menu, the page listener and the search statistics apply.
 */
package com.taltevo.android.vendor.main.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.modual.search.SearchV2Activity;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;

public class AssetManagementFragment extends BaseFragment implements ChangeNotifier.ContentListener, StandardMainFragment.OnCurrentPageListener{

    private static final String KEY_LAYOUT_NAME = "layoutName";
    private static final String KEY_ITEM_LOCATION = "key_item_location";
    private static final String KEY_INDEX = "key_index";

    private static final String LAYOUT_NAME_DEFAULT = "SecondServiceMarketLayout";

    private static final String ITEM_LOCATION_DEFAULT = "/secondhome";

    private Toolbar mToolbar;
    private View mView;
    private String mLayoutName = LAYOUT_NAME_DEFAULT;
    private String mItemLocation = ITEM_LOCATION_DEFAULT;
    /**
     * Stays true when there are no arguments or the key is absent, so a bare instance behaves as
     * the outermost page.
     */
    private boolean mIndex = true;// 区分是否是最外层
    /**
     * Stays -1 unless mIndex is true, the host is MainActivity and it returns a main fragment.
     */
    private int mIndexTabPosition = -1;
    private ChangeNotifier mChangeNotifier;
    private LucencyNavigatorLaunchpadFragment mLaunchpadFragment;

    /**
     * Reads the keys KEY_INDEX, KEY_LAYOUT_NAME and KEY_ITEM_LOCATION from args; any key left out
     * falls back to its default in parseArguments.
     */
    public static AssetManagementFragment newInstance(Bundle args){
        AssetManagementFragment fragment = new AssetManagementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_asset_management, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArguments();
        initViews();
        // initViews must run before initListeners, because initListeners sets the click listener
        // on mToolbar, which initViews looks up.
        initListeners();

        // 监听数据库cache的变化，若cache中的数据有变化，刷新标题和菜单
        mChangeNotifier = (new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.CONTENT_LAUNCHPAD_LAYOUT, CacheProvider.CacheUri.MESSAGE_SNAPSHOT}, this)).register();
    }

    @Override
    public void onDestroyView() {
        // Null when onViewCreated never ran, for example if no view was created.
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }

        // Drops any pending MSG_NEW_HINT so that updateMenu cannot touch the toolbar of a
        // destroyed view.
        if (mMainHandler != null)
            mMainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void parseArguments(){
        // Without arguments the fields keep their initial values, which are the same defaults used
        // below.
        if(getArguments() == null)
            return;
        Bundle bundle = getArguments();
        mIndex = bundle.getBoolean(KEY_INDEX, true);
        mLayoutName = bundle.getString(KEY_LAYOUT_NAME, LAYOUT_NAME_DEFAULT);
        mItemLocation = bundle.getString(KEY_ITEM_LOCATION, ITEM_LOCATION_DEFAULT);
    }

    private void initViews(){
        // Only the outermost page pads its top by the status-bar height, and only on KitKat or
        // later.
        if(mIndex && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            mView.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
        }
        if (mIndex && getActivity() instanceof MainActivity) {
            StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
            if (mainFragment != null) {
                mIndexTabPosition = mainFragment.getFragmentIndex(this);
            }
        }

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.sdk_color_002));
        mToolbar.setTitle(R.string.combo_asset_management);

        // The menu is inflated only here, so updateMenu depends on mIndex to avoid looking up
        // items that are not there.
        if(mIndex){
            mToolbar.inflateMenu(R.menu.menu_main);
            updateMenu();
        }

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        Bundle arguments = new Bundle();
        // Uses the literal "layoutName", the same text as KEY_LAYOUT_NAME, to pass this fragment's
        // layout name down to the child.
        arguments.putString("layoutName", mLayoutName);
        arguments.putBoolean("toolbarEnable", false);
        LucencyNavigatorLaunchpadFragment fragment = (LucencyNavigatorLaunchpadFragment) Fragment.instantiate(getContext(), LucencyNavigatorLaunchpadFragment.class.getName(), arguments);
        ft.replace(R.id.container, fragment, LucencyNavigatorLaunchpadFragment.class.getName());
        // The search handler reads the layout id and type through this reference, so it must point
        // at the child that was just committed.
        mLaunchpadFragment = fragment;
        // Does not throw if the host state is already saved, but the transaction may then be lost
        // when the state is restored.
        ft.commitAllowingStateLoss();
    }

    private void initListeners(){
        mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);
        if (mIndex && getActivity() instanceof MainActivity) {
            StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
            if (mainFragment != null) {
                mainFragment.registOnCurrentPageListener(this, this);
            }
        }
    }

    private androidx.appcompat.widget.Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new androidx.appcompat.widget.Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // An unauthorised user gets no action, and the click is still consumed.
            if (!AccessController.verify(getActivity(), Access.AUTH)) {
                return true;
            }

            if (item.getItemId() == R.id.menu_action_search) {
                // Both checks are needed because the child's view helper can be null. In that case
                // no search opens, yet the statistics below are still logged.
                if (mLaunchpadFragment != null && mLaunchpadFragment.getLaunchPadLayoutViewHelper() != null) {
                    SearchV2Activity.actionActivity(getActivity(), mLaunchpadFragment.getLaunchPadLayoutViewHelper().getLayoutId(), mLaunchpadFragment.getLaunchPadLayoutViewHelper().getType(), CommunityHelper.getCommunityId());
                }

                if (mIndex) {
                    // 点击搜索按钮
                    StatisticsUtils.logNavigationClick("搜索");
                }
            }
            // Each menu item click is reported as handled, including ids other than search.
            return true;
        }
    };

    private void updateMenu() {
        if (mIndex) {
            mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_btn_normal);
            // The alert item's action provider is cast to MessageAlterProvider and told to refresh
            // its message hint.
            com.taltevo.android.vendor.main.MessageAlterProvider provider = (MessageAlterProvider) MenuItemCompat.getActionProvider(mToolbar.getMenu().findItem(R.id.menu_alert));
            provider.update();

            // Hidden again on every refresh, so the QR item never shows on this page.
            mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setVisible(false);
        }
    }

    /**
     * Rebuilds the cache key the way the layout request would: a null version code, the current
     * layout name and the current scene token. The display-name lookup depends on this key
     * matching the stored entry.
     */
    private String generateLaunchPadLayoutCacheKey() {
        GetLaunchPadLayoutBySceneCommand cmd = new GetLaunchPadLayoutBySceneCommand();
        cmd.setVersionCode(null);
        cmd.setName(mLayoutName);
        cmd.setSceneToken(SceneHelper.getToken());

        GetLastLaunchPadLayoutByVersionCodeRequest request = new GetLastLaunchPadLayoutByVersionCodeRequest(getContext(), cmd);
        return request.getApiKey();
    }

    // 监听数据库cache的变化，刷新数据
    @Override
    public void onContentDirty(Uri uri) {
        if (uri == CacheProvider.CacheUri.CONTENT_LAUNCHPAD_LAYOUT) {
            // Skips the title refresh when the fragment is detached, since the task needs an
            // activity.
            if (isAdded()) {
                // 更新标题
                ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, String, Object>(getActivity()) {

                    @Override
                    protected String doInBackground(final Object o, Object... objs) {
                        // Runs off the main thread, and the key is generated inside the task as
                        // well.
                        return StandardLaunchPadLayoutCache.getLaunchPadLayoutDisplayName(getActivity(), generateLaunchPadLayoutCacheKey());
                    }

                    @Override
                    protected void onPostExecute(final Object o, final String displayName) {
                        // Runs on the main thread with the name loaded from the cache.
                        mToolbar.setTitle(displayName);
                    }
                });
            }
        } else if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
            // Removing the pending message before posting again merges bursts of changes. For
            // example, changes at 0, 100 and 150 ms produce a single refresh at 350 ms.
            mMainHandler.removeMessages(MSG_NEW_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
        }
    }

    @Override
    public void onCurrentPageClick() {

    }

    private static final int DELAY_MSG = 200;
    private static final int MSG_NEW_HINT = 1;
    /**
     * Created without a Looper, so it binds to the thread that constructs the fragment. The
     * messages it handles are processed on that thread.
     */
    private Handler mMainHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // updateMenu returns without effect unless mIndex is true.
                case MSG_NEW_HINT:
                    // 刷新菜单中的消息提示
                    updateMenu();
                    break;
            }
        }
    };
}
