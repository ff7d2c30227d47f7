/*
 * Placeholder launchpad view for widgets that have no view of their own: it inflates a fixed
 * layout, reports loaded on bind and on every update, and shows a short "UnSupport" toast when
 * tapped.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RequestHandler;

/**
 *
 * 不支持的组件所显示的view
 */

public class UnSupport extends LaunchPadBaseView {

    private View view;

    public UnSupport(FragmentActivity context, LayoutInflater inflater, Handler handler, RequestHandler requestHandler) {
        super(context, inflater, handler, requestHandler);
    }

    @Override
    public View newView() {
        view = mLayoutInflater.inflate(R.layout.launchpad_layout_unsupport, null);
        view.setOnClickListener(mMildClickListener);

        return view;
    }

    @Override
    public void bindView() {
        updateStatus(Status.LOAD_FINISHED);
    }

    @Override
    public void updateData() {
        // There is no data to fetch, so each update reports finished at once.
        updateStatus(Status.LOAD_FINISHED);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            ToastManager.showToastShort(mContext, "UnSupport");

        }
    };

    @Override
    public void onDestroy() {
        // Drops the view reference but does not call super.onDestroy.
        view = null;
    }
}
