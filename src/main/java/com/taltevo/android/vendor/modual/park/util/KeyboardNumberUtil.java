/*
 * Runs a custom on-screen keyboard that fills a row of single-character EditText boxes for a
 * licence plate. The constructor loads two Keyboard layouts and attaches the shared key listener.
 * It gives every box handlers that suppress the system IME, show the custom keyboard and pick the
 * layout from the box's id. It then prefills the boxes. Each box's view id doubles as its index in
 * mListEt, and mSelectView tracks the box that receives keys. After each handled key, the listener
 * reports the plate, minus the box with id 7, to OnCodeFinishListener.
 */
package com.taltevo.android.vendor.modual.park.util;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.keyboard.KeyBoardEdtiText;
import com.taltevo.android.sdk.widget.keyboard.NumberKeyboardView;
import com.taltevo.android.sdk.widget.keyboard.VerificationCodeView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class KeyboardNumberUtil {
    private Keyboard numberKeyboard; //字母数字键盘
    private Keyboard provinceKeyboard; //自定义省份简写键盘

    private Activity mActivity;
    private NumberKeyboardView mKeyboardView;
    private ArrayList<KeyBoardEdtiText> mListEt;

    private OnCodeFinishListener onCodeFinishListener;
    /**
     * Becomes true once box 7 has been focused or prefilled, and nothing in this class sets it
     * back. Until then, typing never auto-advances focus into that box.
     */
    private Boolean isEightStatus=false;

    public KeyboardNumberUtil(Activity activity,
                              NumberKeyboardView numberKeyboardView,
                              ArrayList<KeyBoardEdtiText> arrayList,
                              VerificationCodeView carInputView) {
        this.mActivity=activity;
        this.mListEt = arrayList;


        provinceKeyboard = new Keyboard(activity, R.xml.province_abbreviation);  //加载省份简写键盘
        numberKeyboard = new Keyboard(activity, R.xml.number_or_letters); //加载数字字母键盘

        this.mKeyboardView = numberKeyboardView;
        mKeyboardView.setKeyboard(provinceKeyboard);   //默认加载省份简写键盘
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(listener); //设置自定义键盘行为

        // The boxes' ids must equal their positions in mListEt (0, 1, 2, …). onKey and the focus
        // handler use getId() as the list index and as the layout selector.
        for (EditText editText : mListEt) {
            editText.setOnTouchListener((view,motionEvent) -> {
                EditText et = (EditText) view;
                hideSoftInputMethod(et);  //隐藏系统自带键盘
                showKeyboard();   //打开自定义键盘
                // Returning false lets the EditText still process the touch, so it takes focus and
                // the focus listener below runs.
                return false;
            });
            // This runs on both focus gain and focus loss, since b is ignored. When focus moves
            // from box A to box B, A fires first and B last, so mSelectView ends as B. Focusing
            // box 7 applies carInputView's background and unlocks that box for auto-advance.
            editText.setOnFocusChangeListener((view, b) -> {
                mSelectView = (EditText) view;
                int viewId = mSelectView.getId();
                if (viewId==7){
                    view.setBackgroundResource(carInputView.getmEtTextBg());
                    isEightStatus=true;
                }
                changeKeyboard(viewId);
            });
        }
        // The prefill runs after the listeners are attached. setText also points mSelectView at
        // the last filled box, so onKey has a target before any touch. With this two-character
        // default, boxes 0 and 1 are filled and box 1 is selected.
        setText("粤B");   //默认显示粤B
    }

    private void changeKeyboard(int viewId) {
        // Id 0, the first box, gets the province layout; every other id gets the number/letter
        // layout.
        mKeyboardView.setNumberKeyType(viewId);  //根据所选Et的id改变键盘
        if (viewId == 0) {
            mKeyboardView.setKeyboard(provinceKeyboard);
        } else {
            mKeyboardView.setKeyboard(numberKeyboard);
        }
    }


    /**
     * 当前自定义键盘是否可见
     *
     * @return
     */
    public boolean isShow() {
        return mKeyboardView.isShow();
    }


    /**
     * 显示自定义键盘
     */
    public void showKeyboard() {
        mKeyboardView.showKeyboard();
    }

    /**
     * 隐藏自定义键盘，可用于点按空白区域隐藏键盘
     */
    public void hideKeyboard() {
        mKeyboardView.hideKeyboard();
    }



    private EditText mSelectView;  //当前选择的输入框

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {


            // mSelectView must already be set, by setText or by a focus change, before any key
            // arrives. Its id indexes mListEt.
            final int index=mSelectView.getId();
            switch (primaryCode) {
                case Keyboard.KEYCODE_CANCEL://退格删除
                    EditText editTextDelete = mListEt.get(index);
                    // Backspace clears the current box if it has text and stays there. If the box
                    // is already empty, it clears the previous box and moves focus back; on box 0
                    // it does nothing. Example: boxes "A", "B", "" with box 2 selected leaves box
                    // 1 cleared and focused.
                    if (editTextDelete.getText().length() >= 1) {
                        editTextDelete.setText("");
                        editTextDelete.requestFocus();
                        mSelectView = editTextDelete;
                    } else {
                        if (index > 0){
                            editTextDelete = mListEt.get(index - 1);
                            editTextDelete.setText("");
                            editTextDelete.requestFocus();
                            mSelectView = editTextDelete;
                        }
                    }
                    break;
                // These two keys leave through return, so no text is set and the listener at the
                // end is not notified.
                case 73://I
                    return;
                case 79://O
                    return;
                case Keyboard.KEYCODE_MODE_CHANGE://省份切换
                    changeKeyboard(0);
                    break;
                case Keyboard.KEYCODE_SHIFT://字母切换
                    // changeKeyboard(1) selects the number/letter layout, because any non-zero id
                    // does.
                    changeKeyboard(1);
                    break;
                default:
                    String stringCode = Character.toString((char) primaryCode); //在此处获取用户输入并显示在默认的键盘预览位置
                    // Each box holds one character: the key replaces the box content rather than
                    // appending to it.
                    mSelectView.setText(stringCode);

                    int currentIndex = mSelectView.getId();
                    // Auto-advance stops at the last box. It also refuses to move into box 7 until
                    // isEightStatus is set, so focus stays on box 6. For example, typing into box
                    // 6 moves focus to box 7 only after box 7 was once focused or prefilled.
                    if (currentIndex < mListEt.size() - 1) {
                        currentIndex+=1;
                        if (currentIndex!=7||isEightStatus){
                            mSelectView = mListEt.get(currentIndex);
                            mSelectView.requestFocus(); //让下一个Et获取焦点
                        }
                    }
                    break;
            }

            // This fires for backspace, layout switches and characters alike, every time with the
            // toStringSeven result.
            if (onCodeFinishListener != null) {
                onCodeFinishListener.onCodeFinishComplete(toStringSeven());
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
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    };

    /**
     * 用反射隐藏系统默认的输入法
     *
     * @param editText 输入框
     */
    public void hideSoftInputMethod(EditText editText) {
        // The window is first set to keep the IME hidden. On API 14 and above, show-on-focus is
        // then turned off for this box by reflection. Below API 14, or when the method is not
        // found, the box falls back to TYPE_NULL input. Other reflection errors are only logged.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        String methodName = null;
        int currentVersion = Build.VERSION.SDK_INT;
        if (currentVersion >= 16) {
            // 4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }

        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = EditText.class.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (NoSuchMethodException e) {
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public void setText(String content) {
        // Null or empty content leaves the boxes untouched. Otherwise every box is cleared first,
        // so characters beyond the new length do not linger.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        clearText();
        char[] chars = content.toCharArray();
        for (int i = 0; i <chars.length ; i++) {
            char c = chars[i];
            // Characters beyond the number of boxes are dropped. Filling index 7 sets its
            // transparent background and unlocks that box for auto-advance.
            if (i ==mListEt.size() ){
                return;
            }
            mListEt.get(i).setText(Character.toString(c));
            mSelectView = mListEt.get(i);
            if (i==7){
                mListEt.get(i).setBackgroundResource(R.drawable.et_plate_number_bg_transparent);
                isEightStatus=true;
            }
        }
    }

    public void clearText(){
        for (EditText editText : mListEt) {
            editText.setText("");
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    /**
     * 车牌号输入变化后的回调
     */
    public interface OnCodeFinishListener {
        void onCodeFinishComplete(String code);
    }

    public String toStringSeven(){
        // Joins the box texts in list order but skips the box whose id is 7, whereas toString
        // below includes every box.
        StringBuffer buffer = new StringBuffer();
        for (EditText editText : mListEt) {
            if (editText.getId()==7){
                continue;
            }
            buffer.append(editText.getText());
        }
        return buffer.toString();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        for (EditText editText : mListEt) {
            buffer.append(editText.getText());
        }
        return buffer.toString();
    }

    /**
     * 隐藏软键盘
     *
     * @return
     */
    public static Boolean hideInputMethod(Context context, View clickView) {
        // Returns false when the input method service is unavailable; otherwise it returns the
        // result of hideSoftInputFromWindow for the window holding clickView.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(clickView.getWindowToken(), 0);
        }
        return false;
    }
}
