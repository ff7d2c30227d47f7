/*
 * Renders one personal-center setting as a block tile with an icon, a title and a numeric badge,
 * and routes taps to the action configured for that setting. Badge counts come from
 * GetUserTreasureEvent, delivered on the main thread through the default EventBus. The view
 * registers when it is built and unregisters when detached. It stores the latest treasure response
 * so each update can pick the counter that matches the setting type. Until the first event
 * arrives, the badge is left alone.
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
import com.taltevo.android.sdk.widget.BadgeDotView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.user.account.GetUserTreasureEvent;
import com.taltevo.android.user.account.config.AccountConfigHelp;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;
import com.taltevo.rest.user.GetUserTreasureNewResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountBlockListItemView extends AccountBaseView<PersonalCenterSettingDTO> {

    private NetworkImageView icon;
    private TextView tvTitle;
    private BadgeDotView dotView;
    /**
     * Null until a treasure event arrives; update skips the badge while it is null.
     */
    private GetUserTreasureNewResponse treasureResponse;

    public AccountBlockListItemView(Activity activity, ViewGroup root, boolean isIndexTab, int drawerLayoutId, int indexTabPosition) {
        super(activity, root, isIndexTab, drawerLayoutId, indexTabPosition);
    }

    @Override
    protected void newView() {
        EventBus.getDefault().register(this);
        view = LayoutInflater.from(activity).inflate(R.layout.layout_account_block_view, root, false);
        icon = view.findViewById(R.id.icon);
        // Reuses a badge kept as the icon's tag, otherwise creates one and stores it in the tag so
        // later lookups find the same badge.
        dotView = (BadgeDotView) icon.getTag();
        if (null == dotView) {
            dotView = new BadgeDotView(activity);
            dotView.setOffset(2, 6, 2, 0);
            dotView.setTargetView(icon);
            icon.setTag(dotView);
        }
        tvTitle = view.findViewById(R.id.tv_title);

        view.findViewById(R.id.block_content).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        AccountConfigHelp.action(activity, data, isIndexTab, indexTabPosition);
                    }
                };

                // With a drawer id, the tap is handed to the drawer host as a runnable inside
                // DrawerLayoutChildViewClickEvent; with 0, the action runs at once.
                if (drawerLayoutId != 0) {
                    EventBus.getDefault().post(new DrawerLayoutChildViewClickEvent(drawerLayoutId, runnable));
                } else {
                    runnable.run();
                }

            }
        });

        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Pairs with the register call in newView; after this, no treasure events reach
                // this view.
                EventBus.getDefault().unregister(AccountBlockListItemView.this);
            }
        });

    }

    @Override
    protected void update() {
        // The tile is hidden for missing data or an explicit FALSE flag; any other result of
        // fromCode shows it.
        if (null == data || TrueOrFalseFlag.fromCode(data.getShowable()) == TrueOrFalseFlag.FALSE) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);

        /**
         * 设置icon
         **/
        int defaultIcon = R.drawable.bg_default_grey;
        // Only COUPON and ORDER get their own placeholder; other types keep the grey one while the
        // icon URL loads.
        AccountConfigType accountConfigType = AccountConfigType.fromCode(data.getType());
        if (accountConfigType != null) {
            switch (accountConfigType){
                case COUPON:
                    defaultIcon = R.drawable.user_coupon_icon;
                    break;
                case ORDER:
                    defaultIcon = R.drawable.user_order_icon;
                    break;
            }
        }
        RequestManager.applyPortrait(icon, defaultIcon, data.getIconUrl());

        /**
         * 设置标题
         */
        tvTitle.setText(data.getName());

        /**
         * 设置小红点
         */
        if (null != treasureResponse) {
            // Stays 0 for types without a counter or when the matching field is null, so setCount
            // receives 0.
            long count = 0;
            AccountConfigType type = AccountConfigType.fromCode(data.getType());
            if (null != type) {
                switch (type) {
                    case COUPON:
                        if (null != treasureResponse.getCoupon()) {
                            count = treasureResponse.getCoupon();
                        }
                        break;
                    case ORDER:
                        if (null != treasureResponse.getOrder()) {
                            count = treasureResponse.getOrder();
                        }
                        break;
                    case POINT:
                        if (null != treasureResponse.getPoint()) {
                            count = treasureResponse.getPoint();
                        }
                        break;
                    case INVOICE:
                        if (null != treasureResponse.getInvoice()) {
                            count = treasureResponse.getInvoice();
                        }
                        break;
                }
            }
            dotView.setCount((int) count);
            // 未读数大于9时偏移量变一下
            if (count > 9) {
                dotView.setOffset(12, 6, 12, 0);
            } else {
                dotView.setOffset(7, 6, 7, 0);
            }
            dotView.setDotMode(BadgeDotView.DotMode.DEFAULT_NUM);
        }
    }

    /**
     * Runs on the main thread, so update touches the views from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserTreasureEvent(GetUserTreasureEvent event) {

        if (null == event) {
            return;
        }
        // An event without a response sets the field back to null, so update stops changing the
        // badge and it keeps its last count.
        treasureResponse = event.getTreasureResponse();
        update();
    }
}
