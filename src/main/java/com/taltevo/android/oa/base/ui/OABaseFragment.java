package com.taltevo.android.oa.base.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragment;

/**
 * Fragment base of the OA pages: lazyFetchData runs once, when the view exists and the fragment is
 * visible to the user (a page of a ViewPager waits until it is shown). A new view fetches again.
 */
public abstract class OABaseFragment extends BaseFragment {

    private boolean mViewCreated;
    private boolean mFetched;

    /** Sets up the views and loads the data; called once per created view. */
    protected abstract void lazyFetchData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
        // A new view resets mFetched, so lazyFetchData runs again for that view.
        mFetched = false;
        fetchIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists. fetchIfReady then waits until onViewCreated
        // calls it again.
        fetchIfReady();
    }

    @Override
    public void onDestroyView() {
        // Both flags are cleared so that a visibility hint arriving while there is no view does
        // not fetch.
        mViewCreated = false;
        mFetched = false;
        super.onDestroyView();
    }

    /** Whether lazyFetchData has run for the current view. */
    protected boolean isHasFetchData() {
        return mFetched;
    }

    private void fetchIfReady() {
        if (mViewCreated && !mFetched && getUserVisibleHint()) {
            // The flag is set before the call, so a hint change raised from inside lazyFetchData
            // cannot run it a second time.
            mFetched = true;
            lazyFetchData();
        }
    }
}
