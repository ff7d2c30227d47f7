package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.module.AccessControlType;

/**
 * Workbench card of the service alliance (route service-alliance/index): a line with the name of
 * the service the card is for (extra "name"); a tap opens the module at the card's router. The card
 * hides itself when it has no name to show.
 */
public class ServiceAllianceContentView extends BaseContentView {
    public static final String KEY_NAME = "name";

    private View mView;
    private TextView mTvTitle;
    private String mName;

    public ServiceAllianceContentView(Context context, Bundle extras, LayoutInflater inflater) {
        super(context, extras, inflater);
        // Null when there are no extras or no "name" extra, which hides the card.
        mName = extras == null ? null : extras.getString(KEY_NAME);
    }

    @Override
    public View getView() {
        // Inflated without a parent, so the layout_* attributes of the layout's root are not
        // applied.
        mView = mInflater.inflate(R.layout.item_launchpad_cardextension_text, null);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Without a card extension the tap does nothing; with one, the router is opened
                // with the LOGON access type.
                if (mCardExtension != null) {
                    ModuleDispatchingController.forward(mContext, AccessControlType.LOGON.getCode(), mCardExtension.getRouter());
                }
            }
        });
        // Sets the title and visibility only once the view exists.
        refresh();
        return mView;
    }

    @Override
    public void refresh() {
        // Before getView() there is no view, so nothing is set and the listener is not told.
        if (mView == null) {
            return;
        }
        mTvTitle.setText(mName);
        if (mOnContentViewListener != null) {
            if (Utils.isNullString(mName)) {
                mOnContentViewListener.onViewHided();
            } else {
                mOnContentViewListener.onViewShowed();
            }
        }
    }

    @Override
    public void destroy() {
        mView = null;
    }

    @Override
    public void updateAppearanceStyle(int appearanceStyle) {
        mAppearanceStyle = appearanceStyle;
    }
}
