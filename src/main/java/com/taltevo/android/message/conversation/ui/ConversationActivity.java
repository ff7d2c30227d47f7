package com.taltevo.android.message.conversation.ui;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.MessagePackage;
import com.taltevo.android.message.conversation.MessagePackageProvider;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.holder.ImageMsgHolder;
import com.taltevo.android.message.conversation.holder.MessageHolderFactory;
import com.taltevo.android.message.conversation.holder.MessageHolderType;
import com.taltevo.android.message.conversation.holder.MessagePackageHolder;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.utils.manager.ToastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One conversation: its cached messages (paged by MessagePackageProvider, newest at the bottom)
 * and a box to send text. Opened with a ConversationConfig ("key_config"), a session identifier
 * ("key_session_id", from a notification) or a session type and peer id ("type": 2 group,
 * 5 user; "id").
 */
public class ConversationActivity extends BaseFragmentActivity {

    public static final String KEY_CONFIG = "key_config";
    public static final String KEY_SESSION_ID = "key_session_id";
    public static final String KEY_BACK_TO_MAIN = "key_back_to_main";
    public static final String KEY_TYPE = "type";
    public static final String KEY_ID = "id";
    public static final String KEY_READ_ONLY = "key_read_only";

    public static final int TYPE_GROUP = 2;
    public static final int TYPE_USER = 5;

    private Conversation conversation;
    private MessagePackageProvider provider;
    private MessageAdapter adapter;
    private ListView listView;
    private TextView emptyView;
    private EditText inputView;

    public static void actionConversation(Context context, int type, long id) {
        actionConversation(context, type, id, 0);
    }

