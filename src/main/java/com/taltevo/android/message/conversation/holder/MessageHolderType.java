package com.taltevo.android.message.conversation.holder;

/**
 * The kinds of rows in a conversation list (MessageHolderFactory makes the holder of each). The
 * ordinal is the adapter's view type.
 */
public enum MessageHolderType {
    /**
     * Adding, removing or reordering values changes the view type numbers the adapter reports.
     */
    TIME_HINT,
    HISTORY_DIVIDER,
    TEXT,
    IMAGE,
    LINK,
    INNER_LINK,
    UNKNOWN;
}
