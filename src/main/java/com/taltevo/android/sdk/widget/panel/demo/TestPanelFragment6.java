/*
 * A half-screen demo panel bounded between 300dp and 600dp whose two buttons each open a separate
 * dialog instead of pushing a panel. One button opens a PanelHalfDialog with dragging off and
 * outside touches on, hosting TestPanelFragment1. The other opens a draggable PanelFullDialog
 * hosting TestFullPanelFragment0. Each dialog gets its own OnDialogStatusListener, which only logs
 * its show and dismiss events under a shared tag. As in the other panels, keyboard changes are
 * echoed into a label that initViews looks up.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;
import com.taltevo.android.tools.StaticUtils;

public class TestPanelFragment6 extends BasePanelHalfFragment {

    /**
     * Assigned at the end of initViews and read in onKeyboardHeightChanged without a null check,
     * so initViews must run before any keyboard event.
     */
    private TextView tvKeyboard;

    public static BasePanelHalfFragment.Builder newBuilder(Bundle bundle) {
        // Uses the same min and max bounds as TestPanelFragment5, converted from dp to pixels; the
        // bundle becomes the panel arguments.
        return new BasePanelHalfFragment.Builder()
                .setMaxHeight(StaticUtils.dpToPixel(600))
                .setMinHeight(StaticUtils.dpToPixel(300))
                .setPanelArguments(bundle)
                .setPanelClassName(TestPanelFragment6.class.getName());
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_test_panel5;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setTitle("六级半屏面板")
                .createTitleView();
    }

    @Override
    protected void initViews() {
        ((Button)findViewById(R.id.btn_next)).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Each click builds a fresh dialog and a fresh TestPanelFragment1 builder. Nothing
                // here keeps a reference to the dialog, so this panel cannot dismiss it directly.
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

        ((Button)findViewById(R.id.btn_next_1)).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Draggable full-screen dialog hosting TestFullPanelFragment0. Its listener logs
                // under the same tag as the half dialog, so only the message text tells the two
                // apart in the log.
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

        tvKeyboard = (TextView) findViewById(R.id.tv_keyboard);
    }

    @Override
    public void onKeyboardHeightChanged(boolean isSoftKeyboardOpened, int keyboardHeight) {
        // Keeps the base keyboard handling, then shows either the open message with the height
        // (for 650 it ends in 650) or the closed message.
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
