/*
 * Settings page for storage with two entries: one clears the app cache on a background thread
 * pool, showing progress and a toast on success; the other opens the offline cache management
 * page.
 */
package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.utils.manager.ToastManager;

public class AppStorageFragment extends BaseFragment implements View.OnClickListener {

    public AppStorageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_storage, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListener();
    }

    private void initViews() {
        setTitle(R.string.settings_storage);
    }

    private void initListener() {
        findViewById(R.id.layout_clear_cache).setOnClickListener(this);
        findViewById(R.id.layout_offline_cache_manage).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layout_clear_cache) {
            showProgress();
            // The constructor submits the job itself, so no reference needs to be kept.
            new ClearCacheJob();
        } else if (view.getId() == R.id.layout_offline_cache_manage) {
            FragmentLaunch.launch(getActivity(), OfflineCacheManageFragment.class.getName());
        }
    }

    private class ClearCacheJob implements ThreadPool.Job<Boolean>, FutureListener<Boolean> {

        public ClearCacheJob() {
            // The job and its completion listener are the same object.
            TaltevoApp.getThreadPool().submit(this, this, true);
        }

        @Override
        public Boolean run(ThreadPool.JobContext jc) {
            // Runs on a pool thread; the result of FileManager.ClearCache becomes the future's
            // value.
            return FileManager.ClearCache(getActivity());
        }

        @Override
        public void onFutureDone(Future<Boolean> future) {
            // Progress is hidden whatever the result; the toast appears only when clearing
            // returned true.
            hideProgress();
            if (future.get()) {
                ToastManager.showToastShort(getActivity(), R.string.toast_clear_catch_success);
            }
        }
    }
}
