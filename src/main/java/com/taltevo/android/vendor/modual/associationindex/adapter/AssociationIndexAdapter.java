/*
 * Pager adapter that turns a list of launch-pad apps into one fragment per page. For each app,
 * getFragmentByRouter first checks the app's access-control type and may return an access-error
 * hint. Otherwise it rewrites the router URL, chooses a handler from the clientHandlerType query
 * parameter, and falls back to Router resolution. The first page is built directly and every later
 * page is wrapped in a FragmentDelayer. update removes the old fragments, rebuilds the pages from
 * a new list and refreshes the pager; getItemId and getItemPosition make the pager drop its cached
 * pages.
 */
package com.taltevo.android.vendor.modual.associationindex.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessPageController;
import com.taltevo.android.access.ui.AccessErrorHintFragment;
import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.browser.utils.WebUrlUtils;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.associationindex.handler.BaseAssociationHandler;
import com.taltevo.android.vendor.modual.associationindex.handler.InsideUrlHandler;
import com.taltevo.android.vendor.modual.associationindex.handler.OfflinePackageHandler;
import com.taltevo.android.vendor.modual.associationindex.handler.OutsideUrlHandler;
import com.taltevo.rest.module.AccessControlType;
import com.taltevo.rest.portal.ClientHandlerType;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AssociationIndexAdapter extends FragmentPagerAdapter {

    /**
     * Holds the Activity given to the constructor; it is used for access checks and by the URL
     * handlers.
     */
    private Context mContext;
    /**
     * Page titles are read from this list by position, so it must stay index-aligned with
     * mFragments.
     */
    private List<LaunchPadApp> mLaunchPadApps = new ArrayList<>();
    /**
     * Keyed by page index from 0 upward with no gaps, so size() equals the page count and the keys
     * match pager positions.
     */
    private SparseArray<Fragment> mFragments = new SparseArray<>();

    public AssociationIndexAdapter(Activity context, FragmentManager fm, List<LaunchPadApp> launchPadApps) {
        super(fm);
        mContext = context;

        // A null list keeps the empty default, giving an adapter with zero pages.
        if (launchPadApps != null) {
            mLaunchPadApps = launchPadApps;
        }

        int index = 0;
        for (LaunchPadApp bottomNavigationLayoutItem : mLaunchPadApps) {
            // Only page 0 keeps its real fragment. Later pages still run getFragmentByRouter,
            // including its access checks, but only the class name and arguments go into the
            // delayer.
            if (index == 0) {
                mFragments.put(index, getFragmentByRouter(bottomNavigationLayoutItem));
            } else {
                // 延後加載
                Fragment fragment = getFragmentByRouter(bottomNavigationLayoutItem);
                mFragments.put(index, FragmentDelayer.newInstance(fragment.getClass().getName(), fragment.getArguments()));
            }
            index++;
        }
    }

    public void update(FragmentManager fm, List<LaunchPadApp> launchPadApps) {
        int index = 0;
        FragmentTransaction ft = fm.beginTransaction();
        // Walks keys 0 to size-1, matching how the map was filled, and removes each fragment from
        // the manager before the map is cleared.
        for (int i = 0; i < mFragments.size(); i++) {
            try {
                Fragment fragment = mFragments.get(i);
                if (fragment != null) {
                    ft.remove(fragment);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        // Allows the removal to commit even after the host has saved its state, instead of
        // throwing.
        ft.commitAllowingStateLoss();
        mFragments.clear();

        // A null list keeps the previous apps, so the same pages are rebuilt from scratch.
        if (launchPadApps != null) {
            mLaunchPadApps = launchPadApps;
        }

        for (LaunchPadApp bottomNavigationLayoutItem : mLaunchPadApps) {
            if (index == 0) {
                mFragments.put(index, getFragmentByRouter(bottomNavigationLayoutItem));
            } else {
                // 延後加載
                Fragment fragment = getFragmentByRouter(bottomNavigationLayoutItem);
                mFragments.put(index, FragmentDelayer.newInstance(fragment.getClass().getName(), fragment.getArguments()));
            }
            index++;
        }

        if (mContext != null) {
            notifyDataSetChanged();
        }
    }

    //explained: getItem被调用多次返回相同的Fragment实例会开始缓存机制，即每次调用tab中的内容都相同。
    //            为实现getItemId和getItemPosition需要在子类中复写，子类想要操作FragmentPagerAdapter，就得复写这两个方法
    @Override
    public long getItemId(int position) {
        // The id is the fragment instance's hash code, so a rebuilt fragment gets a new id.
        // FragmentPagerAdapter then creates it anew instead of reusing a fragment stored under the
        // old id.
        return mFragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged re-instantiate all pages after
        // update.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Relies on mLaunchPadApps having an entry for every page index in mFragments.
        return mLaunchPadApps.get(position).getName();
    }

    private Fragment getFragmentByRouter(LaunchPadApp bottomNavigationLayoutItem) {
            if (bottomNavigationLayoutItem != null && bottomNavigationLayoutItem.getAppDTO() != null){
                // When the access type is ALL, or the code maps to nothing, no check is made and
                // routing proceeds.
                AccessControlType controlType = AccessControlType.fromCode(bottomNavigationLayoutItem.getAppDTO().getAccessControlType());
                if (controlType != null && controlType != AccessControlType.ALL){
                    switch (controlType){
                        // AUTH needs both the AUTH and SERVICE accesses: hint 0 is shown when AUTH
                        // is missing, and hint 1 when only SERVICE is missing. LOGON needs AUTH
                        // alone.
                        case AUTH:
                            if (!AccessPageController.verify(
                                    mContext,
                                    new Access[]{Access.AUTH},
                                    true
                            )) {
                                return AccessErrorHintFragment.getInstance(0);
                            }
                            if (!AccessPageController.verify(
                                    mContext,
                                    new Access[]{Access.SERVICE},
                                    true
                            )) {
                                return AccessErrorHintFragment.getInstance(1);
                            }
                            break;
                        case LOGON:
                            if (!AccessPageController.verify(
                                    mContext,
                                    new Access[]{Access.AUTH},
                                    true
                            )) {
                                return AccessErrorHintFragment.getInstance(0);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

        // This default route is used when the item is null or its router string is empty.
        String routerUrl = "zl://404";
        if (bottomNavigationLayoutItem != null && !Utils.isNullString(bottomNavigationLayoutItem.getRouter())) {
            routerUrl = bottomNavigationLayoutItem.getRouter();
        }

        // Rewrites any embedded web address before the handler type is read from the URL.
        routerUrl = removeEhnavigatorstyle(routerUrl);

        Uri uri = Uri.parse(routerUrl);
        String clientHandlerTypeStr = uri.getQueryParameter("clientHandlerType");
        Byte clientHandlerType = null;
        try {
            // A missing or non-numeric clientHandlerType makes valueOf throw, which leaves the
            // code null.
            clientHandlerType = Byte.valueOf(clientHandlerTypeStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ClientHandlerType type = ClientHandlerType.fromCode(clientHandlerType);
        if (type != null) {
            BaseAssociationHandler handler = null;
            switch (type) {
                case INSIDE_URL:
                    handler = new InsideUrlHandler(mContext, uri, ModuleDispatchingController.getExtraQuery(routerUrl));
                    break;
                case OUTSIDE_URL:
                    handler = new OutsideUrlHandler(mContext, uri, ModuleDispatchingController.getExtraQuery(routerUrl));
                    break;
                case OFFLINE_PACKAGE:
                    handler = new OfflinePackageHandler(mContext, uri, ModuleDispatchingController.getExtraQuery(routerUrl));
                    break;
                default:
                    break;
            }

            if (handler != null) {
                // A missing handler or a null fragment falls through to plain Router resolution
                // below.
                Fragment fragment = handler.getFragment();
                if (fragment != null) {
                    Bundle bundle = fragment.getArguments();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putBoolean("key_index", false);
                    return fragment;
                }
            }
        }

        Uri parse = Uri.parse(routerUrl.contains("?") ? routerUrl + "&key_index=false&toolbarEnable=false" :
                routerUrl + "?key_index=false&toolbarEnable=false");
        return Router.resolveFragment(parse);
    }

    // 去掉url的ehnavigatorstyle=1，以免出现隐藏导航栏的情况
    private String removeEhnavigatorstyle(String routerUrl) {
        String queryKey = "";
        String url1 = WebUrlUtils.queryParameter(routerUrl, "entryUrl");
        String url2 = WebUrlUtils.queryParameter(routerUrl, "url");

        // When neither entryUrl nor url is present, the router URL is returned unchanged.
        if (TextUtils.isEmpty(url1) && TextUtils.isEmpty(url2)) {
            return routerUrl;
        }

        String url = "";
        // entryUrl wins when both are present, and queryKey records which parameter was used, so
        // the rewritten value goes back under the same name.
        if (!TextUtils.isEmpty(url1)) {
            url = url1;
        } else {
            url = url2;
        }

        if (TextUtils.isEmpty(url1)) {
            queryKey = "url";
        } else {
            queryKey = "entryUrl";
        }

        int hashtagIndex;
        if (!url.contains("#")) {
            hashtagIndex = url.length();
        } else {
            hashtagIndex = url.indexOf("#");
        }

        String string1 = url.substring(0, hashtagIndex);
        String string2 = url.substring(hashtagIndex);

        //强制不隐藏导航栏
        string1 = WebUrlUtils.replaceParameter(string1, "ehnavigatorstyle", String.valueOf(0));

        // The whole rebuilt address, including the hash part, is encoded so it fits as a single
        // query value.
        String encodeStr = URLEncoder.encode(string1 + string2);

        return WebUrlUtils.replaceParameter(routerUrl, queryKey, encodeStr);
    }
}
