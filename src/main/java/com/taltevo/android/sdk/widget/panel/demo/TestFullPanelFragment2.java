/*
 * A full-screen demo panel whose title bar has one delete-icon menu item that closes the panel,
 * and whose content has two buttons that each open a new dialog. One button opens a draggable
 * PanelFullDialog hosting TestFullPanelFragment0. The other opens a PanelHalfDialog with dragging
 * off and outside touches on, hosting TestPanelFragment1. The class overrides the base hooks for
 * the content layout, the title view, view setup and keyboard changes. The keyboard hook writes
 * into a label that initViews looks up, so it depends on initViews having run first.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;

public class TestFullPanelFragment2 extends BasePanelFullFragment {

    /**
     * Set only in initViews; onKeyboardHeightChanged uses it without a null check, so a keyboard
     * event arriving before initViews would throw a NullPointerException.
     */
    private TextView tvKeyboard;

    /**
     * Listener for the title's menu item; a click calls the base class's closePanel on this panel.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            closePanel();
        }
    };

    /**
     * Returns the spec used to create this fragment: the class name says which fragment to build
     * and bundle is stored as its panel arguments.
     */
    public static BasePanelFullFragment.Builder newBuilder(Bundle bundle) {
        return new BasePanelFullFragment.Builder()
                .setPanelArguments(bundle)
                .setPanelClassName(TestFullPanelFragment2.class.getName());
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_test_full_panel2;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        // The single menu item uses the delete icon and is wired to mildClickListener, so tapping
        // it closes this panel.
        return new PanelTitleView.Builder(getActivity())
                .setTitle("全屏二级页面标题")
                .addMenuItem(R.drawable.uikit_menu_delete_icon, mildClickListener)
                .createTitleView();
    }

    @Override
    protected void initViews() {
        ((Button)findViewById(R.id.btn_next)).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Each click builds a fresh draggable full-screen dialog hosting
                // TestFullPanelFragment0; its status listener only logs show and dismiss.
                new PanelFullDialog.Builder(getActivity())
                        .setDraggable(true)
                        .setPanelFragmentBuilder(TestFullPanelFragment0.newBuilder(null))
                        .setOnDialogStatusListener(new OnDialogStatusListener() {
                            @Override
                            public void onShow() {
                                Log.d("UiDebugFragment", "PanelFullDialog onShow");
                            }

                            @Override
                            public void onDismiss() {
                                Log.d("UiDebugFragment", "PanelFullDialog onDismiss");
                            }
                        }).show();
            }
        });

        ((Button)findViewById(R.id.btn_next_1)).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Opens a half-screen dialog with dragging off and outside touches enabled,
                // hosting TestPanelFragment1, whose own builder fixes its height at 200dp.
                new PanelHalfDialog.Builder(getActivity())
                        .setDraggable(false)
                        .setOutsideTouchable(true)
                        .setPanelFragmentBuilder(TestPanelFragment1.newBuilder(null))
                        .setOnDialogStatusListener(new OnDialogStatusListener() {
                            @Override
                            public void onShow() {
                                Log.d("UiDebugFragment", "PanelHalfDialog onShow");
                            }

                            @Override
                            public void onDismiss() {
                                Log.d("UiDebugFragment", "PanelHalfDialog onDismiss");
                            }
                        })
                        .show();
            }
        });

        tvKeyboard = (TextView) findViewById(R.id.tv_keyboard);
    }

    @Override
    public void onKeyboardHeightChanged(boolean isSoftKeyboardOpened, int keyboardHeight) {
        // Base handling runs first, then the label is updated; an open keyboard of height 830
        // shows the open message ending in 830, and closing shows the closed message with no
        // height.
        super.onKeyboardHeightChanged(isSoftKeyboardOpened, keyboardHeight);
        if (isSoftKeyboardOpened) {
            tvKeyboard.setText("键盘打开啦！！！ 高度为" + keyboardHeight);
        } else {
            tvKeyboard.setText("键盘关闭啦！！！");
        }
    }

    @Override
    protected void show() {

    }

    @Override
    protected void hide() {

    }
}
