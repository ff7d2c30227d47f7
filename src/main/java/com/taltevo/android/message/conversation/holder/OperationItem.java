package com.taltevo.android.message.conversation.holder;

/**
 * One entry of a message's long-press menu: its label and the id the listener switches on.
 */
public class OperationItem {
    public final String title;
    public final int operationId;

    public OperationItem(String title, int operationId) {
        this.title = title;
        this.operationId = operationId;
    }
}
