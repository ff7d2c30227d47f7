package com.taltevo.android.message.conversation.holder;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.List;

/**
 * The frame of a message row: the sender's avatar and name, a content area filled by the
 * subclass, and the sending/failed marks. Own messages use the right-hand layout, others' the
 * left-hand one. Subclasses render the content and react to taps, long presses and retries.
 */
public abstract class GeneralMsgHolder extends MessagePackageHolder {

    public GeneralMsgHolder(Conversation conversation) {
        super(conversation);
    }

    /**
     * The content layout is reused across rows, so an implementation must reset everything it
     * sets.
     */
    protected abstract void renderContent(GeneralMsg msg, ViewGroup contentLayout);

    protected abstract void onContentClick(GeneralMsg generalMsg, ViewGroup v);

    protected abstract boolean onContentLongClick(GeneralMsg generalMsg, ViewGroup v);

    protected abstract void onRetryClicked(GeneralMsg generalMsg);

    @Override
    public View render(Object object, View convertView, ViewGroup root) {
        final GeneralMsg msg = (GeneralMsg) object;
        RowHolder row = convertView == null ? null : (RowHolder) convertView.getTag();
        // A recycled row built for the other side is not reused.
        if (row == null || row.myself != msg.myself) {
            convertView = LayoutInflater.from(getContext()).inflate(msg.myself
                    ? R.layout.conversation_msg_holder_general_right
                    : R.layout.conversation_msg_holder_general_left, root, false);
            row = new RowHolder();
            row.myself = msg.myself;
            row.avatar = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
            row.name = (TextView) convertView.findViewById(R.id.tv_name);
            row.content = (LinearLayout) convertView.findViewById(R.id.layout_container);
            row.sending = (ProgressBar) convertView.findViewById(R.id.progressbar);
            row.retry = convertView.findViewById(R.id.btn_retry);
            convertView.setTag(row);
        }
        final RowHolder holder = row;

        RequestManager.applyPortrait(holder.avatar, R.drawable.message_list_avatar_default_img, msg.senderAvatar);
        // The name is hidden for own messages and when no name is known.
        if (msg.myself || msg.senderName == null) {
            holder.name.setVisibility(View.GONE);
        } else {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(msg.senderName);
        }
        // State 1 shows the spinner and 2 shows retry, while 3 shows neither. Both are set on
        // every bind because the view may be recycled.
        holder.sending.setVisibility(msg.state == 1 ? View.VISIBLE : View.GONE);
        holder.retry.setVisibility(msg.state == 2 ? View.VISIBLE : View.GONE);
        // Listeners are set again on each bind because they capture this row's msg. A recycled
        // view would otherwise act on the previous message.
        holder.retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryClicked(msg);
            }
        });
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentClick(msg, holder.content);
            }
        });
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onContentLongClick(msg, holder.content);
            }
        });
        // A null marginTop leaves the recycled view's margin as it was.
        if (marginTop != null && convertView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) convertView.getLayoutParams()).topMargin = marginTop;
        }
        // The content is rendered after the frame is set up.
        renderContent(msg, holder.content);
        return convertView;
    }

    /**
     * Shows the items as a list dialog and hands the chosen one to the listener.
     */
    protected void showOperationDialog(final List<OperationItem> operationItems, final OnOperationSelectedListener listener) {
        // A null or empty list shows no dialog.
        if (operationItems == null || operationItems.isEmpty()) {
            return;
        }
        String[] titles = new String[operationItems.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = operationItems.get(i).title;
        }
        new AlertDialog.Builder(getContext())
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With a null listener, a tap still closes the dialog and nothing else
                        // happens.
                        if (listener != null) {
                            listener.OnOperationSelected(operationItems.get(which));
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * myself records which layout side the view was inflated for.
     */
    private static class RowHolder {
        boolean myself;
        NetworkImageView avatar;
        TextView name;
        LinearLayout content;
        ProgressBar sending;
        View retry;
    }
}
