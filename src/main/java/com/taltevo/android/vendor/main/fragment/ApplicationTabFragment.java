package com.taltevo.android.vendor.main.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.UnSupportFragment;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.router.Router;

/**
 * A main tab that shows an application page as its child: a fragment class named in the local
 * combo config ("isLocalConfig" with "fragmentName"), or the fragment the server's router URL
 * ("router") resolves to. The tab's other arguments are passed on to the child.
 */
public class ApplicationTabFragment extends BaseFragment {

    private static final String TAG = ApplicationTabFragment.class.getSimpleName();

    public static final String KEY_IS_LOCAL_CONFIG = "isLocalConfig";
    public static final String KEY_FRAGMENT_NAME = "fragmentName";
    public static final String KEY_ROUTER = "router";
    private static final String TAG_CHILD = "application_tab_child";

    private Fragment mChildFragment;

    public static ApplicationTabFragment newInstance(Bundle args) {
        ApplicationTabFragment fragment = new ApplicationTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // The replace transaction finds the container by this id. Without it there would be no
        // place for the child.
        layout.setId(R.id.layout_application_tab_container);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After the fragment is recreated, the child manager has already restored the child under
        // this tag. Creating another here would stack a second page in the container.
        mChildFragment = getChildFragmentManager().findFragmentByTag(TAG_CHILD);
        if (mChildFragment == null) {
            mChildFragment = createChildFragment();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.layout_application_tab_container, mChildFragment, TAG_CHILD)
                    .commitAllowingStateLoss();
        }
    }

    private Fragment createChildFragment() {
        // Work on a copy so that changes to the child's arguments never touch this tab's own
        // bundle.
        Bundle args = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
        Fragment fragment = null;
        if (args.getBoolean(KEY_IS_LOCAL_CONFIG, false)) {
            String fragmentName = args.getString(KEY_FRAGMENT_NAME);
            if (!TextUtils.isEmpty(fragmentName)) {
                try {
                    // A name that is not a loadable Fragment class makes the factory throw a
                    // RuntimeException. That case is caught below and the unsupported page is
                    // shown.
                    fragment = getChildFragmentManager().getFragmentFactory()
                            .instantiate(requireContext().getClassLoader(), fragmentName);
                    fragment.setArguments(args);
                } catch (RuntimeException e) {
                    ELog.e(TAG, "can't create " + fragmentName + ": " + e);
                    fragment = null;
                }
            }
        } else {
            String router = args.getString(KEY_ROUTER);
            if (!TextUtils.isEmpty(router)) {
                fragment = Router.resolveFragment(Uri.parse(router));
                // Arguments the route already set are kept. Tab arguments with the same key
                // overwrite them.
                Bundle routeArgs = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
                routeArgs.putAll(args);
                fragment.setArguments(routeArgs);
            }
        }
        // The result is never null. A missing name or router, or a failed instantiation, shows the
        // unsupported page.
        return fragment != null ? fragment : UnSupportFragment.newInstance(null);
    }

    public Fragment getChildFragment() {
        return mChildFragment;
    }

    /**
     * The child is not a pager page itself, so it only learns its visibility from here. Before the
     * view exists there is no child to tell.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mChildFragment != null) {
            mChildFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * The child gets back first. False leaves the press to the caller.
     */
    @Override
    public boolean onBackPressed() {
        if (mChildFragment instanceof BaseFragment) {
            return ((BaseFragment) mChildFragment).onBackPressed();
        }
        return false;
    }
}
