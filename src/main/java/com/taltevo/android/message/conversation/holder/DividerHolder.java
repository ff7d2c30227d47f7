package com.taltevo.android.message.conversation.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.message.conversation.Conversation;

/**
 * Renders a DividerMsg with the same centred system-line layout as the time hints.
 */
public class DividerHolder extends MessagePackageHolder {

    public DividerHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    public View render(Object object, View convertView, ViewGroup root) {
        // A recycled view is reused as is, so it must come from the same system-line layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.conversation_activity_list_item_system, root, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.message_item_content_text);
        // Any other object shows an empty line instead of failing.
        textView.setText(object instanceof DividerMsg ? ((DividerMsg) object).text : "");
        return convertView;
    }
}
