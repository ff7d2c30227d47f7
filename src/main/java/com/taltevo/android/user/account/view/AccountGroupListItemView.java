/*
 * Renders one personal-center setting as a list row with an icon, a title and an optional divider,
 * and routes taps to the action configured for that setting. The bound data is an Item wrapper
 * whose divider flag is chosen by whoever builds the list. Unlike the block tile, this row
 * subscribes to no events.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.events.main.DrawerLayoutChildViewClickEvent;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.user.account.config.AccountConfigHelp;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

import org.greenrobot.eventbus.EventBus;

public class AccountGroupListItemView extends AccountBaseView<AccountGroupListItemView.Item> {

    private View divider;
    private NetworkImageView icon;
    private TextView tvTitle;

    public AccountGroupListItemView(Activity activity, ViewGroup root, boolean isIndexTab, int drawerLayoutId, int indexTabPosition) {
        super(activity, root, isIndexTab, drawerLayoutId, indexTabPosition);
    }

    @Override
    protected void newView() {
        view = LayoutInflater.from(activity).inflate(R.layout.layout_account_list_item_view, root, false);
        divider = view.findViewById(R.id.divider);
        icon = view.findViewById(R.id.icon);
        tvTitle = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.layout_content).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Taps are ignored while no item or no setting is bound.
                if (null == data || null == data.data) {
                    return;
                }
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        AccountConfigHelp.action(activity, data.data, isIndexTab, indexTabPosition);
                    }
                };
                // With a drawer id, the action is posted to the drawer host; with 0, it runs at
                // once.
                if (drawerLayoutId != 0) {
                    EventBus.getDefault().post(new DrawerLayoutChildViewClickEvent(drawerLayoutId, runnable));
                } else {
                    runnable.run();
                }
            }
        });
    }

    @Override
    protected void update() {
        // The row is hidden when the item or its setting is missing or when the setting's flag is
        // FALSE.
        if (null == data || null == data.data || TrueOrFalseFlag.fromCode(data.data.getShowable()) == TrueOrFalseFlag.FALSE) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        // Divider visibility follows the item flag on every update.
        divider.setVisibility(data.isShowDivider ? View.VISIBLE : View.GONE);

        int defaultIcon = R.drawable.bg_default_grey;
        AccountConfigType accountConfigType = AccountConfigType.fromCode(data.data.getType());
        if (accountConfigType != null) {
            // MY_APPLY, SETTING, MY_ADDRESS and DEVELOP get their own placeholders, with SETTING
            // and DEVELOP sharing one; other types keep the grey one under the icon URL.
            switch (accountConfigType){
                case MY_APPLY:
                    defaultIcon = R.drawable.user_application_icon;
                    break;
                case SETTING:
                    defaultIcon = R.drawable.user_setting_icon;
                    break;
                case MY_ADDRESS:
                    defaultIcon = R.drawable.user_location_icon;
                    break;
                case DEVELOP:
                    defaultIcon = R.drawable.user_setting_icon;
                    break;
            }
        }
        RequestManager.applyPortrait(icon, defaultIcon, data.data.getIconUrl());

        tvTitle.setText(data.data.getName());
    }

    /**
     * Pairs a setting with whether its row shows a divider; the fields are package-private and set
     * by the code that builds the rows.
     */
    public static class Item {
        PersonalCenterSettingDTO data;
        boolean isShowDivider;
    }
}
