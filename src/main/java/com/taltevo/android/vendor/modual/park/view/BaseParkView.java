/*
 * Base for the parking page sections: a subclass inflates its layout in getView, stores it in
 * mView and reacts to lot data in setData, while showView and hideView toggle that root view.
 */
package com.taltevo.android.vendor.modual.park.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;

import com.taltevo.parking.rest.parking.ParkingLotDTO;

public abstract class BaseParkView {
    protected Activity mActivity;
    protected View mView;
    protected final LayoutInflater mLayoutInflater;


    public BaseParkView(Activity activity) {
        mActivity = activity;
        mLayoutInflater = LayoutInflater.from(activity);

    }

    /**
     * Falls back to an empty string when no activity was given.
     */
    public String getString(@StringRes int resId) {
        if (mActivity != null) {
            return mActivity.getString(resId);
        }
        return "";
    }


    public abstract View getView();

    public abstract void setData(ParkingLotDTO dto);

    /**
     * Does nothing until getView has assigned mView; the same holds for showView.
     */
    public void hideView() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    public void showView() {
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

}
