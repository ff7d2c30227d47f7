package com.taltevo.android.sdk.widget.expression.emoji.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for text with emoji; emoji are plain Unicode characters drawn by the system font.
 */
public class EmojiTextView extends AppCompatTextView {

    /**
     * No behaviour beyond AppCompatTextView. The three constructors let it be inflated from XML
     * with or without a style.
     */
    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
