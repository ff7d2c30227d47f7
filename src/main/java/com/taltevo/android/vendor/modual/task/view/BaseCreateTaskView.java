/*
 * Base for create-task form components that may live in either an Activity or a Fragment. Each
 * constructor sets one host, and getContext and startActivityForResult go through whichever host
 * is set, checking the Activity first. onDestroy clears both hosts, after which getContext returns
 * null and startActivityForResult does nothing. Subclasses build their UI in createView.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseCreateTaskView {
    protected ViewGroup mParent;

    private Activity mActivity;
    private Fragment mFragment;

    public BaseCreateTaskView(Activity activity, ViewGroup parent) {
        mActivity = activity;
        mParent = parent;
    }

    public BaseCreateTaskView(Fragment fragment, ViewGroup parent) {
        mFragment = fragment;
        mParent = parent;
    }

    /**
     * Returns null when the fragment has no context (detached) or after onDestroy.
     */
    public Context getContext(){
        if (mActivity != null){
            return mActivity;
        } else if (mFragment != null && mFragment.getContext() != null){
            return mFragment.getContext();
        }
        return null;
    }

    public Activity getActivity(){
        return mActivity;
    }

    public Fragment getFragment(){
        return mFragment;
    }

    public  void startActivityForResult(Intent intent, int requestCode) {
        if (mActivity != null){
            mActivity.startActivityForResult(intent, requestCode);
        } else if (mFragment != null){
            mFragment.startActivityForResult(intent, requestCode);
        }
    }

    public void onDestroy(){
        mActivity = null;
        mFragment = null;
    }

    public abstract View createView();
}
