/*
 * Settings screen with a switch that turns log collection on or off and a row that opens the log
 * upload screen. The switch value lives in UserSettingCache.mmkv under "open_log_collections"; on
 * debuggable builds the key is first set to true when absent, which is why that step runs before
 * initViews reads it. Each toggle saves the value, passes it to ELog and VolleyTrigger, and hides
 * the hint while collection is on.
 */
package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.mmkv.UserSettingCache;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.VolleyTrigger;

/**
 * 问题诊断
 */
public class ProblemDiagnosisFragment extends BaseFragment {
    private SwitchCompat mSwitchCollectLog;
    private TextView mTvCollectSwitchHint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_problem_diagnosis, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //调试包在未设置时默认开启日志收集
        if (StaticUtils.isDebuggable() && !UserSettingCache.mmkv.containsKey("open_log_collections")) {
            UserSettingCache.mmkv.encode("open_log_collections", true);
        }

        initViews();
        initListeners();
    }

    private void initViews() {
        setTitle(R.string.settings_problem_diagnosis);

        mSwitchCollectLog = findViewById(R.id.switch_collect_logs);
        mTvCollectSwitchHint = findViewById(R.id.tv_collect_switch_hint);
        if (mSwitchCollectLog != null) {
            mSwitchCollectLog.setChecked(UserSettingCache.mmkv.decodeBool("open_log_collections"));
            // The hint is visible only while collection is off.
            mTvCollectSwitchHint.setVisibility(mSwitchCollectLog.isChecked() ? View.GONE : View.VISIBLE);
        }
    }

    private void initListeners() {
        // Registered after initViews has set the initial state, so restoring the saved value does
        // not run this listener.
        mSwitchCollectLog.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UserSettingCache.mmkv.encode("open_log_collections", isChecked);
            ELog.setWriteLogToSDCard(isChecked);
            VolleyTrigger.setCheckoutLogToSDCard(isChecked);

            mTvCollectSwitchHint.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });
        findViewById(R.id.layout_upload_log).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                FragmentLaunch.launch(getContext(), ProblemLogUploadFragment.class);
            }
        });
    }
}
