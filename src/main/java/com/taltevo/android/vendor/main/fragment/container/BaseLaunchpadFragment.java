/*
 * Offers a dialog that switches the user to the nearest community when
 * CommunityHelper.nearbyCommunity is set and differs from the current community. Three triggers
 * check the same condition: onResume, setUserVisibleHint and the EventBus Tip event. Each of them
 * also requires the fragment to be both resumed and visible, using isActive and isVisibleToUser.
 * showTipDialog adds further gates: the auto-search flag, the namespace, a stored preference and a
 * two-hour interval. It also clears nearbyCommunity once the dialog is shown, so the same result
 * is offered only once. The EventBus subscription lasts from onCreate until onDestroyView.
 */
package com.taltevo.android.vendor.main.fragment.container;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.services.FindNearbyCommunityService;
import com.taltevo.rest.community.CommunityInfoDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Launchpad类Fragment的base类
 * 主要负责提示用户切换至最近的小区
 */

public class BaseLaunchpadFragment extends BaseFragment {

    /**
     * Set only by setUserVisibleHint; stays false until the host first reports visibility.
     */
    private boolean isVisibleToUser;   // 用户当前是否能看见当前Fragment
    /**
     * True between onResume and onPause, so a hint or event that arrives while paused shows
     * nothing.
     */
    private boolean isActive;          // Fragment是否处于活动状态

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        // isActive is not tested here because it was set to true just above.
        if (isVisibleToUser
                && CommunityHelper.nearbyCommunity != null && CommunityHelper.nearbyCommunity.getId() != null  // 存在最近小区
                && !CommunityHelper.nearbyCommunity.getId().equals(CommunityHelper.getCommunityId())  // 最近的小区和现在的小区不同
        ) {
            showTipDialog();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Covers a page becoming visible while the fragment is already resumed.
        if (isActive && isVisibleToUser // Fragment是活动状态并且用户可见
                && CommunityHelper.nearbyCommunity != null && CommunityHelper.nearbyCommunity.getId() != null  // 存在最近小区
                && !CommunityHelper.nearbyCommunity.getId().equals(CommunityHelper.getCommunityId())  // 最近的小区和现在的小区不同
        ) {
            showTipDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void showTipDialog() {
        if (!CommunityHelper.autoSearchNearestCommunityFlag) {
            return;
        }
        if (NamespaceHelper.isZhiHuiRongJiang()) {
            return;
        }
        // The default is true, so the prompt shows until the user leaves the dialog's check box
        // unselected.
        if (!LocalPreferences.getBoolean(getContext(), "pref_key_show_dialog_switch_nearby_community", true)) {
            return;
        }
        final CommunityInfoDTO nearbyCommunity = CommunityHelper.nearbyCommunity;
        if (nearbyCommunity != null && nearbyCommunity.getId() != null) {
            // 提示间隔
            long now = System.currentTimeMillis();
            long time = LocalPreferences.getLong(getContext(), "pref_key_last_time_dialog_switch_nearby_community", 0L);
            // The limit is 1000*60*60*2 = 7,200,000 ms. Example: a dialog shown at 10:00
            // suppresses prompts until 12:00. On first use the stored time is 0, so the difference
            // is large and the dialog appears.
            if (now - time < 1000 * 60 * 60 * 2) {
                // 两小时内不再提示
            } else {
                // 显示dialog
                LocalPreferences.saveLong(getContext(), "pref_key_last_time_dialog_switch_nearby_community", now);
                CommunityHelper.nearbyCommunity = null;

                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_switch_nearby_community, null);
                ((TextView) view.findViewById(R.id.tv_message)).setText(getString(R.string.launchpad_switch_to_nearest_address, TextUtils.isEmpty(nearbyCommunity.getAliasName()) ? nearbyCommunity.getName() : nearbyCommunity.getAliasName()));
                final TextView checkBox = (TextView) view.findViewById(R.id.check_box);
                checkBox.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        checkBox.setSelected(!checkBox.isSelected());
                    }
                });
                // Starts selected. Both buttons store its state as the show-dialog preference, so
                // leaving it selected keeps future prompts and unselecting it stops them.
                checkBox.setSelected(true);
                // Not cancelable, so the dialog closes only through a button, and each button
                // saves the preference.
                new AlertDialog.Builder(getContext())
                        .setView(view)
                        .setCancelable(false)
                        .setPositiveButton(R.string.switch_to, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Uses the captured copy, because the shared field is already
                                // null.
                                CommunityHelper.setCurrentAndUpdateAddress(getContext(), nearbyCommunity.getId());
                                LocalPreferences.saveBoolean(getContext(), "pref_key_show_dialog_switch_nearby_community", checkBox.isSelected());
                            }
                        })
                        .setNegativeButton(R.string.no_switch_to, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LocalPreferences.saveBoolean(getContext(), "pref_key_show_dialog_switch_nearby_community", checkBox.isSelected());
                            }
                        })
                        .create()
                        .show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNearbyCommunityTip(FindNearbyCommunityService.Tip tip) {
        // The event can arrive at any time. The activity and attachment checks ensure that
        // getContext and getString in showTipDialog have a live host.
        if (getActivity() != null && !getActivity().isFinishing() && isAdded()
                && isActive // Fragment是活动状态
                && isVisibleToUser // 用户可见
                && CommunityHelper.nearbyCommunity != null && CommunityHelper.nearbyCommunity.getId() != null  // 存在最近小区
                && !CommunityHelper.nearbyCommunity.getId().equals(CommunityHelper.getCommunityId())  // 最近的小区和现在的小区不同
        ) {
            showTipDialog();
        }
    }
}
