/*
 * Footer widget with an edit entry that opens a full-screen panel holding
 * WorkbenchLayoutOrderEditFragment, passing the launchpad type and, when set, the layout id. It
 * has no data to load, so bindView and updateData report LOAD_FINISHED at once. The root is
 * transparent and shown only for launchpad type 0. Two appearance styles switch the card's color
 * and elevation and the edit text color, with style 2 set as the default before any view exists.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.modual.workbench.fragment.WorkbenchLayoutOrderEditFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.vendor.RequestHandler;

public class LaunchPadFooterView extends LaunchPadBaseView{

    private CardView mCardView;
    private TextView mTvEdit;

    public LaunchPadFooterView(FragmentActivity context, LayoutInflater layoutInflater, Handler handler, RequestHandler requestHandler) {
        super(context, layoutInflater, handler, requestHandler);

        // Set before newView runs, so the first onAppearanceStyleUpdate call there applies style
        // 2.
        mAppearanceStyle = 2;
    }

    @Override
    public View newView() {
        // Inflated without a parent; the base getView adds it to the content layout.
        mView = mLayoutInflater.inflate(R.layout.launchpad_footer_view, null);
        mCardView = (CardView) mView.findViewById(R.id.cardview);
        mTvEdit = (TextView) mView.findViewById(R.id.tv_edit);
        mTvEdit.setOnClickListener(mMildClickListener);

        // Called here because the card and text views only exist from this point; earlier calls
        // find them null and change nothing.
        onAppearanceStyleUpdate();
        return mView;
    }

    /**
     * On each accepted click, builds fragment arguments; "layoutId" is left out entirely when
     * mLayoutId is null.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            Bundle args = new Bundle();
            args.putInt("launchpadType", mLaunchPadType);
            if(mLayoutId != null) {
                args.putLong("layoutId", mLayoutId);
            }

            new PanelFullDialog.Builder(mContext)
                    .setHideStatusBar(false)
                    .setPanelBackgroundColor(ContextCompat.getColor(mContext, R.color.activity_bg))
                    .setPanelFragmentBuilder(WorkbenchLayoutOrderEditFragment.newBuilder(args))
                    .setOnDialogStatusListener(new OnDialogStatusListener() {
                        // Both dialog callbacks are empty, so nothing on this widget changes when
                        // the panel shows or closes.
                        @Override
                        public void onDismiss() {
                        }

                        @Override
                        public void onShow() {
                        }
                    })
                    .show();
        }
    };

    @Override
    public void bindView() {
        // LOAD_FINISHED calls show(), and the lines after it set the root's visibility directly,
        // so for types other than 0 it ends GONE without telling the visibility listener.
        updateStatus(Status.LOAD_FINISHED);
        getView().setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));

        int visibility = (mLaunchPadType == 0) ? View.VISIBLE : View.GONE;
        getView().setVisibility(visibility);
        setContentBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
    }

    @Override
    public void updateData() {
        // A refresh event only marks the widget finished again, since there is no data to fetch.
        super.updateData();
        updateStatus(Status.LOAD_FINISHED);
    }

    @Override
    public void onAppearanceStyleUpdate() {
        // Style 1 gives a white card with 0.5 dp elevation, style 2 a flat card with other colors;
        // any other value leaves the current look unchanged.
        switch (mAppearanceStyle) {
            case 1: {
                if (mCardView != null) {
                    mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    mCardView.setElevation(DensityUtils.dp2px(mContext, 0.5f));
                }

                if (mTvEdit != null) {
                    mTvEdit.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_008));
                }
            }
            break;
            case 2: {
                if (mCardView != null) {
                    mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.sdk_color_148));
                    mCardView.setElevation(0f);
                }

                if (mTvEdit != null) {
                    mTvEdit.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_052));
                }
            }
            break;
        }
    }
}
