/*
 * Entry page of the panel demos: each of three buttons opens another demo fragment through
 * FragmentLaunch, passing that fragment's class name.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

public class PanelDemoFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("\u9762\u677fdemo");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_panel_demo, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView){
        rootView.findViewById(R.id.tv_panel_base).setOnClickListener(this);
        rootView.findViewById(R.id.tv_panel_action).setOnClickListener(this);
        rootView.findViewById(R.id.tv_panel_picker_time).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click on any other view matches no branch and is ignored.
        int id = view.getId();

        if (id == R.id.tv_panel_base){
            FragmentLaunch.launch(getContext(), PanelBaseDemoFragment.class.getName());
        } else if (id == R.id.tv_panel_action) {
            FragmentLaunch.launch(getContext(), PanelActionDemoFragment.class.getName());
        } else if (id == R.id.tv_panel_picker_time) {
            FragmentLaunch.launch(getContext(), DatePickerDemoFragment.class.getName());
        }
    }
}
