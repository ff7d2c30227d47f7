package com.taltevo.android.user.account.widget;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import com.taltevo.android.R;

/**
 * Eye icon beside a password field: a tap shows the password in plain text, a second tap hides it
 * again. The caret stays at the end of the text.
 */
public class SeePasswordToggleView extends AppCompatImageView implements View.OnClickListener {

    private EditText mEditText;
    private boolean mPasswordVisible;

    public SeePasswordToggleView(Context context) {
        this(context, null);
    }

    public SeePasswordToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeePasswordToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
        // Sets the icon at once, so it shows the hidden state even before an EditText is attached.
        updateIcon();
    }

    /** The password field this view toggles; it starts hidden. */
    public void setEditText(EditText editText) {
        mEditText = editText;
        // Attaching a field always resets to hidden, whatever the previous field showed.
        mPasswordVisible = false;
        apply();
    }

    public boolean isPasswordVisible() {
        return mPasswordVisible;
    }

    @Override
    public void onClick(View v) {
        mPasswordVisible = !mPasswordVisible;
        apply();
    }

    private void apply() {
        updateIcon();
        // Without a field, only the icon changes.
        if (mEditText == null) {
            return;
        }
        // HideReturnsTransformationMethod shows the text as it is; PasswordTransformationMethod
        // masks it.
        mEditText.setTransformationMethod(mPasswordVisible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        CharSequence text = mEditText.getText();
        // Changing the transformation moves the caret, so it is put back at the end of the text.
        mEditText.setSelection(text == null ? 0 : text.length());
    }

    private void updateIcon() {
        // The selected state follows visibility, so a selector background can match the icon.
        setSelected(mPasswordVisible);
        setImageResource(mPasswordVisible
                ? R.drawable.aclink_entrance_guard_password_display_icon
                : R.drawable.aclink_entrance_guard_password_hide_icon);
    }
}
