package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.user.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "me" tab: the user's avatar and name (opening the profile editor), the current address,
 * the user's addresses and the settings.
 */
public class AccountFragment extends BaseFragment implements AddressHelper.OnAddressChangedListener {

    private NetworkImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvAddress;
    private TextView mTvMyAddresses;
    private TextView mTvSetting;

    private final MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.iv_avatar || v.getId() == R.id.tv_name) {
                // Profile and address pages first pass the AUTH check; settings open without it.
                if (AccessController.verify(getActivity(), Access.AUTH)) {
                    MyProfileEditorActivity.actionActivity(getActivity());
                }
            } else if (v.getId() == R.id.layout_companies) {
                if (AccessController.verify(getActivity(), Access.AUTH)) {
                    // The row's own label text is passed to the page that opens.
                    AddressOpenHelper.actionActivity(getActivity(), mTvMyAddresses.getText().toString());
                }
            } else if (v.getId() == R.id.layout_setting) {
                SettingsFragment.actionActivity(getActivity(), mTvSetting.getText().toString());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, which is longer than the view lives, so event
        // handlers must check for a view.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIvAvatar = (NetworkImageView) findViewById(R.id.iv_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvMyAddresses = (TextView) findViewById(R.id.tv_my_addresses);
        mTvSetting = (TextView) findViewById(R.id.tv_setting);
        mIvAvatar.setOnClickListener(mMildClickListener);
        mTvName.setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_companies).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_setting).setOnClickListener(mMildClickListener);
        // Added here and removed in onDestroyView, so the listener lasts exactly as long as the
        // view.
        AddressHelper.addAddressListener(this);
        initUserInfo();
        showAddress();
    }

    private void initUserInfo() {
        // Events can arrive before the view exists; then there is nothing to update.
        if (mTvName == null) {
            return;
        }
        UserInfo userInfo = UserCacheSupport.get(getContext());
        // The profile is shown only when the user is logged in and a cached user exists; otherwise
        // the default avatar and a login prompt are shown.
        if (LocalPreferences.isLoggedIn(getContext()) && userInfo != null) {
            RequestManager.applyPortrait(mIvAvatar, R.drawable.user_avatar_icon, userInfo.getAvatarUrl());
            mTvName.setText(userInfo.getNickName());
        } else {
            mIvAvatar.setImageResource(R.drawable.user_avatar_icon);
            mTvName.setText(R.string.login_or_signup);
        }
    }

    private void showAddress() {
        if (mTvAddress == null) {
            return;
        }
        com.taltevo.android.modual.address.standard.AddressModel address = AddressHelper.getCurrent();
        // A missing address, or one without a display name, hides the line instead of showing it
        // empty.
        if (address != null && !Utils.isNullString(address.getDisplayName())) {
            mTvAddress.setText(address.getDisplayName());
            mTvAddress.setVisibility(View.VISIBLE);
        } else {
            mTvAddress.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserCacheEvent(UpdateUserCacheEvent event) {
        initUserInfo();
    }

    @Override
    public void onAddressChanged() {
        // Updates the address only while the fragment is attached.
        if (isAdded()) {
            showAddress();
        }
    }

    @Override
    public void onDestroyView() {
        AddressHelper.removeAddressListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
