package com.taltevo.android.message.conversation;

/**
 * Text typed into a conversation but not sent yet, with the time it was last edited (the session
 * list sorts by it).
 */
public class ConversationDraft {
    private String text;
    /**
     * Last edit time. It stays 0 when the object is made with the no-argument constructor.
     */
    private long time;

    public ConversationDraft() {
    }

    public ConversationDraft(String text, long time) {
        this.text = text;
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
