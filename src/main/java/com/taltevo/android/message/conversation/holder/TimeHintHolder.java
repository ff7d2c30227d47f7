/*
 * Renders a time separator row in the conversation list, reusing the row through a tag-held
 * ViewHolder. The bound object is a timestamp formatted by MessageUtils.getConversationTime. The
 * top margin comes from the inherited marginTop when it is set and falls back to 8 dp.
 */
package com.taltevo.android.message.conversation.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.message.core.MessageUtils;
import com.taltevo.android.utils.DensityUtils;

public class TimeHintHolder extends MessagePackageHolder {

    public TimeHintHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    public View render(Object object, View convertView, ViewGroup root) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.conversation_activity_list_item_system, root, false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.message_item_content_text);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The cast unboxes the object as a Long, so any other type throws ClassCastException and
        // null throws NullPointerException.
        viewHolder.textView.setText(MessageUtils.getConversationTime(getContext(), (long)object));
        // The margin is written on every bind, in both branches, so a recycled row never keeps a
        // margin from an earlier use.
        if (marginTop != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.textView.getLayoutParams();
            layoutParams.topMargin = marginTop;
            viewHolder.textView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.textView.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dp2px(getContext(), 8);
            viewHolder.textView.setLayoutParams(layoutParams);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView textView;
    }
}
