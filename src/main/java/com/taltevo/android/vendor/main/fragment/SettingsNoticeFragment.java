/*
 * Shows the notification settings page with voice and vibration switches whose state lives in
 * UserSettingCache. initViews reads both saved values into the switches when the view is built,
 * and a click on either row flips its switch and writes the new value straight back to the cache.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.mmkv.UserSettingCache;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.MildClickListener;

public class SettingsNoticeFragment extends BaseFragment {

    private SwitchCompat mVoice;
    private SwitchCompat mVibration;


    /**
     * The switches are assigned in initViews when the rows get this listener, so mVoice and
     * mVibration are set by the time a click arrives. The saved value is read back from the switch
     * after toggling, so cache and switch stay equal.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_voice) {
                mVoice.setChecked(!mVoice.isChecked());
                UserSettingCache.setNotificationVoiceStatus(mVoice.isChecked());
            } else if (v.getId() == R.id.layout_vibration) {
				mVibration.setChecked(!mVibration.isChecked());
				UserSettingCache.setNotificationVibrationStatus(mVibration.isChecked());
            }
        }
    };

    public static void actionActivity(Context context) {
        // Opens FragmentLaunch by class name without a title; the title is set in onCreateView
        // instead.
        FragmentLaunch.launch(context, SettingsNoticeFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_notice, container, false);
        setTitle(R.string.settings_message);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        view.findViewById(R.id.layout_voice).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.layout_vibration).setOnClickListener(mMildClickListener);
        mVoice = (SwitchCompat) view.findViewById(R.id.switch_voice);
        mVibration = (SwitchCompat) view.findViewById(R.id.switch_vibration);

        mVoice.setChecked(UserSettingCache.getNotificationVoiceStatus());
        mVibration.setChecked(UserSettingCache.getNotificationVibrationStatus());
    }

}
