package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.user.account.PasswordModifyActivity;
import com.taltevo.android.user.account.rest.GetUserRegisterSettingRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetUserRegisterSettingCommand;
import com.taltevo.rest.user.GetUserRegisterSettingResponse;
import com.taltevo.rest.user.GetUserRegisterSettingRestResponse;
import com.taltevo.rest.user.UserInfo;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Settings › account and security: the account's phone number and changing the password (with
 * the namespace's password rule, fetched first).
 */
public class SettingsAccountFragment extends BaseFragment implements RestCallback {

    private TextView mTvPhone;

    /**
     * Opens this fragment through FragmentLaunch, which reads the class name from the
     * "fragmentName" extra.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", SettingsAccountFragment.class.getName());
        context.startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_account, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.settings_account_security);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        UserInfo userInfo = UserCacheSupport.get(getContext());
        // Only the first phone is shown. With no user or no phones, the field keeps its layout
        // text.
        if (userInfo != null && CollectionUtils.isNotEmpty(userInfo.getPhones())) {
            mTvPhone.setText(userInfo.getPhones().get(0));
        }
        findViewById(R.id.layout_modify_password).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The password screen opens only after the rule arrives.
                requestPasswordRule();
            }
        });
    }

    private void requestPasswordRule() {
        GetUserRegisterSettingCommand command = new GetUserRegisterSettingCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetUserRegisterSettingRequest request = new GetUserRegisterSettingRequest(getContext(), command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A response without a setting still opens the screen, with a null rule and a null notice.
        GetUserRegisterSettingResponse setting = ((GetUserRegisterSettingRestResponse) response).getResponse();
        PasswordModifyActivity.actionActivity(getContext(),
                setting != null ? setting.getPasswordRegex() : null,
                setting != null ? setting.getPasswordNoticeMsg() : null);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Nothing opens when the rule can't be fetched.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The progress covers the request. A quit request hides it too, as a finished one does.
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
