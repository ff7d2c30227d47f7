package com.taltevo.android.vendor.module.aclink.main.password.widget;

import android.app.Activity;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;

/**
 * A digit keypad drawn into a container of the screen, used instead of the system keyboard for
 * password and code fields: keys 1-9, 0 and delete edit the attached field at its cursor.
 */
public class KeyboardUtil {

    /**
     * Label of the delete key; onKey tells it apart from digits by this text.
     */
    private static final String DELETE = "\u232B";

    private final Activity mActivity;
    private final ViewGroup mContainer;
    private final GridLayout mKeypad;
    private EditText mEditText;

    public KeyboardUtil(Activity activity, ViewGroup container) {
        mActivity = activity;
        mContainer = container;
        mKeypad = new GridLayout(activity);
        mKeypad.setColumnCount(3);
        // The empty key is a blank, disabled cell left of 0, which puts 0 in the middle column.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        for (final String key : keys) {
            Button button = new Button(activity);
            button.setText(key);
            button.setGravity(Gravity.CENTER);
            button.setEnabled(!key.isEmpty());
            button.setOnClickListener(v -> onKey(key));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // Width 0 with weight 1 splits the row evenly over the three columns.
            lp.width = 0;
            mKeypad.addView(button, lp);
        }
        if (mContainer != null) {
            mContainer.addView(mKeypad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The keypad starts hidden; attachTo shows it.
        hideKeyboard();
    }

    private void onKey(String key) {
        if (mEditText == null) {
            return;
        }
        Editable editable = mEditText.getText();
        // getSelectionStart is -1 with no selection; clamped to 0 so input goes to the front.
        int start = Math.max(0, mEditText.getSelectionStart());
        if (DELETE.equals(key)) {
            // Deletes the character before the cursor; does nothing at the start of the field.
            if (editable != null && editable.length() > 0 && start > 0) {
                editable.delete(start - 1, start);
            }
        } else if (editable != null) {
            editable.insert(start, key);
        }
    }

    /** Binds the keypad to the field and shows it; the system keyboard stays hidden for it. */
    public void attachTo(EditText editText) {
        mEditText = editText;
        if (editText != null) {
            // Keeps the system keyboard from opening when the field takes focus.
            editText.setShowSoftInputOnFocus(false);
            editText.requestFocus();
        }
        showKeyboard();
    }

    public void showKeyboard() {
        if (mContainer != null) {
            mContainer.setVisibility(View.VISIBLE);
        }
        mKeypad.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        mKeypad.setVisibility(View.GONE);
    }

    public boolean isShowKeyboard() {
        return mKeypad.getVisibility() == View.VISIBLE;
    }

    public Activity getActivity() {
        return mActivity;
    }
}
