package com.taltevo.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;

/**
 * Placeholder page for pager adapters: it holds only the class name and arguments of the real
 * fragment and creates it as a child fragment the first time the page is shown (resumed while
 * visible), so off-screen pages do no work until they are opened.
 */
public class FragmentDelayer extends BaseFragment {

    private static final String KEY_FRAGMENT_NAME = "fragment_delayer_name";
    private static final String KEY_FRAGMENT_ARGS = "fragment_delayer_args";

    private FrameLayout mContainer;
    private Fragment mFragment;
    /**
     * Starts true, so a delayer used outside a pager (one that never gets a visibility hint)
     * attaches on its first resume.
     */
    private boolean mVisible = true;

    public static FragmentDelayer newInstance(String fragmentName, Bundle args) {
        FragmentDelayer delayer = new FragmentDelayer();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT_NAME, fragmentName);
        bundle.putBundle(KEY_FRAGMENT_ARGS, args);
        delayer.setArguments(bundle);
        return delayer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContainer = new FrameLayout(inflater.getContext());
        mContainer.setId(R.id.content_container);
        mContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return mContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a configuration change the child fragment is restored by the fragment manager.
        mFragment = getChildFragmentManager().findFragmentByTag(KEY_FRAGMENT_NAME);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mVisible = isVisibleToUser;
        // The hint can arrive before the page is resumed. In that case onResume does the
        // attaching.
        if (isVisibleToUser && isResumed()) {
            attachFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVisible) {
            attachFragment();
        }
    }

    private void attachFragment() {
        // Runs at most once per view. It also needs the container from onCreateView and the
        // arguments from newInstance.
        if (mFragment != null || mContainer == null || getArguments() == null) {
            return;
        }
        String fragmentName = getArguments().getString(KEY_FRAGMENT_NAME);
        if (fragmentName == null) {
            return;
        }
        mFragment = getChildFragmentManager().getFragmentFactory()
                .instantiate(requireContext().getClassLoader(), fragmentName);
        mFragment.setArguments(getArguments().getBundle(KEY_FRAGMENT_ARGS));
        // The tag lets onViewCreated find the restored child. Allowing state loss keeps a hint
        // that arrives after the state was saved from throwing.
        getChildFragmentManager().beginTransaction()
                .replace(mContainer.getId(), mFragment, KEY_FRAGMENT_NAME)
                .commitAllowingStateLoss();
    }

    /** The real fragment, or null while it has not been created yet. */
    public Fragment getFragment() {
        return mFragment;
    }

    @Override
    public boolean onBackPressed() {
        // Back goes to the real fragment. Before it exists, the press is not consumed.
        if (mFragment instanceof BaseFragment) {
            return ((BaseFragment) mFragment).onBackPressed();
        }
        return false;
    }
}
