/*
 * Renders a fixed placeholder layout for a message, whatever its content, and offers only delete
 * on long click and resend after confirmation on retry. The placeholder is inflated once per
 * container, and a plain Object set as the container's tag marks that it has already been filled.
 */
package com.taltevo.android.message.conversation.holder;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.message.conversation.Conversation;

import java.util.ArrayList;

public class UnknownMsgHolder extends GeneralMsgHolder {
    public UnknownMsgHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    protected void renderContent(GeneralMsg msg, ViewGroup convertView) {
        // The tag is only a fill marker; nothing in the layout depends on msg, so a reused
        // container needs no rebinding.
        if (convertView.getTag() == null) {
            // attachToRoot is true, so the inflated layout is added straight into the container.
            LayoutInflater.from(convertView.getContext()).inflate(R.layout.conversation_msg_holder_item_unknown, convertView, true);
            convertView.setTag(new Object());
        }
    }

    @Override
    protected void onContentClick(GeneralMsg generalMsg, ViewGroup v) {

    }

    @Override
    protected boolean onContentLongClick(final GeneralMsg generalMsg, ViewGroup v) {
        // A one-item menu; the listener ignores the selected id and always deletes.
        ArrayList<OperationItem> operationItems = new ArrayList<>();
        operationItems.add(new OperationItem(getString(R.string.context_menu_delete), 0));
        showOperationDialog(operationItems, new OnOperationSelectedListener() {
            @Override
            public void OnOperationSelected(OperationItem operationItem) {
                getConversation().deleteMessage(generalMsg.conversationMessageId);
            }
        });
        return true;
    }

    @Override
    protected void onRetryClicked(final GeneralMsg generalMsg) {
        // Same confirmation flow as the text holder: resend happens only on the positive button.
        new AlertDialog.Builder(getContext())
                .setTitle("")
                .setMessage(getString(R.string.msg_retry_confirm))
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.context_menu_resend, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getConversation().resendMessage(generalMsg.conversationMessageId);
                    }
                })
                .create()
                .show();
    }
}
