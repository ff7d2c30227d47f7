/*
 * Menu screen for the SmartRefresh demos. Four text views share this fragment as their click
 * listener, and each opens one demo fragment by class name through FragmentLaunch. The light and
 * deep variants each offer a plain list and a chat list.
 */
package com.taltevo.android.developer.uidebug.smartrefresh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

public class SmartRefreshLayoutDemoFragment extends BaseFragment implements View.OnClickListener {

    public SmartRefreshLayoutDemoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smart_refresh_demo, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("下拉上滑demo");
        initView(view);
    }

    private void initView(View view) {
        // All four views use the same listener, so onClick tells them apart by view id.
        view.findViewById(R.id.tv_light_demo).setOnClickListener(this);
        view.findViewById(R.id.tv_light_chat).setOnClickListener(this);
        view.findViewById(R.id.tv_deep_demo).setOnClickListener(this);
        view.findViewById(R.id.tv_deep_chat).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // A click from any view id other than these four launches nothing.
        int id = view.getId();
        if (id == R.id.tv_light_demo) {
            // FragmentLaunch receives the class name as a string. Because the name comes from the
            // .class reference, renaming a demo class keeps this launch working.
            FragmentLaunch.launch(getContext(), SmartRefreshLightDemoFragment.class.getName());
        } else if (id == R.id.tv_light_chat) {
            FragmentLaunch.launch(getContext(), SmartRefreshLightChatDemoFragment.class.getName());
        } else if (id == R.id.tv_deep_demo) {
            FragmentLaunch.launch(getContext(), SmartRefreshDeepDemoFragment.class.getName());
        } else if (id == R.id.tv_deep_chat) {
            FragmentLaunch.launch(getContext(), SmartRefreshDeepChatDemoFragment.class.getName());
        }
    }
}
