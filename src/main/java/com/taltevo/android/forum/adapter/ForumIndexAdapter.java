package com.taltevo.android.forum.adapter;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The forum index tabs: one page per launchpad app, the fragment its router names (without its
 * own toolbar), titled with the app's name. An app without a router gets the 404 page.
 */
public class ForumIndexAdapter extends FragmentPagerAdapter {

    private final List<LaunchPadApp> mLaunchPadApps;
    private final List<Fragment> mFragments = new ArrayList<>();

    public ForumIndexAdapter(FragmentManager fm, List<LaunchPadApp> launchPadApps) {
        super(fm);
        // A null list counts as empty. Fragments are built once, one per app in list order, so
        // mFragments and mLaunchPadApps share indices.
        mLaunchPadApps = launchPadApps == null ? new ArrayList<LaunchPadApp>() : launchPadApps;
        for (LaunchPadApp app : mLaunchPadApps) {
            mFragments.add(resolve(app));
        }
    }

    private static Fragment resolve(LaunchPadApp app) {
        String routerUrl = app == null || Utils.isNullString(app.getRouter()) ? "zl://404" : app.getRouter();
        Uri uri = Uri.parse(routerUrl.contains("?") ? routerUrl + "&key_index=false&toolbarEnable=false"
                : routerUrl + "?key_index=false&toolbarEnable=false");
        Fragment fragment = Router.resolveFragment(uri);
        // An unresolvable router falls back to the 404 route and then to an empty Fragment, so
        // getItem never returns null.
        if (fragment == null) {
            fragment = Router.resolveFragment(Uri.parse("zl://404"));
        }
        return fragment == null ? new Fragment() : fragment;
    }

    /** A new adapter makes new fragments; their ids tell the pager not to reuse the old ones. */
    @Override
    public long getItemId(int position) {
        return mFragments.get(position).hashCode();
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
        return mLaunchPadApps.get(position).getName();
    }
}