    public static void actionConversation(Context context, int type, long id, int flag) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_ID, id);
        // A flag of 0 adds no intent flags.
        if (flag != 0) {
            intent.addFlags(flag);
        }
        context.startActivity(intent);
    }

    /**
     * The router's "conversation/open": type, id, intentFlag and back2main in the params.
     */
    public static void conversation(Context context, Bundle params) {
        if (params == null) {
            return;
        }
        Intent intent = new Intent(context, ConversationActivity.class);
        // A missing type reads as 0, which configFromIntent treats as a user session because only
        // TYPE_GROUP selects a group.
        intent.putExtra(KEY_TYPE, params.getInt(KEY_TYPE));
        // A missing id reads as 0. The extra is still put, so configFromIntent takes the type and
        // id path with id 0.
        intent.putExtra(KEY_ID, params.getLong(KEY_ID));
        intent.putExtra(KEY_BACK_TO_MAIN, params.getBoolean("back2main", false));
        int flag = params.getInt("intentFlag", 0);
        if (flag != 0) {
            intent.addFlags(flag);
        }
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The config the intent names, with the session's selection filled in; null when no session
     * can be found.
     */
    static ConversationConfig configFromIntent(Intent intent) {
        ConversationConfig config = null;
        String json = intent.getStringExtra(KEY_CONFIG);
        if (json != null) {
            config = ConversationConfig.fromJson(json);
        }
        // With no JSON, or JSON that does not parse, the config starts empty and the extras below
        // fill it.
        if (config == null) {
            config = new ConversationConfig();
        }
        // Values the JSON config already carries win over intent extras. Without the user message
        // app, messageSession stays as the config gave it.
        if (config.messageSession == null && TaltevoApp.getUserMessageApp() != null) {
            MessageSessionManager manager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
            String sessionId = intent.getStringExtra(KEY_SESSION_ID);
            // A session identifier takes precedence over the type and id pair.
            if (sessionId != null) {
                config.messageSession = manager.getMessageSession(sessionId);
            } else if (intent.hasExtra(KEY_ID)) {
                long id = intent.getLongExtra(KEY_ID, 0);
                // Any type other than TYPE_GROUP, including a missing one, looks up a user-to-user
                // session.
                int type = intent.getIntExtra(KEY_TYPE, TYPE_USER);
                MessageSession session = type == TYPE_GROUP ? manager.getGroupSession(id, null) : manager.getUserToUserSession(id, null);
                config.messageSession = session;
            }
        }
        // readOnly stays null when neither the config nor the intent sets it. onCreate reads null
        // as false.
        if (config.readOnly == null && intent.hasExtra(KEY_READ_ONLY)) {
            config.readOnly = intent.getBooleanExtra(KEY_READ_ONLY, false);
        }
        if (config.back2main == null) {
            config.back2main = intent.getBooleanExtra(KEY_BACK_TO_MAIN, false);
        }
        if (config.messageSession != null && config.selection == null) {
            // sqlEscapeString quotes the identifier and doubles single quotes, so it stays one
            // literal. For example, a'b becomes 'a''b'.
            config.selection = "session_identifier=" + DatabaseUtils.sqlEscapeString(config.messageSession.getSessionIdentifier());
        }
        if (config.sortOrder == null) {
            // Ascending _id puts the oldest message first, so the newest is the last row.
            config.sortOrder = "_id ASC";
        }
        return config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_activity);
        listView = (ListView) findViewById(R.id.list);
        emptyView = (TextView) findViewById(R.id.empty);
        inputView = (EditText) findViewById(R.id.et_input);
        Button sendButton = (Button) findViewById(R.id.btn_send);
        listView.setEmptyView(emptyView);

        ConversationConfig config = configFromIntent(getIntent());
        // Returning here leaves conversation, adapter and provider null, so onResume, onPause and
        // onDestroy check for null.
        if (!ConversationConfig.isValid(config)) {
            ToastManager.showToastShort(this, R.string.conversation_invalid);
            finish();
            return;
        }
        conversation = new Conversation(this, config);
        // An explicit title in the config wins over the conversation's own title.
        setTitle(config.title != null ? config.title : conversation.getTitle(true));

        adapter = new MessageAdapter();
        listView.setAdapter(adapter);

        // readOnly is a Boolean; null counts as false.
        boolean readOnly = config.readOnly != null && config.readOnly;
        findViewById(R.id.layout_input).setVisibility(readOnly ? View.GONE : View.VISIBLE);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputView.getText().toString();
                // Blank or whitespace-only input is not sent. Other text is sent as typed, without
                // trimming.
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                conversation.sendText(text);
                inputView.setText("");
            }
        });

        provider = new MessagePackageProvider(this, config, conversation);
        provider.setOnDataLoadedListener(new MessagePackageProvider.OnDataLoadedListener() {
            @Override
            public void onDataLoad(int totalPage, int activePage, final MessagePackage[] messagePackages, int divideIndex, final List<ConversationMessage> images) {
                // Rows and the list selection are changed only on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy nulls the adapter, so a callback that runs after destruction
                        // is dropped.
                        if (adapter != null) {
                            adapter.setData(messagePackages, images);
                            // Scrolls to the last row, which is the newest message.
                            listView.setSelection(adapter.getCount() - 1);
                        }
                    }
                });
            }

            @Override
            public void onAssistInfoChanged() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        // Runs after the listener is set, so the first page is delivered to it.
        provider.loadBestPage();
    }

    public Conversation getConversation() {
        return conversation;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (conversation != null) {
            // Messages are marked read on resume and again on pause, so those that arrived while
            // the screen was shown are read too.
            conversation.setAllMessage2Read();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (conversation != null) {
            conversation.setAllMessage2Read();
            // Runs after marking read, so the snapshot is taken with the session's messages
            // already read.
            ConversationUtils.makeMessageSnapshot(this, conversation.getConfig().messageSession);
        }
    }

    @Override
    protected void onDestroy() {
        // The provider is destroyed before super.onDestroy and the adapter is nulled, so pending
        // load callbacks find nothing to update.
        if (provider != null) {
            provider.destroy();
            provider = null;
        }
        adapter = null;
        super.onDestroy();
    }

    /**
     * Rows by holder type; each type's holder is made once and renders all rows of that type.
     */
    private class MessageAdapter extends BaseAdapter {
        private final List<MessagePackage> packages = new ArrayList<>();
        /**
         * One slot per enum value, indexed by ordinal, filled lazily by holderOf.
         */
        private final MessagePackageHolder[] holders = new MessagePackageHolder[MessageHolderType.values().length];
        private List<ConversationMessage> images = Collections.emptyList();

        void setData(MessagePackage[] data, List<ConversationMessage> images) {
            packages.clear();
            if (data != null) {
                Collections.addAll(packages, data);
            }
            this.images = images == null ? Collections.<ConversationMessage>emptyList() : images;
            // If the image holder already exists it gets the new list here. If not, holderOf gives
            // it this.images when it is made.
            MessagePackageHolder imageHolder = holders[MessageHolderType.IMAGE.ordinal()];
            if (imageHolder instanceof ImageMsgHolder) {
                ((ImageMsgHolder) imageHolder).setImageMessages(this.images);
            }
            notifyDataSetChanged();
        }

        private MessagePackageHolder holderOf(MessageHolderType type) {
            MessagePackageHolder holder = holders[type.ordinal()];
            if (holder == null) {
                holder = MessageHolderFactory.create(type, conversation);
                if (holder instanceof ImageMsgHolder) {
                    ((ImageMsgHolder) holder).setImageMessages(images);
                }
                holders[type.ordinal()] = holder;
            }
            return holder;
        }

        @Override
        public int getCount() {
            return packages.size();
        }

        @Override
        public MessagePackage getItem(int position) {
            return packages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids change whenever setData changes the list.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Must cover every ordinal, because getItemViewType returns the ordinal and ListView
            // needs each type to be below this count.
            return MessageHolderType.values().length;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type.ordinal();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MessagePackage messagePackage = getItem(position);
            // The holder made once for the row's kind renders every row of that kind, reusing
            // convertView.
            return holderOf(messagePackage.type).render(messagePackage.object, convertView, parent);
        }
    }
}
