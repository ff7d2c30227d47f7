package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;

/**
 * Launchpad entry to the user's smart card (door access and payment codes): a card with the
 * group's name that opens the smart card screen (route smart-card/index).
 */
public class VankeSmartCardView extends LaunchPadBaseView {
    public static final String SMART_CARD_ROUTE = "zl://smart-card/index";

    private TextView mTvTitle;

    public VankeSmartCardView(FragmentActivity context, LayoutInflater layoutInflater, Handler handler, RequestHandler requestHandler) {
        super(context, layoutInflater, handler, requestHandler);
    }

    @Override
    public View newView() {
        mView = mLayoutInflater.inflate(R.layout.launchpad_vanke_smart_card, null);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        ImageView icon = (ImageView) mView.findViewById(R.id.img);
        // A fixed local icon; nothing is loaded for it.
        icon.setImageResource(R.drawable.uikit_default_icon);
        mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Router.open(new Route.Builder(mContext).path(SMART_CARD_ROUTE).build());
            }
        });
        return mView;
    }

    @Override
    public void bindView() {
        // The title falls back from the group name to the group title, then to the built-in
        // string, so the card is never blank.
        String title = mItemGroup == null ? null : mItemGroup.getGroupName();
        if (Utils.isNullString(title) && mItemGroup != null) {
            title = mItemGroup.getTitle();
        }
        mTvTitle.setText(Utils.isNullString(title) ? mContext.getString(R.string.launchpad_smart_card) : title);
        // Nothing is fetched, so the widget is finished as soon as it is bound.
        updateStatus(Status.LOAD_FINISHED);
    }
}
