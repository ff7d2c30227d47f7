package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;

/**
 * Full panel demo with a text navigator; its button pushes the second full panel.
 */
public class TestFullPanelFragment1 extends BasePanelFullFragment {

    /**
     * The class name tells the panel host which fragment to create. The arguments are passed
     * through as given and may be null.
     */
    public static Builder newBuilder(Bundle arguments) {
        return new Builder().setPanelArguments(arguments).setPanelClassName(TestFullPanelFragment1.class.getName());
    }

    private TextView tvKeyboard;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_test_full_panel1;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setTitle("\u5168\u5c4f\u9762\u677f")
                .setNavigatorType(PanelTitleView.NAVIGATOR_TEXT)
                .createTitleView();
    }

    @Override
    protected void initViews() {
        ((Button) findViewById(R.id.btn_next)).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Pushes the second full panel with no arguments.
                actionNextPanel(TestFullPanelFragment2.newBuilder(null));
            }
        });
        // onKeyboardHeightChanged dereferences tvKeyboard, so it relies on initViews having run
        // first.
        tvKeyboard = (TextView) findViewById(R.id.tv_keyboard);
    }

    @Override
    public void onKeyboardHeightChanged(boolean isShown, int height) {
        // The base panel handles the keyboard change before the label is updated.
        super.onKeyboardHeightChanged(isShown, height);
        tvKeyboard.setText(isShown ? "\u952e\u76d8\u6253\u5f00\u5566\uff01\uff01\uff01 \u9ad8\u5ea6\u4e3a" + height : "\u952e\u76d8\u5173\u95ed\u5566\uff01\uff01\uff01");
    }

    @Override
    protected void show() {
    }

    @Override
    protected void hide() {
    }
}
