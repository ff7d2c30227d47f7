/*
 * Replaces the system input method with an in-app KeyboardView shown in a bottom PopupWindow, and
 * regroups the text into blocks of four characters, each block followed by a space. Construction
 * reads the required keyboard layout attribute and builds the keyboard. Attaching to a window
 * finds the hosting Activity, suppresses the system soft input and measures the keyboard height.
 * Clicks and gaining focus open the popup; losing focus, the back key, the cancel key and
 * detaching close it. Opening scrolls the content root's first child so the field, or a view set
 * with setShowUnderView, stays above the keyboard, and closing scrolls it back by the stored
 * amount. A TextWatcher records where each edit happened and rewrites the text and caret when an
 * edit breaks the grouping.
 */
package com.taltevo.android.vendor.modual.park.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;

import com.taltevo.android.R;
import com.taltevo.android.utils.DensityUtils;

import java.lang.reflect.Method;

public class KeyboardEditText extends AppCompatEditText implements
        android.inputmethodservice.KeyboardView.OnKeyboardActionListener,View.OnClickListener {

    private PopupWindow mKeyboardWindow;
    private KeyboardView mKeyboardView;
    private Keyboard mKeyboard;
    private int mKeyboardResId;

    /**
     * Measured height of the keyboard view, set on every attach; getMoveHeight adds it to the
     * field's bottom edge to decide how far to scroll.
     */
    private int mKeyboardHeight;
    /**
     * Optional view whose bottom edge, when set, replaces this field's bottom edge in
     * getMoveHeight.
     */
    private View mShowUnderView;
    private View mDecorView;
    /**
     * The Activity's content container; showKeyboard and hideKeyboard scroll its first child.
     */
    private ViewGroup mRoot;

    /**
     * Edit position, replaced length and inserted length, copied from onTextChanged so that
     * afterTextChanged can tell where the last edit happened; they are only meaningful for the
     * edit currently being processed.
     */
    private int start;
    private int before;
    private int count;
    /**
     * Caps the caret position after a rewrite at the end of the text; it does not limit how much
     * text can be entered.
     */
    private int maxLength = 50;


    public KeyboardEditText(Context context) {
        this(context,null);
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initKeyboardView(context,attrs);
    }

    /**
     * The keyboard layout attribute is mandatory: when the attributes lack it, this throws before
     * the keyboard is built or any listener is registered, so every constructor needs attributes
     * that carry it.
     */
    private void initKeyboardView(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyboardEditText);

        if(!a.hasValue(R.styleable.KeyboardEditText_xml))
            throw new IllegalArgumentException("you need add keyboard_xml argument!");
        else{
            mKeyboardResId = a.getResourceId(R.styleable.KeyboardEditText_xml, 0);
        }
        buildKeyboardWindow(context);

        a.recycle();
        // Taps are routed to onClick, which focuses the field and opens the keyboard popup.
        setOnClickListener(this);
        this.addTextChangedListener(watcher);
    }

    /** Builds the keyboard view and its popup; a view detached from its window builds them again. */
    private void buildKeyboardWindow(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mKeyboard = new Keyboard(context, mKeyboardResId);
        mKeyboardView = (KeyboardView) inflater.inflate(R.layout.keyboard_view, null);
        mKeyboardView.setKeyboard(mKeyboard);
        mKeyboardView.setPreviewEnabled(false); // NOTE Do not show the preview balloons
        mKeyboardView.setOnKeyboardActionListener(this);
        mKeyboardView.setPopupOffset(0, 0);
        mKeyboardView.setVerticalCorrection(0);


        // 软键盘
        mKeyboardWindow = new PopupWindow(mKeyboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mKeyboardWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Positions are 1-based slots, and every fifth slot holds a space: a block of four fills slots
     * 1 to 4 and slot 5 is the separator. For example, isSpace(5) and isSpace(10) are true and
     * isSpace(4) is false.
     */
    private boolean isSpace(int position){
        return position%5 == 0;
    }

    /**
     * Returns the entered characters without the grouping spaces, e.g. "1234 5678 " gives
     * "12345678".
     */
    public String getTextWithoutSpace(){
        return super.getText().toString().replace(" ","");
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            KeyboardEditText.this.start = start;
            KeyboardEditText.this.before = before;
            KeyboardEditText.this.count = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 正常 start+count == s.length()
            // 尾部由其他类型字符变化为数字，参数都为0
            // 尾部由数字变化为只剩空格 start+count<s.length()
            // 除了前两种情况，以及粘贴，其余一律给加空格
            if(s == null)
                return;
            // A rewrite is needed when the edit is not at the end, when an edit at the end leaves
            // a length that is a multiple of five, or when more than one character arrived at
            // once. Example: typing the fifth character of "12345" gives length 5 and rewrites it
            // to "1234 5". Typing the fourth character gives length 4 and leaves the text alone.
            boolean editBeforeEnd= start + count < s.length();
            boolean endReachesSpace = !editBeforeEnd && isSpace(s.length());
            boolean singleCharEdit = count <= 1;
            if (editBeforeEnd || endReachesSpace || !singleCharEdit) {
                String str = s.toString().replace(" ", "");
                StringBuilder result = new StringBuilder();
                // f counts the separators already appended, so i+2+f is the slot the next output
                // character would take, and a space goes in whenever that slot is a separator.
                // "123456" becomes "1234 56", and a full block at the end also gets its space, so
                // "12345678" becomes "1234 5678 ".
                int f = 0;
                for (int i = 0; i < str.length();i ++){

                    result.append(str.substring(i,i+1));
                    if(isSpace(i+2+f)){
                        result.append(" ");
                        f++;
                    }
                }
                //先删除变化后的数字，即s的所有数字
                removeTextChangedListener(watcher);
                s.replace(0, s.length(),result);

                // Only single-character edits before the end try to keep the caret next to the
                // edit. Pastes and edits at the end put the caret at the end of the text, capped
                // at maxLength.
                if (editBeforeEnd && count <=1 ){
                    // A cut counts as one deletion; a one-character paste over a selection
                    // puts the caret after that character, as an insertion does.
                    int removed = count == 0 ? Math.min(before, 1) : 0;
                    if (count == 0){
                        // For a deletion, the caret goes to the edit point in the rewritten text.
                        // Example: deleting the '3' (start 2) from "1234 5678" turns "124 5678"
                        // into "1245 678"; removed is 1 and slot 2 is not a separator, so the
                        // caret lands at 2, after "12".
                        setSelection(isSpace(start - removed + 1) ? (start - removed > 0 ? start - removed : 0) : (start - removed + 1 > s.length() ? s.length() : start - removed + 1));
                    }else {
                        // For an insertion, the caret goes just after the inserted character, or
                        // one further when that position is a separator slot. Example: inserting
                        // '9' at start 4 of "1234 5678" gives "1234 9567 8"; slot 5 is a
                        // separator, so the caret moves to 6, just after the '9'.
                        setSelection(isSpace(start - removed + count) ? (start + count - removed + 1 < s.length() ? start + count - removed + 1 : s.length()) : (start + count - removed));
                    }
                }else{
                    setSelection(s.length()<= maxLength?s.length():maxLength);
                }

                addTextChangedListener(watcher);
            }
        }
    };

    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Keys act at the selection start only; the selection end is ignored. Every edit goes
        // through the Editable, so the TextWatcher regroups the result.
        Editable editable = getText();
        int start = getSelectionStart();

        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE://删除
                if (editable != null && editable.length() > 0) {
                    // Removes the character before the caret; at position 0 nothing happens.
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                }
                break;
            case Keyboard.KEYCODE_CANCEL:
                hideKeyboard();
                break;
            case 9994:// 按键left
                if (start >0){
                    start -= 1;
                    setSelection(start);
                }
                break;
            case 9995:// 按键reset
                editable.clear();
                break;
            case 9996:// 按键right
                if (start<this.length()){
                    start += 1;
                    setSelection(start);
                }
                break;
            default:
                // Any other code is inserted at the caret as the character with that value.
                editable.insert(start, Character.toString((char) primaryCode));
                break;
        }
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


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key closes an open keyboard popup and is consumed; otherwise it is handled as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && mKeyboardWindow != null
                && mKeyboardWindow.isShowing()) {
            hideKeyboard();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onAttachedToWindow() {
        // The context chain must contain an Activity: without one, getActivity returns null and
        // the decor view lookup throws.
        super.onAttachedToWindow();

        // estimate keyboard height
        mDecorView = getActivity().getWindow().getDecorView();
        mRoot = (ViewGroup)mDecorView.findViewById(android.R.id.content);
        // The system input method is hidden and disabled here, so only the popup keyboard appears
        // for this field.
        hideSysInput();
        notSystemSoftInput();

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Detaching nulls the keyboard view, so a view attached again rebuilds it here before
        // measuring.
        if (mKeyboardView == null) {
            buildKeyboardWindow(getContext());
        }
        // UNSPECIFIED specs let the keyboard report its natural height, which getMoveHeight needs
        // before the popup has ever been laid out.
        mKeyboardView.measure(widthMeasureSpec, heightMeasureSpec);
        mKeyboardHeight = mKeyboardView.getMeasuredHeight();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hiding first undoes any scroll applied when showing, while the popup still exists; the
        // fields are then released, and the next attach rebuilds them.
        hideKeyboard();
        mKeyboardWindow = null;
        mKeyboardView = null;
        mKeyboard = null;
        mDecorView = null;
    }

    private void showKeyboard() {
        // Nothing happens before attach, after detach, or while the popup is already showing, so
        // repeated clicks and focus events don't stack scroll offsets.
        if (mKeyboardView == null || mKeyboardWindow == null
                || mDecorView == null || mKeyboardWindow.isShowing()) {
            return;
        }


        mKeyboardView.setKeyboard(mKeyboard);
        mKeyboardWindow.showAtLocation(mDecorView, Gravity.BOTTOM,0, 0);

        // 键盘起来后不遮挡本控件
        int moveHeight = getMoveHeight();
        // The scroll amount is stored in the view's own tag for hideKeyboard, so any other setTag
        // on this view changes how far closing scrolls back.
        int lastMoveHeight = 0;
        if (moveHeight > 0) {
            mRoot.getChildAt(0).scrollBy(0,moveHeight);
            lastMoveHeight = moveHeight;
        }
        // 保存控件引起的高度变化
        setTag(lastMoveHeight);
    }

    private void hideKeyboard() {

        // Reverses exactly the scroll that showKeyboard stored, then resets the tag to 0 so a
        // second hide doesn't scroll again.
        if (mKeyboardWindow != null && mKeyboardWindow.isShowing()) {
            mKeyboardWindow.dismiss();
            int lastMoveHeight = 0;
            Object obj = getTag();
            if (obj != null)
                lastMoveHeight = (int) obj;
            if (lastMoveHeight > 0) {
                mRoot.getChildAt(0).scrollBy(0,-lastMoveHeight);
            }
            // 重置
            setTag(0);
        }
    }

    /**
     * The window mode keeps the system keyboard hidden, and setShowSoftInputOnFocus(false), called
     * through reflection, stops focus from opening it. Any failure is printed and ignored, which
     * leaves the system keyboard able to appear.
     */
    private void notSystemSoftInput() {
        try {
            Window window = getActivity().getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            Class<EditText> cls = EditText.class;
            Method setShowInput = cls.getMethod("setShowSoftInputOnFocus",
                    boolean.class);
            setShowInput.setAccessible(true);
            setShowInput.invoke(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // Requesting focus can already open the popup through onFocusChanged; the isShowing guard
        // in showKeyboard keeps the later call from showing it twice.
        if (!v.isFocused()) {
            requestFocus();
        }
        if (!v.isFocusableInTouchMode()) {
            requestFocusFromTouch();
        }
        showKeyboard();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused) {
            hideKeyboard();
        } else {
            requestFocus();
            hideSysInput();
            showKeyboard();
        }
    }

    /**
     * Walks down the ContextWrapper chain to the first Activity, and returns null if the chain
     * ends without one.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // 如果要显示软键盘，须先隐藏系统输入法(如果存在的话)
    private void hideSysInput() {
        // Without a window token the view is not attached, so there is no input window to hide.
        if (getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(this.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 设置在那个view之下显示键盘，一般用于ListView、ScrollView、RecyclerView中
     * 键盘弹起后控件不被遮挡
     */
    public void setShowUnderView(View showUnderView) {
        this.mShowUnderView = showUnderView;
    }

    // 键盘起来后的移动距离，为了使控件始终显示在键盘之上或者始终显示mShowUnderView控件
    private int getMoveHeight() {
        // 控件在屏幕上的位置
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        // Screen y of the field's bottom edge, with both paddings added to the measured height. A
        // field whose bottom lies within the keyboard's height from the top of the screen is never
        // moved.
        int[] contentBottomHeight = new int[]{location[1] + this.getMeasuredHeight() + this.getPaddingBottom()+
                this.getPaddingTop()};
        if (contentBottomHeight[0] - mKeyboardHeight < 0){
            return 0;
        }

        // 如果mShowUnderView不为空，应该和mShowUnderView同时获取位置
        if (mShowUnderView != null)  {
            int[] showUnderBottomHeight = new int[2];
            mShowUnderView.getLocationOnScreen(showUnderBottomHeight);
            contentBottomHeight[0] = showUnderBottomHeight[1] + mShowUnderView.getHeight() + mShowUnderView.getPaddingBottom()+
                    mShowUnderView.getPaddingTop() ;
        }

        Rect rect = new Rect();
        mDecorView.getWindowVisibleDisplayFrame(rect);

        // The scroll distance is how far the bottom plus the keyboard height passes the visible
        // frame's bottom, minus the status bar height, clamped at 0. Example: bottom 1500,
        // keyboard 600, frame bottom 1920 and status bar 60 give 1500 + 600 - 1920 - 60 = 120
        // pixels.
        int moveHeight = contentBottomHeight[0] + mKeyboardHeight - rect.bottom
                - DensityUtils.getStatusBarHeight(getActivity());
        moveHeight = moveHeight>0 ? moveHeight : 0;
        return moveHeight;
    }
}
