/*
 * Demo screen with five buttons, each building and showing a panel dialog that differs in type and
 * options. Three open a half-height PanelHalfDialog with TestPanelFragment1 as content, and two
 * open a PanelFullDialog with a full-panel test fragment. Every dialog reports show and dismiss to
 * this fragment, which only logs them.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;

public class PanelBaseDemoFragment extends BaseFragment implements View.OnClickListener, OnDialogStatusListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("\u57fa\u7840\u9762\u677fdemo");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_panel_demo, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView){
        rootView.findViewById(R.id.tv_panel).setOnClickListener(this);
        rootView.findViewById(R.id.tv_panel_draggable).setOnClickListener(this);
        rootView.findViewById(R.id.tv_panel_outside).setOnClickListener(this);
        rootView.findViewById(R.id.tv_full_panel).setOnClickListener(this);
        rootView.findViewById(R.id.tv_full_panel_draggable).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Half panel that cannot be dragged and closes on an outside touch.
        if (id == R.id.tv_panel){
            new PanelHalfDialog.Builder(getActivity())
                    .setDraggable(false)
                    .setOutsideTouchable(true)
                    .setPanelFragmentBuilder(TestPanelFragment1.newBuilder(null))
                    .setOnDialogStatusListener(this)
                    .show();
        } else if(id == R.id.tv_panel_draggable){
            // Same as the first button but draggable.
            new PanelHalfDialog.Builder(getActivity())
                    .setDraggable(true)
                    .setOutsideTouchable(true)
                    .setPanelFragmentBuilder(TestPanelFragment1.newBuilder(null))
                    .setOnDialogStatusListener(this)
                    .show();
        } else if(id == R.id.tv_panel_outside){
            // Draggable half panel whose outside touch is turned off.
            new PanelHalfDialog.Builder(getActivity())
                    .setDraggable(true)
                    .setOutsideTouchable(false)
                    .setPanelFragmentBuilder(TestPanelFragment1.newBuilder(null))
                    .setOnDialogStatusListener(this)
                    .show();
        } else if(id == R.id.tv_full_panel){
            // Full panel, not draggable, with the status bar kept visible.
            new PanelFullDialog.Builder(getActivity())
                    .setDraggable(false)
                    .setHideStatusBar(false)
                    .setPanelFragmentBuilder(TestFullPanelFragment1.newBuilder(null))
                    .setOnDialogStatusListener(this)
                    .show();
        } else if(id == R.id.tv_full_panel_draggable){
            // Draggable full panel showing TestFullPanelFragment0 and leaving the status-bar
            // option at the builder's default.
            new PanelFullDialog.Builder(getActivity())
                    .setDraggable(true)
                    .setPanelFragmentBuilder(TestFullPanelFragment0.newBuilder(null))
                    .setOnDialogStatusListener(this)
                    .show();
        }
    }


    /**
     * Log tag differs from the class name, so search the log under this tag.
     */
    @Override
    public void onShow() {
        Log.d("PanelDemoFragment", "ActionPanelDialog onShow");
    }

    @Override
    public void onDismiss() {
        Log.d("PanelDemoFragment", "ActionPanelDialog onDismiss");
    }
}
