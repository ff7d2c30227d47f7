package com.taltevo.android.forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.ui.forum.TopicScopeDTO;

import java.util.List;

/**
 * Check list of the scopes a post can be made visible in. The lists are the caller's: rows show
 * {@code scopes}, a row is checked when {@code selected} holds its scope, and a tap reports the
 * new state to the listener (which updates {@code selected}).
 */
public class PostScopeVisibleAdapter extends BaseAdapter {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isCheck, TopicScopeDTO topicScopeDTO);
    }

    private final LayoutInflater inflater;
    private final List<TopicScopeDTO> scopes;
    private final List<TopicScopeDTO> selected;
    private OnCheckedChangeListener listener;

    public PostScopeVisibleAdapter(Context context, List<TopicScopeDTO> scopes, List<TopicScopeDTO> selected) {
        this.inflater = LayoutInflater.from(context);
        // Both lists are kept by reference. The listener's changes to the selection show only
        // after the caller notifies the adapter.
        this.scopes = scopes;
        this.selected = selected;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return scopes == null ? 0 : scopes.size();
    }

    @Override
    public TopicScopeDTO getItem(int position) {
        return scopes.get(position);
    }

    @Override
    public long getItemId(int position) {
        TopicScopeDTO dto = getItem(position);
        // The id falls back to the position when the scope or its id is null.
        return dto != null && dto.getId() != null ? dto.getId() : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_post_scope_visible, parent, false);
        }
        final TopicScopeDTO dto = getItem(position);
        TextView tvName = (TextView) convertView.findViewById(R.id.name);
        final CheckBox check = (CheckBox) convertView.findViewById(R.id.img_checkable);
        tvName.setText(dto == null ? "" : dto.getName());
        // The check state is fixed here at bind time from the caller's list.
        final boolean checked = selected != null && selected.contains(dto);
        check.setChecked(checked);
        // The row and its checkbox share one handler, so both report the same change. The adapter
        // never changes the selection itself.
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCheckedChanged(!checked, dto);
                }
            }
        };
        check.setOnClickListener(toggle);
        convertView.setOnClickListener(toggle);
        return convertView;
    }
}
