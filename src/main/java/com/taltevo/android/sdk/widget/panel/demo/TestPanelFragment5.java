/*
 * A half-screen demo panel held between a 300dp minimum and a 600dp maximum height. Its single
 * button pushes TestPanelFragment6 through actionNextPanel. Keyboard events update a label found
 * in initViews.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.tools.StaticUtils;

public class TestPanelFragment5 extends BasePanelHalfFragment {

    private TextView tvKeyboard;

    public static BasePanelHalfFragment.Builder newBuilder(Bundle bundle) {
        // Both bounds are given in dp and converted to pixels by StaticUtils.dpToPixel before
        // being stored. The bundle becomes the panel arguments.
        return new BasePanelHalfFragment.Builder()
                .setMaxHeight(StaticUtils.dpToPixel(600))
                .setMinHeight(StaticUtils.dpToPixel(300))
                .setPanelArguments(bundle)
                .setPanelClassName(TestPanelFragment5.class.getName());
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_test_panel4;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setTitle("五级半屏面板")
                .createTitleView();
    }

    @Override
    protected void initViews() {
        ((Button)findViewById(R.id.btn_next)).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                actionNextPanel(TestPanelFragment6.newBuilder(null));
            }
        });

        // Looked up last in initViews; onKeyboardHeightChanged relies on it being non-null.
        tvKeyboard = (TextView) findViewById(R.id.tv_keyboard);
    }

    @Override
    public void onKeyboardHeightChanged(boolean isSoftKeyboardOpened, int keyboardHeight) {
        // Base handling runs first; for example, an open keyboard of height 700 yields the open
        // message ending in 700.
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
