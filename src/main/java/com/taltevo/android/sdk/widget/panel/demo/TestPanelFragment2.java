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

/**
 * Second-level half panel demo with a fixed height of 300dp; its button pushes the next level.
 */
public class TestPanelFragment2 extends BasePanelHalfFragment {

    private TextView tvKeyboard;

    /**
     * Fixes the panel height at 300dp, converted to pixels. The bundle is passed through as given
     * and may be null.
     */
    public static BasePanelHalfFragment.Builder newBuilder(Bundle bundle) {
        return new BasePanelHalfFragment.Builder()
                .setFixedHeight(StaticUtils.dpToPixel(300))
                .setPanelArguments(bundle)
                .setPanelClassName(TestPanelFragment2.class.getName());
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_test_panel4;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setTitle("\u4e8c\u7ea7\u534a\u5c4f\u9762\u677f")
                .createTitleView();
    }

    @Override
    protected void initViews() {
        ((Button) findViewById(R.id.btn_next)).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Pushes the next panel level with no arguments.
                actionNextPanel(TestPanelFragment5.newBuilder(null));
            }
        });
        // onKeyboardHeightChanged dereferences tvKeyboard, so it relies on initViews having run
        // first.
        tvKeyboard = (TextView) findViewById(R.id.tv_keyboard);
    }

    @Override
    public void onKeyboardHeightChanged(boolean isSoftKeyboardOpened, int keyboardHeight) {
        // The base panel handles the keyboard change before the label is updated.
        super.onKeyboardHeightChanged(isSoftKeyboardOpened, keyboardHeight);
        tvKeyboard.setText(isSoftKeyboardOpened ? "\u952e\u76d8\u6253\u5f00\u5566\uff01\uff01\uff01 \u9ad8\u5ea6\u4e3a" + keyboardHeight : "\u952e\u76d8\u5173\u95ed\u5566\uff01\uff01\uff01");
    }

    @Override
    protected void show() {
    }

    @Override
    protected void hide() {
    }
}
