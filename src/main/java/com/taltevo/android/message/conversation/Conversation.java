/*
 * Wraps one message session's cached conversation for the UI. It reads messages, counts and
 * senders from the CONVERSATION_MESSAGE content provider URI, marks messages read, and creates
 * outgoing or resent local messages. Every query starts from config.selection, the filter for this
 * conversation, and adds its own conditions, so the config must be set before any call. Titles,
 * user names and avatars come from the assist info provider obtained from TaltevoApp, with the
 * group cache and the snapshot maker as fallbacks. Paging uses a fixed page size of 15, and page n
 * loads the last n*15 rows rather than a single slice.
 */
package com.taltevo.android.message.conversation;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.message.conversation.data.BodyType;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.ConversationMessageBuilder;
import com.taltevo.android.message.conversation.data.LocalAudioMessage;
import com.taltevo.android.message.conversation.data.LocalImageMessage;
import com.taltevo.android.message.conversation.data.LocalLinkMessage;
import com.taltevo.android.message.conversation.data.LocalTextMessage;
import com.taltevo.android.message.conversation.data.Path;
import com.taltevo.android.message.conversation.data.PathObject;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupNameEmptyFlag;
import com.taltevo.rest.group.GroupPrivacy;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private static final String TAG = Conversation.class.getSimpleName();
    /**
     * Aggregate projection: a query with it yields one row whose column 0 holds the number of
     * matching rows.
     */
    private static final String[] PROJECTION_COUNT = { "count(*)" };
    /**
     * Parent path for loaded messages; each row is keyed under it by its _id.
     */
    private static final Path ITEM_PATH = Path.fromString("/ConversationMessage");

    private final Context context;
    private ConversationConfig config;
    private OnOperationListener onOperationListener;
    private AssistInfoProvider assistInfoProvider;
    private MessageSnapshotMaker snapshotMaker;

    /**
     * config and config.messageSession must be non-null here, since the snapshot maker is built
     * from the session at once.
     */
    public Conversation(Context context, ConversationConfig config) {
        this.context = context;
        this.config = config;
        this.assistInfoProvider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
        this.snapshotMaker = new MessageSnapshotMaker(context, config.messageSession);
    }

    public int getUnreadCount() {
        int unreadCount = 0;
        // Returns 0 when no snapshot maker exists.
        if(snapshotMaker != null) {
            unreadCount = snapshotMaker.getUnreadCount();
        }
        return unreadCount;
    }

    public ConversationConfig getConfig() {
        return config;
    }

    public AssistInfoProvider getAssistInfoProvider() {
        return assistInfoProvider;
    }

    public String getUserName(long userId) {
        String key = assistInfoProvider.getMostAppropriateInfo(config.messageSession.getSessionIdentifier(), "user/name/" + userId);
        // Falls back to the numeric id as text when the provider has no name, so the result is
        // never null.
        if(key == null) {
            key = String.valueOf(userId);
        }
        return key;
    }

    public String getUserAvatar(long userId) {
        // May return null; unlike getUserName, no fallback is applied.
        return assistInfoProvider.getMostAppropriateInfo(config.messageSession.getSessionIdentifier(), "user/avatar/" + userId);
    }


    public Context getContext() {
        return context;
    }

    /**
     * Conversation itself only stores and returns this listener.
     */
    public interface OnOperationListener {
        void onApplyUser(long uid, String username);
    }

    public void setOnOperationListener(OnOperationListener onOperationListener) {
        this.onOperationListener = onOperationListener;
    }

    public OnOperationListener getOnOperationListener() {
        return onOperationListener;
    }

    public String getTitle() {
        return getTitle(false);
    }

    /**
     * Group sessions build the title from the assist info name plus an optional member count; any
     * other session type, or a missing config or session, uses the snapshot maker's title.
     */
    public String getTitle(boolean isShowCount) {
        //会话详情中，标题需要显示群成员人数
        if(config != null && config.messageSession != null) {
        	MessageSession messageSession = config.messageSession;
        	if(messageSession.getSessionType() == MessageSessionType.GROUP_SESSION) {
        		// The group id is parsed from the first participant's channel token, so a group
        		// session needs at least one participant with a numeric token.
        		long groupId = Long.valueOf(messageSession.getParticipants().get(0).getChannelToken());
                String name = assistInfoProvider.getMostAppropriateInfo(config.messageSession.getSessionIdentifier(), "group/name/" + groupId);
                String memberCount = "";
                GroupDTO groupDTO = GroupCacheSupport.getByGroupId(context, groupId);
                // The count suffix needs both isShowCount and a cached group with a member count;
                // e.g. name Team with 5 members gives Team(5).
                if(groupDTO != null && groupDTO.getMemberCount() != null && isShowCount) {
                	memberCount = "(" + groupDTO.getMemberCount() + ")";
                }
                // Private groups consult the nameempty flag: when it is EMPTY, the cached group
                // name replaces the assist info name.
                if(groupDTO != null && groupDTO.getPrivateFlag() != null && GroupPrivacy.PRIVATE == GroupPrivacy.fromCode(groupDTO.getPrivateFlag())) {
                    String value = assistInfoProvider.getMostAppropriateInfo(config.messageSession.getSessionIdentifier(), "group/nameempty/" + groupId);
                    GroupNameEmptyFlag emptyFlag = null;
                    if(value != null) {
                        // The stored flag is numeric text, parsed as a byte code.
                        emptyFlag = GroupNameEmptyFlag.fromCode(Byte.valueOf(value));
                    }
                    if(emptyFlag != null && emptyFlag == GroupNameEmptyFlag.EMPTY) {
                        name = groupDTO.getName();
                        if(Utils.isNullString(name)) {
                            // A blank name falls back to the localized group chat label, still
                            // followed by the count suffix.
                            name = getContext().getString(R.string.message_group_chat) + memberCount;
                        }else {
                            name += memberCount;
                        }
                    }else {
                        name += memberCount;
                    }
                }else {
                	// Public or uncached groups use the assist info name, with the same label
                	// fallback when it is blank.
                	if(Utils.isNullString(name)) {
                        name = getContext().getString(R.string.message_group_chat) + memberCount;
                	}else {
                		name += memberCount;
                	}
                }
                return name;
        	}
        }
        
        return snapshotMaker.getSessionTitle();
    }

    public void setAllMessage2Read() {
        // The count query is limited to one row; only whether a row came back is checked.
        Uri uri = CacheProvider.CacheUri.CONVERSATION_MESSAGE.buildUpon().appendQueryParameter("limit", "1").build();
        // Narrows the conversation filter to unread rows; the update below reuses this same
        // selection.
        String selection = config.selection + " AND is_read=0";
        Cursor cursor = context.getContentResolver().query(uri, PROJECTION_COUNT, selection, null,
                null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        // Skips the write when the query returned no row.
        if (count > 0) {
            ContentValues values = new ContentValues();
            values.put("is_read", 1);
            context.getContentResolver().update(CacheProvider.CacheUri.CONVERSATION_MESSAGE, values, selection, null);
        }
    }

    /**
     * Returns each distinct sender id once, in the order the grouped query yields them.
     */
    public ArrayList<Long> collectUserID() {
        ArrayList<Long> list = new ArrayList<>();

        // closes the provider's parenthesised selection to append a GROUP BY clause
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE,//
                new String[]{"sender"},//
                config.selection + ")) Group by sender, ((1",//
                null, "_id DESC ");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(0);
                list.add(uid);
            }
            cursor.close();
        }

        return list;
    }

    public int getCount() {
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE,//
                PROJECTION_COUNT, config.selection, null, null);
        int count = 0;
        if (cursor != null) {
            // Reads column 0 of the count(*) row as the number of messages matching
            // config.selection.
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        }
        return count;
    }

    private static final int PAGE_SIZE = 15;
    public int getTotalPage() {
        int count = getCount();
        // Ceiling division: 31 messages give 2 full pages plus 1 for the remainder, so 3; 30 give
        // 2; 0 give 0.
        return (count / PAGE_SIZE) + (count % PAGE_SIZE > 0 ? 1 : 0);
    }

    public int findPage(int messageId) {
        // Counts the messages in this conversation whose _id is at or above messageId.
        String selection = config.selection + " AND _id >= "+messageId;
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE,//
                PROJECTION_COUNT, selection, null, null);
        int count = 0;
        if (cursor != null) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        }

        int page = -1;
        if (count >= 0) {
            // Same ceiling division as getTotalPage: 16 such messages give page 2, 15 give page 1,
            // 0 give page 0.
            page = count / PAGE_SIZE;
            if (count - page * PAGE_SIZE > 0) {
                page = page + 1;
            }
        }

        return page;
    }

    /**
     * Page n returns the last n*15 rows in config.sortOrder order, cumulatively, not just the nth
     * slice. With 40 messages: page 1 uses offset 25 and limit 15; page 2 uses offset 10 and limit
     * 30; page 3 computes -5, clamps it to 0 and uses limit 45, so it returns all 40.
     */
    public List<PathObject> getMessagesFromDB(int page) {
        // Zero or negative pages are treated as page 1.
        if (page <= 0) {
            page = 1;
        }
        final int MAX = PAGE_SIZE;
        int count = getCount();
        int offset = 0;
        // When count does not exceed the rows of the earlier pages, offset stays 0 and every row
        // up to the limit is returned; e.g. 40 messages at page 4.
        if (count > ((page - 1) * MAX)) {
            offset = count - page * MAX;
            if (offset < 0) {
                offset = 0;
            }
        }

        return getMessagesFromDB(offset, page * MAX);
    }

    public List<PathObject> getMessagesFromDB(int offset, int count) {
        ArrayList<PathObject> list = new ArrayList();
        // The provider receives the range as a limit query parameter in the form offset,count.
        final Uri uri = CacheProvider.CacheUri.CONVERSATION_MESSAGE.buildUpon().appendQueryParameter("limit", offset + "," + count).build();
        Cursor cursor = context.getContentResolver().query(uri, ConversationMessageBuilder.PROJECTION, config.selection, null, config.sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 of ConversationMessageBuilder.PROJECTION is read as the row id for the
                // item path.
                int id = cursor.getInt(0);
                list.add(ConversationMessageBuilder.loadOrUpdate(ITEM_PATH.getChild(id), cursor));
            }
            cursor.close();
        }

        return list;
    }

    public List<PathObject> getAllImageMessage() {
        ArrayList<PathObject> list = new ArrayList();

        // Same conversation filter, restricted to image bodies, with no paging limit.
        String selection = config.selection + " AND body_type='IMAGE'";
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, ConversationMessageBuilder.PROJECTION, selection, null, config.sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                list.add(ConversationMessageBuilder.loadOrUpdate(ITEM_PATH.getChild(id), cursor));
            }
            cursor.close();
        }

        return list;
    }

    public int getLastConversationMessageId() {
        int id = -1;
        // The sort order carries LIMIT 1, so with descending _id only the newest row is read;
        // returns -1 when the conversation has no messages.
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, new String[]{"_id"}, config.selection, null, "_id DESC LIMIT 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                id = cursor.getInt(0);
            }
            cursor.close();
        }
        return id;
    }

    public void deleteMessage(int messageId) {
        // Deletes by row id alone; config.selection is not applied here.
        final Uri uri = ContentUris.withAppendedId(CacheProvider.CacheUri.CONVERSATION_MESSAGE, messageId);
        context.getContentResolver().delete(uri, null, null);
    }

    public void resendMessage(int messageId) {
        Uri uri = ContentUris.withAppendedId(CacheProvider.CacheUri.CONVERSATION_MESSAGE, messageId);
        ConversationMessage conversationMessage = null;
        // Loads the single row by id; if none exists, nothing is resent.
        Cursor cursor = context.getContentResolver().query(uri, ConversationMessageBuilder.PROJECTION, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                conversationMessage = ConversationMessageBuilder.build(cursor);
            }
            cursor.close();
        }

        if (conversationMessage != null) {
            // Only messages whose state is 2 are resent; any other state is ignored silently.
            if (conversationMessage.state == 2) {
                switch (BodyType.fromCode(conversationMessage.bodyType)) {
                    case TEXT:
                        new LocalTextMessage(this, config.messageSession, config.conversationId).resend(conversationMessage);
                        break;
                    case IMAGE:
                        new LocalImageMessage(this, config.messageSession, config.conversationId).resend(conversationMessage);
                        break;
                    case AUDIO:
                        new LocalAudioMessage(this, config.messageSession, config.conversationId).resend(conversationMessage);
                        break;
                    case LINK:
                        // The link message is built without the conversation id, unlike the other
                        // body types.
                        new LocalLinkMessage(this, config.messageSession).resend(conversationMessage);
                        break;
                    default:
                        // Unhandled body types are logged, and the user is shown a cannot-resend
                        // toast.
                        ELog.e(TAG, "resendMessage 类型没有找到无法重发：" + conversationMessage.bodyType);
                        ToastManager.showToastShort(context, R.string.msg_cannot_resend);
                        break;
                }
            }
        }
    }

    public void sendText(String text) {
        // Unlike the other send methods, the text is not checked for empty before sending.
        new LocalTextMessage(this, config.messageSession, config.conversationId).setText(text).execute();
    }

    public void sendImage(String imagePath) {
        ELog.d(TAG, "sendImage " + imagePath);
        // Null or empty paths are dropped without notice.
        if (Utils.isNullString(imagePath)) {
            return;
        }

        new LocalImageMessage(this, config.messageSession, config.conversationId).setImagePath(imagePath).execute();
    }

    public void sendAudio(String audioPath, int second) {
        ELog.d(TAG, "sendAudio " + audioPath);
        // An empty audio path returns silently; second is passed on as given.
        if (Utils.isNullString(audioPath)) {
            return;
        }

        new LocalAudioMessage(this, config.messageSession, config.conversationId).setAudio(audioPath, second).execute();
    }

    public void sendLink(String title, String imageUrl, String content, String url) {
        ELog.d(TAG, "title : " + title + "; coverUrl : " + imageUrl + "; content : " + content + "; actionUrl : " + url);
        // Only the action url is required; title, image url and content may be empty.
        if (Utils.isNullString(url)) {
            return;
        }
        new LocalLinkMessage(this, config.messageSession).setLink(title, imageUrl, content, url).execute();
    }
}
