/*
 * Section for a parking lot that is not in use: it starts hidden, and setData decides its
 * visibility from the lot's in-use flag.
 */
package com.taltevo.android.vendor.modual.park.view;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.parking.rest.parking.ParkingLotDTO;

/**
 * 暂无停车场
 */
public class EmptyView extends BaseParkView {
    public EmptyView(Activity activity) {
        super(activity);
    }

    @Override
    public View getView() {
        mView = mLayoutInflater.inflate(R.layout.view_park_empty, null);
        // Pushes the content down by a fifth of the screen height, e.g. 400 px on a 2000 px tall
        // display.
        mView.setPadding(0, (int) (0.2 * DensityUtils.displayHeight(mActivity)), 0, 0);
        hideView();
        return mView;
    }


    @Override
    public void setData(ParkingLotDTO dto) {
        // Visible unless isUsing equals 1, so a null flag also shows it.
        boolean isVisible = true;
        Byte isUsing = dto.getIsUsing();
        if (isUsing != null && isUsing == 1) {
            isVisible = false;
        }
        if (isVisible) {
            showView();
        } else {
            hideView();
        }
    }
}
