package com.taltevo.android.vendor.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ActionProvider;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.sdk.widget.BadgeDotView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.statistics.StatisticsUtils;
import com.google.android.material.R;

public class MessageAlterProvider extends ActionProvider {

    private Context context;
    private BadgeDotView badgeDotView;
    private View badgeHolder;
    private ImageView icon;

    public MessageAlterProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {

        int height = context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        int width = context.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_height_material);

        View view = LayoutInflater.from(context).inflate(com.taltevo.android.R.layout.layout_message_alter_provider, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(height, width));
        badgeHolder = view.findViewById(com.taltevo.android.R.id.badge_holder);
        badgeDotView = new BadgeDotView(context);
        badgeDotView.setOffset(0, 0, 0, 0);
        badgeDotView.setTargetView(badgeHolder);
        icon = (ImageView) view.findViewById(com.taltevo.android.R.id.icon);
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                FragmentLaunch.launch(MessageAlterProvider.this.context, SessionFragment.class);
                StatisticsUtils.logNavigationClick("消息");
            }
        });

        return view;
    }

    public void update() {
        if (badgeDotView == null) {
            return;
        }
        int unreadCount = TaltevoApp.getUserMessageApp().getUnreadCount();
        int unreadCountWithoutMuteNotice = TaltevoApp.getUserMessageApp().getUnreadCountWithoutMuteNotice();
        badgeDotView.setCount(unreadCount);

        if (unreadCountWithoutMuteNotice == 0) {
            if (unreadCount == 0) {
                badgeDotView.hide();
            } else {
                badgeDotView.setOffset(0, 0, 0, 0);
                badgeDotView.setDotMode(BadgeDotView.DotMode.DEFAULT);
            }
        } else {
            if (unreadCount > 9) {
                badgeDotView.setOffset(10, 5, 10, 5);
            } else {
                badgeDotView.setOffset(3, 5, 3, 5);
            }
            badgeDotView.setDotMode(BadgeDotView.DotMode.DEFAULT_NUM);
        }
    }

    public void setIcon(int res) {
        icon.setImageResource(res);
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }
}
