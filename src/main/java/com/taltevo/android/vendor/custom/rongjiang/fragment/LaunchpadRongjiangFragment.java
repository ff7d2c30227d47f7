/*
 * Hosts one launchpad page, either as a main tab or as a standalone screen. It reads the tab
 * position, layout name and first-page flag from its arguments and builds a toolbar with a custom
 * title view and per-position styling. It also embeds a LucencyNavigatorLaunchpadFragment that
 * renders the named layout without a toolbar of its own. Toolbar clicks open search or, after a
 * camera permission check, the QR scanner. A ChangeNotifier watching two message cache URIs posts
 * to a handler that refreshes the alert menu item; it is registered in onViewCreated and
 * unregistered in onDestroy.
 */
package com.taltevo.android.vendor.custom.rongjiang.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.container.BaseLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.model.LauncherActionData;
import com.taltevo.android.vendor.modual.search.SearchV2Activity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.qrcode.QRCodeSource;

import org.apache.commons.lang.ArrayUtils;

/**
 * 自定义荣江工作台-公用的布局样式
 */

public class LaunchpadRongjiangFragment extends BaseLaunchpadFragment implements Toolbar.OnMenuItemClickListener {
    private static final String KEY_INDEX = "key_index";//首页判断key
    private static final String KEY_ACTIONBAR_TITLE = "key_actionbar_title";
    private static final String KEY_LAYOUT_NAME = "layoutName";
    private static final String KEY_PARAM = "param";
    /**
     * Kept only when the fragment has no arguments; otherwise parseArguments overwrites it with
     * whatever the layoutName key holds, which is null if the key is absent.
     */
    private static final String LAYOUT_NAME_DEFAULT = "ServiceMarketLayout";

    /**
     * Starts true, so a fragment with no arguments gets status-bar padding; parseArguments reads
     * it from key_index or from the param JSON.
     */
    private boolean mLoadingIndex = true;//首页

    private ChangeNotifier mChangeNotifier;

    private LucencyNavigatorLaunchpadFragment mLaunchpadFragment;

    /**
     * Message code used to coalesce alert refreshes on mMainHandler.
     */
    private static final int MSG_NEW_HINT = 2;

    private View mStatusBarHolder;
    private View mTitleView;
    private TextView mTvTitle;
    private Toolbar mToolbar;//标题栏

    private String mLayoutName = LAYOUT_NAME_DEFAULT;

    private int mIndex;//tab角标，0=首页
    /**
     * Cached after first use, so the status bar holder's height is computed only once per fragment
     * instance.
     */
    private LinearLayout.LayoutParams mStatusBarParams = null;

