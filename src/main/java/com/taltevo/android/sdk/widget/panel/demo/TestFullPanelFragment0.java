/*
 * Full-panel demo page. It builds a title bar with an icon navigator, a title, a subtitle and menu
 * entries, and it shows text about the keyboard state. Every menu entry and the next button share
 * one listener that pushes TestFullPanelFragment2 as the next panel.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;

public class TestFullPanelFragment0 extends BasePanelFullFragment {

    /**
     * Records the arguments and this class's name on the panel builder.
     */
    public static Builder newBuilder(Bundle arguments) {
        return new Builder().setPanelArguments(arguments).setPanelClassName(TestFullPanelFragment0.class.getName());
    }

    private TextView tvKeyboard;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_test_full_panel1;
    }

    @Override
    protected void hide() {
    }

    @Override
    protected void show() {
    }

    @Override
    protected PanelTitleView createPanelTitleView() {

        // Text view used as a custom menu entry, styled at 17sp.
        TextView view = new TextView(getContext());
        view.setText("\u8df3\u8f6c");
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));
        // PanelTitleView sets this same listener on the view again when it lays out the menu.
        view.setOnClickListener(mildClickListener);

        // Four entries are requested but the Builder keeps three, so the delete icon added last is
        // dropped.
        PanelTitleView.Builder builder = new PanelTitleView.Builder(getActivity())
                .setTitle("\u9875\u9762\u6807\u9898")
                .setSubTitle("\u9875\u9762\u526f\u6807\u9898")
                .setNavigatorType(PanelTitleView.NAVIGATOR_ICON)
                .addMenuItem(R.drawable.uikit_navigator_search_btn_normal, mildClickListener)
                .addMenuItem(R.drawable.uikit_navigator_calendar_btn_normal, mildClickListener)
                .addMenuItem(view, mildClickListener)
                .addMenuItem(R.drawable.uikit_menu_delete_icon, mildClickListener);
        return builder.createTitleView();
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Pushes a fresh TestFullPanelFragment2 panel with no arguments each time it is
            // clicked.
            actionNextPanel(TestFullPanelFragment2.newBuilder(null));
        }
    };

    @Override
    protected void initViews() {
        Button btnNext = (Button)findViewById(R.id.btn_next);
        btnNext.setOnClickListener(mildClickListener);

        tvKeyboard = (TextView) findViewById(R.id.tv_keyboard);
    }

    @Override
    public void onKeyboardHeightChanged(boolean isShown, int height) {
        // The base class handles the height change before this page updates its text.
        super.onKeyboardHeightChanged(isShown, height);

        // The open message appends the reported height; the closed message ignores it.
        if (isShown){
            tvKeyboard.setText("\u952e\u76d8\u6253\u5f00\u5566\uff01\uff01\uff01 \u9ad8\u5ea6\u4e3a" + height);
        } else {
            tvKeyboard.setText("\u952e\u76d8\u5173\u95ed\u5566\uff01\uff01\uff01");
        }
    }
}
