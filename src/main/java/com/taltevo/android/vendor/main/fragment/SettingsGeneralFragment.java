/*
 * Shows the general settings page, whose two rows open the storage and problem-diagnosis screens
 * through FragmentLaunch. It is started by one of the actionActivity methods, which open
 * FragmentLaunch with this class's name. The title comes from mActionBarTitle when that is
 * non-empty and otherwise from the settings_general string. Clicks go through a MildClickListener
 * that initViews attaches to both rows right after onCreateView inflates the layout.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

public class SettingsGeneralFragment extends BaseFragment {

    /**
     * Routes clicks by view id; each known row launches its fragment by class, and other ids do
     * nothing.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_storage) {
                FragmentLaunch.launch(getActivity(), AppStorageFragment.class);
            } else if (v.getId() == R.id.layout_problem_diagnosis) {
                FragmentLaunch.launch(getActivity(), ProblemDiagnosisFragment.class);
            }
        }
    };

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", SettingsGeneralFragment.class.getName());
        context.startActivity(intent);
    }

    /**
     * Adds the title as the displayName extra on top of the fragment name.
     */
    public static void actionActivity(Context context, String title) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", SettingsGeneralFragment.class.getName());
        intent.putExtra("displayName", title);
        context.startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(Utils.isNullString(mActionBarTitle)){
            setTitle(R.string.settings_general);
        }else{
            setTitle(mActionBarTitle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_general, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        view.findViewById(R.id.layout_storage).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.layout_problem_diagnosis).setOnClickListener(mMildClickListener);
    }

}