    /**
     * Starts FragmentLaunch naming this class, with key_index false so the page is not treated as
     * the first page, plus a title and a layout name.
     */
    public static void actionActivity(Context context, String actionbarTitle, String layoutName) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", LaunchpadRongjiangFragment.class.getName());
        intent.putExtra(KEY_INDEX, false);
        intent.putExtra(KEY_ACTIONBAR_TITLE, actionbarTitle);
        intent.putExtra(KEY_LAYOUT_NAME, layoutName);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opaque_navigator_launchpad, container, false);
        // Arguments must be parsed before the padding check, since mLoadingIndex comes from them.
        parseArguments();
        // Top padding equal to the status bar height is applied only in the first-page case and on
        // API 19 and above.
        if (mLoadingIndex && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views come first because initListener attaches to the mToolbar that initViews creates.
        initViews();
        initListener();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mActionBarTitle = bundle.getString("displayName");
            // Position defaults to 0 when missing, which selects the first-tab styling in
            // initViews.
            mIndex = bundle.getInt("index", 0);
            mLoadingIndex = bundle.getBoolean(KEY_INDEX, false);
            mLayoutName = getArguments().getString(KEY_LAYOUT_NAME);
            // A param JSON that parses and names a layout overrides both the layout name and the
            // first-page flag taken from the plain keys.
            String param = getArguments().getString(KEY_PARAM);
            if (!TextUtils.isEmpty(param)) {
                LauncherActionData actionData = GsonHelper.fromJson(param, LauncherActionData.class);
                if (actionData != null && actionData.getLayoutName() != null) {
                    mLayoutName = actionData.getLayoutName();
                    mLoadingIndex = actionData.isLoadingIndex();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Launch type 3 is the same value passed to the embedded launchpad as key_launch_type.
            ContextHelper.setCurrentLaunchpadType(3);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Unauthorized users go to the base handler before any menu action runs.
        if (!AccessController.verify(getActivity(), Access.AUTH)) {
            return super.onOptionsItemMildSelected(item);
        }
        if (item.getItemId() == R.id.menu_action_search) {
            // Search opens only once the embedded launchpad and its layout helper exist, but the
            // click is logged either way.
            if (mLaunchpadFragment != null && mLaunchpadFragment.getLaunchPadLayoutViewHelper() != null) {
                SearchV2Activity.actionActivity(getActivity(), mLaunchpadFragment.getLaunchPadLayoutViewHelper().getLayoutId(),
                        mLaunchpadFragment.getLaunchPadLayoutViewHelper().getType(), CommunityHelper.getCommunityId());
            }
            StatisticsUtils.logNavigationClick("搜索");
            return true;
        } else if (item.getItemId() == R.id.menu_action_qrcode) {
            StatisticsUtils.logNavigationClick("扫一扫");
            checkCameraPermission(getContext());
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Unregistering stops cache callbacks from reaching this fragment after it is destroyed.
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        super.onDestroy();
    }

    private void initViews() {
        mStatusBarHolder = findViewById(R.id.status_bar_holder);
        if (mStatusBarHolder != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (mStatusBarParams == null) {
                    mStatusBarParams = (LinearLayout.LayoutParams) mStatusBarHolder.getLayoutParams();
                    mStatusBarParams.height = DensityUtils.getStatusBarHeight(getActivity());
                    mStatusBarHolder.setLayoutParams(mStatusBarParams);
                }
                mStatusBarHolder.setVisibility(View.VISIBLE);
            } else {
                mStatusBarHolder.setVisibility(View.GONE);
            }
        }
        // The title view is inflated without a parent and added to the toolbar, with the built-in
        // title blanked so only this view shows text.
        mTitleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_main_page_title, null);
        mTvTitle = (TextView) mTitleView.findViewById(R.id.tv_title);
        mTvTitle.setCompoundDrawables(null, null, null, null);
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        mTvTitle.setText(mActionBarTitle);
        mToolbar.inflateMenu(R.menu.menu_main);
        mToolbar.setTitle("");
        mToolbar.addView(mTitleView);

        // Position 2 gets a white bar, position 1 hides all three menu items, and position 0
        // replaces the argument title with a fixed string.
        if (mIndex == 2) {//自定义第三个tab的标题栏样式
            mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_white));
        } else if (mIndex == 1) {//自定义第二个tab标题栏样式
            mToolbar.getMenu().findItem(R.id.menu_action_search).setVisible(false);
            mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setVisible(false);
            mToolbar.getMenu().findItem(R.id.menu_alert).setVisible(false);
        } else if (mIndex == 0) {//自定义首页
            mTvTitle.setText(R.string.launchpad_for_rongjiang_title);
        }
        mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_btn_normal);
        mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setIcon(R.drawable.uikit_navigator_scan_btn_normal);
        // The alert item is hidden at every position, yet updateAlerts still refreshes its
        // provider.
        mToolbar.getMenu().findItem(R.id.menu_alert).setVisible(false);

        updateAlerts();

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

        Bundle bundle = new Bundle();
        bundle.putString("layoutName", mLayoutName);
        // The child is told not to show its own toolbar because this fragment supplies one.
        bundle.putBoolean("toolbarEnable", false);
        bundle.putInt("key_launch_type", 3);
        mLaunchpadFragment = (LucencyNavigatorLaunchpadFragment) Fragment.instantiate(getContext(), LucencyNavigatorLaunchpadFragment.class.getName(), bundle);
        ft.replace(R.id.layout_content, mLaunchpadFragment, LucencyNavigatorLaunchpadFragment.class.getName());
        // commitAllowingStateLoss keeps the commit from throwing if the host's state has already
        // been saved.
        ft.commitAllowingStateLoss();
    }

    private void initListener() {
        mToolbar.setOnMenuItemClickListener(this);
        // The two URIs watched here are the same two that mContentListener checks before
        // scheduling a refresh.
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.CONVERSATION_MESSAGE,
                CacheProvider.CacheUri.MESSAGE_SNAPSHOT}, mContentListener).register();
    }

    private void checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            // onRequestPermissionsResult matches request code 4 to start the scanner once the user
            // grants access.
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, 4);
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            com.taltevo.android.support.qrcode.CaptureActivity.actionActivity(getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array returns without starting anything or showing a dialog.
        if (ArrayUtils.isEmpty(grantResults)) {
            return;
        }
        // Only the first grant result is checked: code 4 starts the scanner, code 1 opens address
        // switching, and any denial or other code shows the permission dialog.
        if (requestCode == 4
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //开启扫一扫
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else if (requestCode == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AddressSwitchUtils.actionAddressSwitch(this);
        } else {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
        }
    }

    private ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {
        @Override
        public void onContentDirty(Uri uri) {
            if (CacheProvider.CacheUri.CONVERSATION_MESSAGE.equals(uri)
                    || CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
                // Removing a pending message before sending collapses a burst of cache changes
                // into one alert refresh.
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessage(MSG_NEW_HINT);
            }
        }
    };

    /**
     * Created without a Looper, so it handles messages on the thread that constructs the fragment.
     */
    private Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_NEW_HINT) {
                updateAlerts();
            }
        }
    };

    private void updateAlerts() {
        // Returns early for calls that arrive before initViews has created the toolbar.
        if (mToolbar == null) {
            return;
        }

        // The cast expects the alert item's action provider to be a MessageAlterProvider.
        MessageAlterProvider provider = (MessageAlterProvider) MenuItemCompat.getActionProvider(mToolbar.getMenu().findItem(R.id.menu_alert));
        provider.update();
    }
}
