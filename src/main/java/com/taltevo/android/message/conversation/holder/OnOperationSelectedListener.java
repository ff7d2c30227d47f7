package com.taltevo.android.message.conversation.holder;

public interface OnOperationSelectedListener {
    /**
     * Gets the chosen menu entry; its operationId says which operation to run.
     */
    void OnOperationSelected(OperationItem operationItem);
}
