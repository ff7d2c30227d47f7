package com.taltevo.android.message.session;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.SessionAvatarView;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.data.MessageSnapshotType;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.MessageUtils;
import com.taltevo.rest.messaging.UserMessageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The message tab: one row per session of the signed-in account (from the snapshot table), newest
 * first, with avatar, title, digest, time and unread count. A row opens its conversation, or the
 * notice list for notice senders. The list follows changes of the snapshot table.
 */
public class SessionFragment extends BaseFragment {

    private ListView listView;
    private final SessionAdapter adapter = new SessionAdapter();
    /**
     * The handler uses the main looper, so onChange and reload run on the main thread, where the
     * adapter is changed.
     */
    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            reload();
        }
    };

    public static void actionActivity(Context context, Bundle params) {
        FragmentLaunch.launch(context, SessionFragment.class.getName(), params == null ? new Bundle() : params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_session, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.session_title);
        listView = (ListView) view.findViewById(R.id.list);
        listView.setEmptyView(view.findViewById(R.id.empty));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(adapter.getItem(position));
            }
        });
        // With notifyForDescendants true, changes to URIs below the snapshot URI also reload. It
        // is paired with the unregister in onDestroyView.
        getContext().getContentResolver().registerContentObserver(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, true, observer);
        reload();
    }

    @Override
    public void onDestroyView() {
        // After the fragment detaches there is no context to unregister through.
        if (getContext() != null) {
            getContext().getContentResolver().unregisterContentObserver(observer);
        }
        super.onDestroyView();
    }

    private void open(MessageSnapshot snapshot) {
        Intent intent;
        // The constant goes first in the comparison, so a null messageType opens a normal
        // conversation.
        if (UserMessageType.NOTICE.getCode().equals(snapshot.messageType)) {
            intent = new Intent(getContext(), NoticeListActivity.class);
            // NoticeListActivity copies this into KEY_SESSION_ID before its config is built.
            intent.putExtra("sessionIdentifier", snapshot.key);
        } else {
            intent = new Intent(getContext(), ConversationActivity.class);
            intent.putExtra(ConversationActivity.KEY_SESSION_ID, snapshot.key);
        }
        startActivity(intent);
    }

    void reload() {
        Context context = getContext();
        // The observer can fire after detach; with no context there is nothing to load.
        if (context == null) {
            return;
        }
        adapter.setData(loadSnapshots(context));
    }

    /**
     * The snapshots of the signed-in account, newest first (MessageSnapshot's order).
     */
    static List<MessageSnapshot> loadSnapshots(Context context) {
        List<MessageSnapshot> list = new ArrayList<>();
        // The columns below are read by index, so this list and the getters must change together.
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.MESSAGE_SNAPSHOT,
                new String[]{"_id", ConversationUtils.KEY_SNAPSHOT_KEY, "type", "title", "content", "icon", "time",
                        ConversationUtils.KEY_SNAPSHOT_UNREAD_COUNT, ConversationUtils.KEY_SNAPSHOT_MESSAGE_TYPE,
                        ConversationUtils.KEY_SNAPSHOT_IS_MUTE, "weight", "edit_cache", "edit_cache_time"},
                ConversationUtils.KEY_SNAPSHOT_LOGIN_ACCOUNT + "=?",
                new String[]{String.valueOf(LocalPreferences.getUid(context))}, null);
        // A null cursor gives an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                MessageSnapshot snapshot = new MessageSnapshot();
                snapshot._id = cursor.getInt(0);
                snapshot.key = cursor.getString(1);
                snapshot.type = MessageSnapshotType.fromCode(cursor.getInt(2));
                snapshot.title = cursor.getString(3);
                snapshot.content = cursor.getString(4);
                snapshot.icon = cursor.getString(5);
                snapshot.time = cursor.getLong(6);
                snapshot.unreadCount = cursor.getInt(7);
                snapshot.messageType = cursor.getString(8);
                // Any nonzero value counts as muted.
                snapshot.isMute = cursor.getInt(9) != 0;
                snapshot.weight = cursor.getInt(10);
                snapshot.editCache = cursor.getString(11);
                snapshot.editCacheTime = cursor.getLong(12);
                list.add(snapshot);
            }
            cursor.close();
        }
        // The query asks for no order; the list is sorted here by MessageSnapshot's own
        // comparison.
        Collections.sort(list);
        return list;
    }

    private class SessionAdapter extends BaseAdapter {
        private final List<MessageSnapshot> items = new ArrayList<>();

        void setData(List<MessageSnapshot> data) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public MessageSnapshot getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The snapshot's _id, so ids stay with their row across reloads.
            return getItem(position)._id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowHolder holder;
            // A new row builds its views once and keeps them in the tag; recycled rows reuse them.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_session, parent, false);
                holder = new RowHolder();
                FrameLayout avatarContainer = (FrameLayout) convertView.findViewById(R.id.layout_avatar);
                holder.avatar = new SessionAvatarView(parent.getContext(), avatarContainer);
                avatarContainer.addView(holder.avatar.getView());
                holder.title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.unread = (TextView) convertView.findViewById(R.id.tv_unread);
                convertView.setTag(holder);
            } else {
                holder = (RowHolder) convertView.getTag();
            }
            MessageSnapshot snapshot = getItem(position);
            holder.avatar.setAvatarUrl(snapshot);
            holder.title.setText(snapshot.title);
            // A non-empty draft is shown instead of the last message.
            holder.content.setText(snapshot.editCache != null && snapshot.editCache.length() > 0 ? snapshot.editCache : snapshot.content);
            // Shows the later of the message time and the draft time.
            holder.time.setText(MessageUtils.getConversationTime(parent.getContext(), Math.max(snapshot.time, snapshot.editCacheTime)));
            if (snapshot.unreadCount > 0) {
                holder.unread.setVisibility(View.VISIBLE);
                // Counts above 99 show as "99+". For example, 150 shows as 99+.
                holder.unread.setText(snapshot.unreadCount > 99 ? "99+" : String.valueOf(snapshot.unreadCount));
            } else {
                holder.unread.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    private static class RowHolder {
        SessionAvatarView avatar;
        TextView title;
        TextView content;
        TextView time;
        TextView unread;
    }
}
