/*
 * A fixed-height half-screen demo panel whose title bar mixes a custom view with four menu items.
 * All four items, like the content's next button, push TestPanelFragment2 through actionNextPanel.
 * Keyboard open and close events are written into a label looked up in initViews, with the height
 * appended only when the keyboard is open.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.tools.StaticUtils;

public class TestPanelFragment1 extends BasePanelHalfFragment {

    private TextView tvKeyboard;

    /**
     * One listener is shared by all four menu items and btn_next, so every one of them leads to
     * the same next panel.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            actionNextPanel(TestPanelFragment2.newBuilder(null));
        }
    };

    public static BasePanelHalfFragment.Builder newBuilder(Bundle bundle) {
        // The 200dp height is converted to pixels by StaticUtils.dpToPixel when the builder is
        // made and stored as the fixed panel height.
        return new BasePanelHalfFragment.Builder()
                .setFixedHeight(StaticUtils.dpToPixel(200))
                .setPanelArguments(bundle)
                .setPanelClassName(TestPanelFragment1.class.getName());
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_test_panel1;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        // This text menu item is built in code at 17sp in the sdk_color_008 color, and is placed
        // between the icon items.
        TextView tvJump = new TextView(getContext());
        tvJump.setText("跳转");

        tvJump.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvJump.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));

        // Inflated with a null parent, so it is not attached here and the root's layout parameters
        // from that XML are not applied by this call.
        View customLayout = LayoutInflater.from(getContext()).inflate(R.layout.fragment_test_panel1_custom_title, null);

        return new PanelTitleView.Builder(getActivity())
                .setTitle("hahaha")
                .setCustomView(customLayout)
                .setNavigatorType(0)
                .addMenuItem(R.drawable.uikit_navigator_search_btn_normal, mildClickListener)
                .addMenuItem(R.drawable.uikit_navigator_calendar_btn_normal, mildClickListener)
                .addMenuItem(tvJump, mildClickListener)
                .addMenuItem(R.drawable.uikit_menu_delete_icon, mildClickListener)
                .createTitleView();
    }

    @Override
    protected void initViews() {

        ((Button)findViewById(R.id.btn_next)).setOnClickListener(mildClickListener);
        // Must be set before any keyboard callback, because onKeyboardHeightChanged uses it
        // without a null check.
        tvKeyboard = (TextView) findViewById(R.id.tv_keyboard);
    }

    @Override
    public void onKeyboardHeightChanged(boolean isSoftKeyboardOpened, int keyboardHeight) {
        // Calls the base first so its keyboard handling is kept, then updates the label; the
        // height is appended only in the open case.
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
