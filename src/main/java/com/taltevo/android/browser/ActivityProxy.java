package com.taltevo.android.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;

/**
 * What a web page may ask of the screen that shows it: starting activities, its title bar,
 * menu and waiting dialog, finishing, and running jobs tied to its life.
 */
public abstract class ActivityProxy {

    public abstract Activity getActivity();

    public abstract Context getContext();

    /**
     * Starts result.getIntent(); the host hands the outcome to result.setResultData.
     */
    public abstract void startActivityForResult(RequestProxy.RequestResult result);

    public abstract void startActivity(Intent intent);

    /**
     * Sets the host's own result; hosts that are no activity of their own ignore it.
     */
    public void setDataForResult(int resultCode, Intent data) {
    }

    public abstract void finish();

    /**
     * Sets the title of the host's title bar, which showTitleBar shows or hides.
     */
    public abstract void setTitle(String title);

    public abstract void showTitleBar(boolean show);

    public abstract void showWaitingDialog(String msg);

    public abstract void dismissWaitingDialog();

    public abstract void invalidateOptionsMenu(MenuFeature menuFeature);

    /**
     * The job runs through the host, so its life is tied to the host's. The result reaches the
     * listener.
     */
    public abstract <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean sub, int flag);

    /**
     * Gives the page the host's own back handling.
     */
    public abstract void onBackPressed();
}
