/*
 * Holds one conversation-list entry and orders entries newest first. compareTo ranks by the later
 * of the last message time and the draft time. On ties it puts entries with unread messages ahead
 * of those with none, then higher weight first, then higher _id first. It never returns 0, even
 * for equal entries.
 */
package com.taltevo.android.message.conversation.data;

public class MessageSnapshot implements Comparable<MessageSnapshot> {
    public int _id;
    public int tableVersion;//表示版本 消息简报

    public String key;
    public MessageSnapshotType type;
    public long loginAccount;//帐号
    public long peerChannelToken;
    public String object;
    public String messageType;
    public String title;
    public String content;
    public String icon;
    public int iconBackground;
    public long time;
    public int state;
    public int unreadCount;
    public int weight;
    public String editCache;//临时编辑草稿
    public long editCacheTime;//编辑草稿的时间，参与排序

    public Long categoryId;//会话带的id
    public boolean isMute;//是否勿扰
    public int isHotLineServer;//热线工程师、管家
    public String hotLineConversationId;//热线会话ID

    @Override
    public int compareTo(MessageSnapshot another) {
        // A draft counts as activity: time 100 with editCacheTime 250 sorts as 250.
        long latestTime = Math.max(time, editCacheTime);
        long anotherLatestTime = Math.max(another.time, another.editCacheTime);

        if (latestTime != anotherLatestTime) {
            return latestTime <= anotherLatestTime ? 1 : -1;
        }

        // Equal unread counts, both zero included, skip weight and compare by _id.
        if (unreadCount == another.unreadCount) {
            return _id <= another._id ? 1 : -1;
        }

        if (0 == unreadCount) {
            return 1;
        }

        if (0 == another.unreadCount) {
            return -1;
        }

        // Weight decides only when both have unread messages and their counts differ.
        if (weight != another.weight) {
            return weight <= another.weight ? 1 : -1;
        }

        // Larger _id comes first; equal _ids still return 1, so no two entries compare as equal.
        return _id <= another._id ? 1 : -1;
    }
}
