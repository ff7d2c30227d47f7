package com.taltevo.android.sdk.widget.expression;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The expression (emoji) panel of an input bar: a grid of emoji; a tap inserts the emoji at the
 * cursor of the handled EditText, the last cell deletes one character before the cursor. Its
 * height follows the soft keyboard height (updateLayoutHeight) so switching between the two does
 * not move the input bar.
 */
public class ExpressionView extends FrameLayout {

    private static final String DELETE = "\u232B";
    /**
     * These are Unicode code points. Most lie above 0xFFFF, so Character.toChars gives two chars
     * (a surrogate pair) for them and one char for the rest.
     */
    private static final int[] EMOJI_CODES = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F60E, 0x1F618, 0x1F61C, 0x1F61D, 0x1F621, 0x1F622, 0x1F625, 0x1F62D, 0x1F631,
            0x1F633, 0x1F637, 0x1F914, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F389, 0x1F381,
            0x2764, 0x1F494, 0x1F339, 0x1F31E, 0x1F319, 0x2B50
    };

    private EditText mEditText;
    private final GridView mGridView;

    public ExpressionView(Context context) {
        this(context, null);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final List<String> items = new ArrayList<>();
        for (int code : EMOJI_CODES) {
            items.add(new String(Character.toChars(code)));
        }
        // The delete key is appended after all emoji, so it is always the last cell. Clicks
        // recognise it by its string, not by its position.
        items.add(DELETE);
        mGridView = new GridView(context);
        // 36 emoji plus delete make 37 cells, which fill 6 rows of 7 (the last row has 2).
        mGridView.setNumColumns(7);
        mGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        mGridView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The root of simple_list_item_1 is a TextView, so this cast holds.
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                return tv;
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter was built from.
                onExpressionClick(items.get(position));
            }
        });
        addView(mGridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The panel starts hidden; show() reveals it.
        setVisibility(GONE);
    }

    public void setHandleEditTextView(EditText editText) {
        mEditText = editText;
    }

    private void onExpressionClick(String item) {
        if (mEditText == null) {
            return;
        }
        if (DELETE.equals(item)) {
            // A down and up pair, as a real key press gives, so the EditText's own key handling
            // removes the character before the cursor.
            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return;
        }
        // Both ends are clamped to 0 because getSelectionStart/End return -1 when the text has no
        // selection. min/max handle a selection made backwards (start > end). Selected text is
        // replaced by the emoji.
        int start = Math.max(mEditText.getSelectionStart(), 0);
        int end = Math.max(mEditText.getSelectionEnd(), 0);
        mEditText.getText().replace(Math.min(start, end), Math.max(start, end), item);
    }

    /**
     * Makes the panel as high as the soft keyboard (the last height seen, or a third of the
     * screen).
     */
    public void updateLayoutHeight() {
        int height;
        // The keyboard height can only be measured through an Activity window.
        if (getContext() instanceof Activity) {
            height = SmileyUtils.getKeyboardHeight((Activity) getContext());
        } else {
            height = getResources().getDisplayMetrics().heightPixels / 3;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Without layout params (the panel is not yet in a parent) the height is left unchanged.
        if (lp != null) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
