package com.taltevo.android.message.conversation.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.message.conversation.Conversation;

/**
 * Renders one kind of conversation row. render gets the package's object and a recycled view (or
 * null) and returns the row's view.
 */
public abstract class MessagePackageHolder {

    /**
     * Fixed at construction. getContext and getString read through it, so they need a non-null
     * conversation.
     */
    private final Conversation conversation;
    /**
     * Top margin in pixels for the rendered row; null keeps the holder's default.
     */
    protected Integer marginTop;

    public MessagePackageHolder(Conversation conversation) {
        this.conversation = conversation;
    }

    /**
     * One holder renders every row of its kind, so state for a single row belongs in the view, not
     * in the holder.
     */
    public abstract View render(Object object, View convertView, ViewGroup root);

    public Conversation getConversation() {
        return conversation;
    }

    public Context getContext() {
        return conversation.getContext();
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public void setMarginTop(Integer marginTop) {
        this.marginTop = marginTop;
    }
}
