/*
 * Wraps an inflated number keyboard layout: getView builds it and exposes the inner
 * NumberKeyboardView, and touches on the root view are passed to whichever onTouchListener is
 * registered at that moment.
 */
package com.taltevo.android.vendor.modual.park.view;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.keyboard.NumberKeyboardView;
import com.taltevo.parking.rest.parking.ParkingLotDTO;

public class KeyboardView extends BaseParkView {
    private onTouchListener listener;
    private NumberKeyboardView mNkbView;

    public KeyboardView(Activity activity) {
        super(activity);
    }

    @Override
    public View getView() {
        mView = mLayoutInflater.inflate(R.layout.view_key_board, null);
        mNkbView = mView.findViewById(R.id.number_keyboard);
        initListener();
        return mView;
    }



    private void initListener() {
        // The listener field is read at touch time, so setOnTouchListener may be called before or
        // after getView; without a listener the touch is not consumed.
        mView.setOnTouchListener((View v, MotionEvent event) -> {
            if (listener != null) {
                return listener.onTouch(v, event);
            }
            return false;
        });
    }

    public NumberKeyboardView getKeyboardView() {
        return mNkbView;
    }

    public void setOnTouchListener(onTouchListener listener) {
        this.listener = listener;
    }

    public interface onTouchListener {
        boolean onTouch(View view, MotionEvent event);
    }

    /**
     * Lot data has no effect on the keyboard.
     */
    @Override
    public void setData(ParkingLotDTO dto) {

    }
}
