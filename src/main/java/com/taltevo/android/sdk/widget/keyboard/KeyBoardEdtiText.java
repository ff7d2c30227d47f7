package com.taltevo.android.sdk.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One box of a VerificationCodeView: an EditText fed by the app's own number keyboard instead of
 * the system one (NumberKeyboardUtil hides the system keyboard for it).
 */
public class KeyBoardEdtiText extends AppCompatEditText {

    /**
     * Plain AppCompatEditText. VerificationCodeView creates it with this constructor; the others
     * serve XML inflation.
     */
    public KeyBoardEdtiText(Context context) {
        super(context);
    }

    public KeyBoardEdtiText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBoardEdtiText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
