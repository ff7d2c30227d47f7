/*
 * Renders an account page: a header with avatar, nickname and gender icon from the cached user, an
 * address line or a verify link depending on membership status, and rows that open profile,
 * applications, addresses and settings. onViewCreated binds views, fills the header and address,
 * then registers for updates from four sources: a content observer on the address cache URI,
 * community and address change listeners, and EventBus user-cache events. Each source re-runs
 * initUserInfo or showAddressInfo, and onDestroy unregisters all of them.
 */
package com.taltevo.android.vendor.custom.wanzhihui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.user.profile.Gender;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.fragment.SettingsFragment;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountForWanZhiHuiFragment extends BaseFragment implements ChangeNotifier.ContentListener, CommunityHelper.OnCommunityChangedListener ,AddressHelper.OnAddressChangedListener {

    private UserInfo mUserInfo;
    private TextView mTvName;
    private ChangeNotifier mNotifier;
    private TextView mTvMyApply;
    private TextView mTvMyAddresses;
    private TextView mTvSetting;
    private TextView mTvAddress, mTvAddCompany;
    private NetworkImageView mIvAvatar;

    /**
     * Routes clicks by view id. Avatar, name, applications and addresses first pass
     * AccessController.verify with Access.AUTH and do nothing if it fails; settings opens without
     * that check. The addresses and settings screens receive the current text of their row labels.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.iv_avatar || v.getId() == R.id.tv_name) {//头像
                if (AccessController.verify(getActivity(), Access.AUTH)) {
                    MyProfileEditorActivity.actionActivity(getActivity());
                }
            } else if(v.getId() == R.id.layout_application) {//我的申请
                if (AccessController.verify(getActivity(), Access.AUTH)) {
                    TaskManageActivity.actionActivity(getContext(), 0L, FlowCaseLocationType.PERSONAL_CENTER, getString(R.string.task_manage_service_apply));
                }
            } else if (v.getId() == R.id.layout_companies) {
                if (AccessController.verify(getActivity(), Access.AUTH)) {
                    AddressOpenHelper.actionActivity(getActivity(), mTvMyAddresses.getText().toString());
                }
            } else if(v.getId() == R.id.layout_setting) {//设置
                SettingsFragment.actionActivity(getActivity(), mTvSetting.getText().toString());
            }
        }
    };

    /**
     * 跳转到验证页面的class
     */
    private class VerifyUrlSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (AccessController.verify(getActivity(), Access.AUTH)) {
                AddressOpenHelper.actionActivity(getActivity(), mTvMyAddresses.getText().toString());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link in a fixed orange without underline, overriding the default link
            // style applied by super.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#F58F3E"));
            ds.setUnderlineText(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserCacheEvent(UpdateUserCacheEvent event) {
        if(event == null) {
            return;
        }
        initUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_for_wanzhihui, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must run first because the other steps use the fields it binds; listeners are
        // registered last, after the first render.
        initViews();
        initUserInfo();
        showAddressInfo();
        initListener();
    }

    public void updateAddress() {
        // Starts the DataSync service with argument 2 from this fragment's context.
        DataSync.startService(getContext(), 2);
    }

    @Override
    public void onDestroy() {
        // Each unregister matches a registration in initListener; the null check covers a fragment
        // whose view was never created, so mNotifier was never set.
        if (mNotifier != null) {
            mNotifier.unregister();
        }

        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        mIvAvatar = (NetworkImageView) findViewById(R.id.iv_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvAddCompany = (TextView) findViewById(R.id.tv_add_company);
        mTvMyApply = (TextView) findViewById(R.id.tv_my_apply);
        mTvMyAddresses = (TextView) findViewById(R.id.tv_my_addresses);
        mTvSetting = (TextView) findViewById(R.id.tv_setting);

        // Html.fromHtml turns the string's links into URLSpans; LinkMovementMethod is what lets a
        // TextView deliver taps to clickable spans, and the transparent highlight hides the
        // pressed background.
        mTvAddCompany.setText(Html.fromHtml(getString(R.string.account_for_wanzhihui_go_verify)));
        mTvAddCompany.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAddCompany.setHighlightColor(getResources().getColor(android.R.color.transparent));
        CharSequence text = mTvAddCompany.getText();
        // The builder copies the text, clearSpans drops every span including the URLSpans, and
        // each URLSpan's start and end, read from the untouched original, receive a VerifyUrlSpan
        // instead.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) mTvAddCompany.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();
            for (URLSpan url : urls) {
                VerifyUrlSpan myURLSpan = new VerifyUrlSpan();
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            mTvAddCompany.setText(style);
        }
    }

    private void initUserInfo() {
        mUserInfo = UserCacheSupport.get(getContext());
        // User data shows only when logged in and a cached UserInfo exists; otherwise the header
        // resets to the default avatar, a login prompt and no gender icon, clearing anything shown
        // before.
        if (LocalPreferences.isLoggedIn(getContext()) && mUserInfo != null) {

            RequestManager.applyPortrait(mIvAvatar, R.drawable.user_avatar_icon, mUserInfo.getAvatarUrl());
            mTvName.setText(mUserInfo.getNickName());
            Drawable gender = null;
            if (mUserInfo.getGender() != null) {
                switch (Gender.fromCode(mUserInfo.getGender())) {
                    // setCompoundDrawables uses the bounds as given, so each icon is sized to its
                    // minimum width and height first; any gender other than male or female leaves
                    // no icon.
                    case MALE:
                        gender = TaltevoApp.getContext().getResources().getDrawable(R.drawable.account_male_for_wanzhihui);
                        gender.setBounds(0, 0, gender.getMinimumWidth(), gender.getMinimumHeight());
                        break;
                    case FEMALE:
                        gender = TaltevoApp.getContext().getResources().getDrawable(R.drawable.account_female_for_wanzhihui);
                        gender.setBounds(0, 0, gender.getMinimumWidth(), gender.getMinimumHeight());
                        break;
                }
            }
            mTvName.setCompoundDrawables(null, null, gender, null);
        } else {
            mIvAvatar.setImageResource(R.drawable.user_avatar_icon);
            mTvName.setText(R.string.login_or_signup);
            mTvName.setCompoundDrawables(null, null, null, null);
        }
    }

    private void showAddressInfo() {
        Byte status = AddressSwitchDialog.getAddressStatus();
        // A null status or any code other than ACTIVE's hides the address line and shows the
        // verify link; only active status shows the current address display name, or an empty
        // string when there is none.
        if(status == null || status != GroupMemberStatus.ACTIVE.getCode()) {//根据状态显示不同的信息
            mTvAddress.setVisibility(View.GONE);
            mTvAddCompany.setVisibility(View.VISIBLE);
        } else {
            AddressModel defaultAddres = AddressHelper.getCurrent();
            mTvAddress.setVisibility(View.VISIBLE);
            mTvAddCompany.setVisibility(View.GONE);
            String fullAddress = "";
            if (defaultAddres != null && !Utils.isNullString(defaultAddres.getDisplayName())) {
                fullAddress = defaultAddres.getDisplayName();
            }
            mTvAddress.setText(fullAddress);
        }
    }

    private void initListener() {
        // Observes only the address cache URI; onContentDirty still checks the URI before
        // redrawing.
        mNotifier = new ChangeNotifier(getActivity(), new Uri[]{
                CacheProvider.CacheUri.ADDRESS
        }, this).register();

        findViewById(R.id.iv_avatar).setOnClickListener(mildClickListener);
        findViewById(R.id.tv_name).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_application).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_companies).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_setting).setOnClickListener(mildClickListener);

        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);

        // EventBus throws when the same subscriber is registered twice, so registration is skipped
        // if it already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCommunityChanged() {
        // Both change callbacks defer the redraw by 50 ms through the view's message queue, so
        // showAddressInfo runs on the main thread whichever thread reported the change.
        mTvAddress.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAddressInfo();
            }
        }, 50);
    }
    @Override
    public void onAddressChanged() {
        mTvAddress.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAddressInfo();
            }
        }, 50);
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Cache notifications can arrive after the fragment is detached or while its activity is
        // finishing, and no redraw happens then; unlike the listener callbacks, this path redraws
        // at once.
        if (getActivity() == null
                || getActivity().isFinishing()) {
            return;
        }
        if (CacheProvider.CacheUri.ADDRESS.equals(uri)) {
            showAddressInfo();
        }
    }
}
