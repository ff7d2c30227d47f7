/*
 * Binds a custom number keyboard to an ordered list of input fields and routes its key presses
 * into them. The constructor inflates the keyboard into a parent layout. attachTo selects the
 * first field, stops each field from raising the system soft keyboard and shows the custom one.
 * Each key press then writes one character into the selected field and moves the selection
 * forward, or clears fields and moves backward on delete. The shown and finish listeners are
 * optional: the first hears of visibility changes, the second of every key press.
 */
package com.taltevo.android.sdk.widget.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.taltevo.android.core.log.Utils;
import com.taltevo.android.sdk.widget.R;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 数字键盘工具，将自定义数字键盘绑定到一组输入框
 */
public class NumberKeyboardUtil {

    private Activity mActivity;
    private KeyboardView mKeyboardView;
    private Keyboard mKeyboardNumber;


    /**
     * Fields in input order; onKey indexes this list using the selected view's id.
     */
    private List<KeyBoardEdtiText> mEditTexts;

    /**
     * Field that receives the next key; it stays null until attachTo gets a non-empty list.
     */
    private EditText mSelectView;

    private boolean isShowKeyboard;

    private OnKeyboardShownListener onKeyboardShownListener;
    private OnCodeFinishListener onCodeFinishListener;

    public NumberKeyboardUtil(Activity activity, FrameLayout parent) {
        this.mActivity = activity;
        mKeyboardNumber = new Keyboard(mActivity, R.xml.number_customize_keyboard);   //初始化数字键盘
        // attachToRoot is true, so the returned view is the parent itself and the keyboard view is
        // looked up inside it.
        View view = LayoutInflater.from(activity).inflate(R.layout.number_keyboard_view, parent, true);
        mKeyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
    }

    public void attachTo(List<KeyBoardEdtiText> editText) {
        if (onKeyboardShownListener != null) {
            onKeyboardShownListener.onShown(true);
        }
        isShowKeyboard = true;
        mEditTexts = editText;
        // An empty list leaves any earlier selection in place.
        if (mEditTexts != null && mEditTexts.size() > 0) {
            mSelectView = mEditTexts.get(0);
        }

        // Each field must stop raising the system keyboard, since focusing any of them would
        // otherwise cover the custom one.
        for (EditText e : mEditTexts) {
            hideSystemSoftKeyboard(mActivity.getApplicationContext(), e);
        }
        showSoftKeyboard();
    }

    private void showSoftKeyboard() {
        // The key listener is set here rather than in the constructor, so key presses are handled
        // only after attachTo.
        mKeyboardView.setKeyboard(mKeyboardNumber);   //传入Keyboard布局
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);  //关闭按键预览
        mKeyboardView.setVisibility(View.VISIBLE);
        mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);  //设置按键监听

    }

    //禁止EditText获得焦点时弹出系统软键盘
    private void hideSystemSoftKeyboard(Context context, EditText editText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Class<EditText> cls = EditText.class;
            try {
                // Looked up by reflection; any failure is printed and the field keeps its default
                // behaviour, but the window-level hide below still runs.
                Method setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Input type 0 removes the editable input type, so older platforms show no keyboard
            // for the field.
            editText.setInputType(0);
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void hideKeyboard() {
        if (onKeyboardShownListener != null) {
            onKeyboardShownListener.onShown(false);
        }
        isShowKeyboard = false;
        mKeyboardView.setVisibility(View.GONE);
    }

    public void showKeyboard() {
        if (onKeyboardShownListener != null) {
            onKeyboardShownListener.onShown(true);
        }
        isShowKeyboard = true;
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    public boolean isShowKeyboard() {
        return isShowKeyboard;
    }


    public void setOnKeyboardShownListener(OnKeyboardShownListener onKeyboardShownListener) {
        this.onKeyboardShownListener = onKeyboardShownListener;
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    // 键盘按键监听对象
    private KeyboardView.OnKeyboardActionListener mOnKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {

            // The selected view's id is used as its index in mEditTexts, so ids must match list
            // positions (0, 1, 2 ...); -1 means nothing is selected.
            int srcPos = mSelectView != null ? mSelectView.getId() : -1;

            if (primaryCode == Keyboard.KEYCODE_DELETE) { // 回退
                if (mSelectView != null) {
                    // Delete first clears the current field, and only an already empty field moves
                    // back. Example with ids 0 to 3 and id 2 selected and empty: pos is 1, so
                    // field 1 is selected and cleared.
                    if (!Utils.isEmpty(mSelectView.getText())) {
                        mSelectView.setText("");
                    } else {
                        int pos = srcPos - 1;
                        if (mEditTexts != null && pos >= 0 && pos < mEditTexts.size()) {
                            mSelectView = mEditTexts.get(pos);
                            mSelectView.setText("");
                        }
                    }
                }
            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {  // 隐藏键盘
                hideKeyboard();
            } else if (primaryCode == -4) {
                hideKeyboard();
            } else if (primaryCode == 6621) {
                // 空

            } else {
                // Any other code is taken as a character, e.g. code 49 gives "1"; the field's text
                // is replaced, not appended.
                String keyLabel = Character.toString((char) primaryCode);
                if (mSelectView != null) {
                    mSelectView.setText(keyLabel);
                }

                // The selection advances only while a later field exists. With four fields, typing
                // into id 3 keeps id 3 selected; with no selection (srcPos -1) the first field
                // becomes selected.
                if (srcPos < mEditTexts.size() - 1) {
                    int pos = srcPos + 1;
                    mSelectView = mEditTexts.get(pos);
                }
            }

            // Fires after every key, including delete and hide, so the listener has to inspect the
            // fields itself.
            if (onCodeFinishListener != null) {
                onCodeFinishListener.onCodeFinishComplete();
            }


        }

        @Override
        public void onPress(int primaryCode) {


        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }
    };

    public interface OnKeyboardShownListener {
        void onShown(boolean isShown);
    }


    public interface OnCodeFinishListener {
        void onCodeFinishComplete();
    }

}
