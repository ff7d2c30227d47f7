package com.taltevo.android.message.conversation.holder;

/**
 * The "new messages below" divider row; it only carries its text.
 */
public class DividerMsg {
    /**
     * The text is shown exactly as given by DividerHolder.
     */
    public final String text;

    public DividerMsg(String text) {
        this.text = text;
    }
}
