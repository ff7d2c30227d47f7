package com.taltevo.android.pay.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The digit keypad of the pay dialogs, drawn into the dialog's keyboard container instead of the
 * system keyboard: attachTo shows it and types into the given field (1-9, 0 and delete).
 */
public class KeyboardUtil {

    /**
     * This is both the label and the key value of delete. onKey compares against it, so the label
     * can't change on its own.
     */
    private static final String DELETE = "\u232B";
    /**
     * Keypad rows from top to bottom. The empty key is a disabled spacer that keeps 0 in the
     * middle column.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"", "0", DELETE},
    };

    private final Activity activity;
    private final ViewGroup container;
    private final LinearLayout keyboardView;
    private EditText target;

    public KeyboardUtil(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        this.keyboardView = buildKeyboard();
        container.addView(keyboardView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hidden until attachTo. The keypad stays in the container for this object's lifetime.
        container.setVisibility(View.GONE);
    }

    private LinearLayout buildKeyboard() {
        LinearLayout keyboard = new LinearLayout(activity);
        keyboard.setOrientation(LinearLayout.VERTICAL);
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(activity);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (final String key : row) {
                Button button = new Button(activity);
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                button.setEnabled(key.length() > 0);
                button.setTag(key);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
                // Width 0 with weight 1 gives the three keys of a row equal widths.
                line.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            keyboard.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return keyboard;
    }

    private void onKey(String key) {
        // Keys pressed before attachTo, or after attaching to null, do nothing.
        if (target == null) {
            return;
        }
        CharSequence text = target.getText();
        if (DELETE.equals(key)) {
            if (text.length() > 0) {
                // Removes only the last character. An empty field is left as it is.
                target.getText().delete(text.length() - 1, text.length());
            }
        } else {
            // Always appends at the end, whatever the cursor position.
            target.append(key);
        }
    }

    /**
     * Shows the keypad for the field (hiding the system keyboard).
     */
    public void attachTo(EditText editText) {
        this.target = editText;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            // A null field still shows the keypad, but its keys then do nothing.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        container.setVisibility(View.VISIBLE);
    }

    public boolean isShowKeyboard() {
        return container.getVisibility() == View.VISIBLE;
    }

    public void hideKeyboard() {
        container.setVisibility(View.GONE);
    }
}
