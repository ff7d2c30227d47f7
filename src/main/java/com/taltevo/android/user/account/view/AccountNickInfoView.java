/*
 * Renders the personal-center header: the signed-in user's avatar and nickname, or a login prompt,
 * plus a row showing member level and points. Each update reads the user from UserCacheSupport and
 * login state from LocalPreferences. It then walks the bound setting list to decide which of the
 * level and points labels to show, using the latest treasure response kept from
 * GetUserTreasureEvent. Treasure and user-cache events arrive on the main thread through the
 * default EventBus, and each one re-runs update; the view registers when built and unregisters
 * when detached. Taps on the avatar, name or tips open the profile editor only after the AUTH
 * access check passes.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.events.main.DrawerLayoutChildViewClickEvent;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.user.account.GetUserTreasureEvent;
import com.taltevo.android.user.account.config.AccountConfigHelp;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;
import com.taltevo.rest.user.GetUserTreasureNewResponse;
import com.taltevo.rest.user.UserInfo;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountNickInfoView extends AccountBaseView<List<PersonalCenterSettingDTO>> {

    private FrameLayout layoutAvatar;
    private CircleImageView ivAvatar;
    private TextView tvName;
    private TextView tvTips;
    private LinearLayout layoutPoints;
    private TextView tvLevel;
    private TextView tvPoints;
    /**
     * Null until a treasure event arrives; while it is null, both the level and points labels are
     * hidden.
     */
    private GetUserTreasureNewResponse treasureResponse;

    public AccountNickInfoView(Activity activity, ViewGroup root, boolean isIndexTab, int drawerLayoutId, int indexTabPosition) {
        super(activity, root, isIndexTab, drawerLayoutId, indexTabPosition);
    }

    @Override
    protected void newView() {
        EventBus.getDefault().register(this);
        view = LayoutInflater.from(activity).inflate(R.layout.layout_account_nick_info_view, root, false);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvName = view.findViewById(R.id.tv_name);
        tvTips = view.findViewById(R.id.tv_tips);
        layoutPoints = view.findViewById(R.id.layout_point);
        tvLevel = view.findViewById(R.id.tv_level);
        tvPoints = view.findViewById(R.id.tv_points);
        layoutAvatar = view.findViewById(R.id.layout_avatar);

        // The avatar, tips and name listeners below are identical. With a drawer id, the tap is
        // posted to the drawer host as a runnable; with 0, it runs at once. The profile editor
        // opens only if AccessController.verify passes for AUTH.
        layoutAvatar.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (AccessController.verify(activity, Access.AUTH)) {
                            MyProfileEditorActivity.actionActivity(activity);
                        }
                    }
                };
                if (drawerLayoutId != 0) {
                    EventBus.getDefault().post(new DrawerLayoutChildViewClickEvent(drawerLayoutId, runnable));
                } else {
                    runnable.run();
                }
            }
        });

        tvTips.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (AccessController.verify(activity, Access.AUTH)) {
                            MyProfileEditorActivity.actionActivity(activity);
                        }
                    }
                };
                if (drawerLayoutId != 0) {
                    EventBus.getDefault().post(new DrawerLayoutChildViewClickEvent(drawerLayoutId, runnable));
                } else {
                    runnable.run();
                }
            }
        });

        tvName.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (AccessController.verify(activity, Access.AUTH)) {
                            MyProfileEditorActivity.actionActivity(activity);
                        }
                    }
                };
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
                // Pairs with the register call in newView; after this, neither treasure nor
                // user-cache events reach this view.
                EventBus.getDefault().unregister(AccountNickInfoView.this);
            }
        });
    }

    @Override
    protected void update() {
        UserInfo userInfo = UserCacheSupport.get(activity);
        /**
         * 设置头像和姓名
         */
        if (LocalPreferences.isLoggedIn(activity) && null != userInfo) {
            RequestManager.applyPortrait(ivAvatar, R.drawable.user_avatar_icon, userInfo.getAvatarUrl());
            tvName.setText(userInfo.getNickName());
            tvTips.setVisibility(View.VISIBLE);
        } else {
            ivAvatar.setImageResource(R.drawable.user_avatar_icon);
            tvName.setText(R.string.login_or_signup);
            tvTips.setVisibility(View.GONE);
        }

        /**
         * 设置等级、积分
         */
        if (CollectionUtils.isEmpty(data)) {
            layoutPoints.setVisibility(View.GONE);
        } else {
            // Set once any level or points label is shown. With duplicate entries of a type, the
            // last one decides that label's visibility, but this flag stays true if an earlier
            // entry set it.
            boolean visible = false;
            for (final PersonalCenterSettingDTO dto: data) {
                boolean showable = TrueOrFalseFlag.fromCode(dto.getShowable()) == TrueOrFalseFlag.TRUE;
                String name = dto.getName();
                AccountConfigType accountConfigType = AccountConfigType.fromCode(dto.getType());
                String text = null;
                // Only member level and points affect this header; a null type from fromCode is
                // skipped.
                if (accountConfigType == null) continue;
                switch (accountConfigType){
                    case MEMBER_LEVEL:
                        // The level label needs a treasure response, non-empty level text and a
                        // showable entry.
                        if (treasureResponse == null || TextUtils.isEmpty(treasureResponse.getVipLevelText()) || !showable) {
                            tvLevel.setVisibility(View.GONE);
                        } else {
                            visible = true;
                            text = treasureResponse.getVipLevelText();

                            tvLevel.setText(text);
                            tvLevel.setVisibility(View.VISIBLE);
                        }
                        break;
                    case POINT:
                        // The points label needs a treasure response, a non-null point value and a
                        // showable entry.
                        if (treasureResponse == null || treasureResponse.getPoint() == null || !showable) {
                            tvPoints.setVisibility(View.GONE);
                        }  else {
                            visible = true;
                            // Writes the point URL into the shared setting object, so the object
                            // passed to the click action below carries it.
                            dto.setLinkUrl(treasureResponse.getPointUrl());

                            // The point value and the setting name are joined with no separator,
                            // so 120 and a name of Points give 120Points.
                            text = treasureResponse.getPoint() + name;
                            tvPoints.setText(text);
                            tvPoints.setVisibility(View.VISIBLE);
                            // Each update replaces the previous listener, so taps act on the
                            // setting object from the latest pass.
                            tvPoints.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                  Runnable runnable = new Runnable() {
                                      @Override
                                      public void run() {
                                          AccountConfigHelp.action(activity, dto, isIndexTab, indexTabPosition);
                                      }
                                  };
                                  if (drawerLayoutId != 0) {
                                      EventBus.getDefault().post(new DrawerLayoutChildViewClickEvent(drawerLayoutId, runnable));
                                  } else {
                                      runnable.run();
                                  }
                                }
                            });
                        }
                        break;
                }
            }

            // Tips are hidden whenever the row shows, even for a logged-in user.
            if (visible) {
                layoutPoints.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.GONE);
            } else {
                layoutPoints.setVisibility(View.GONE);
            }
        }

        /**
         * 隐藏tip，积分和会员等级
         */
        if (!LocalPreferences.isLoggedIn(activity)) {
            tvTips.setVisibility(View.GONE);
            layoutPoints.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the new response, possibly null, and redraws the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserTreasureEvent(GetUserTreasureEvent event) {

        if (null == event) {
            return;
        }
        treasureResponse = event.getTreasureResponse();
        update();
    }

    /**
     * Redraws so the avatar and nickname follow the refreshed user cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserCacheEvent(UpdateUserCacheEvent event) {

        if (null == event) {
            return;
        }
        update();
    }
}
