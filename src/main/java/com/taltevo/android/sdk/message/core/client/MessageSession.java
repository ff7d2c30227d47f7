/*
 * Holds a conversation's id, participants and context fields, and derives several values from the
 * ordered participant list. getSessionType classifies the session using the first two
 * participants. The peer lookups build on that type to pick the other party for a given user id,
 * and getSessionAssistInfoKey prefers the category id over the peer id. deriveSessionIdentifier
 * builds a string key from a channel set that does not depend on channel order. It appends an
 * optional tag and category to that key.
 */
package com.taltevo.android.sdk.message.core.client;

import com.taltevo.android.utils.Utils;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageSession {
    private long id;
    private String sessionIdentifier;
    private boolean isHotLineServer;
    private String contextType;
    private String contextToken;
    private List<MessageChannel> participants;
    private String categoryId;
    private String hotlineConversationId;


    public String getHotlineConversationId() {
        return hotlineConversationId;
    }

    public void setHotlineConversationId(String hotlineConversationId) {
        this.hotlineConversationId = hotlineConversationId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

    public void setSessionIdentifier(String sessionIdentifier) {
        this.sessionIdentifier = sessionIdentifier;
    }

    public boolean isHotLineServer() {
        return isHotLineServer;
    }

    public void setHotLineServer(boolean isHotLineServer) {
        this.isHotLineServer = isHotLineServer;
    }

    public String getContextType() {
        return contextType;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
    }

    public String getContextToken() {
        return contextToken;
    }

    public void setContextToken(String contextToken) {
        this.contextToken = contextToken;
    }

    public List<MessageChannel> getParticipants() {
        return participants;
    }

    public void setParticipants(List<MessageChannel> participants) {
        this.participants = participants;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public static String deriveSessionIdentifier(List<MessageChannel> channels, String tag, String tagValue, String categoryId) {
        // The channels are copied so the sort below does not reorder the caller's list.
        List<MessageChannel> channelList = new ArrayList<>();
        for (MessageChannel ch : channels) {
            channelList.add(ch);
        }

        // The sort orders by type concatenated with token, compared as strings, so the same
        // channel set in any order yields the same identifier. Comparison is lexicographic, so
        // token "12" sorts before "9".
        Collections.sort(channelList, new Comparator<MessageChannel>() {
            @Override
            public int compare(MessageChannel lhs, MessageChannel rhs) {
                String lhsStr = lhs.getChannelType() + lhs.getChannelToken();
                String rhsStr = rhs.getChannelType() + rhs.getChannelToken();
                return lhsStr.compareTo(rhsStr);
            }
        });

        int i = 0;
        StringBuffer sb = new StringBuffer();
        for (MessageChannel ch : channelList) {
            if (i > 0)
                sb.append("-");

            // Types other than USER and GROUP are written with an "X:" prefix. Example: user
            // channels 7 and 3, tag "ctx" with value "9", and category "5" give
            // "U:3-U:7-ctx:9-categoryId:5".
            if(ChannelType.fromCode(ch.getChannelType()) == ChannelType.USER) {
                sb.append("U:");
            } else if(ChannelType.fromCode(ch.getChannelType()) == ChannelType.GROUP) {
                sb.append("G:");
            } else {
                sb.append("X:");
            }

            sb.append(ch.getChannelToken());
            i++;
        }

        // The tag segment is added only when both tag and value are non-null and non-empty;
        // otherwise both are skipped.
        if(tag != null && !tag.isEmpty() && tagValue != null && !tagValue.isEmpty()) {
            sb.append("-");
            sb.append(tag);
            sb.append(":");
            sb.append(tagValue);
        }

        if(!Utils.isNullString(categoryId)) {
            sb.append("-");
            sb.append("categoryId");
            sb.append(":");
            sb.append(categoryId);
        }

        return sb.toString();
    }

    public MessageSessionType getSessionType() {
        // With two or more participants, a USER first participant gives U2U, or its context
        // variant when contextType is set. Otherwise a GROUP second participant gives G2G, and
        // anything else gives U2G. With zero or one participant the result is GROUP_SESSION.
        if (participants.size() > 1) {
            if (ChannelType.fromCode(participants.get(0).getChannelType()) == ChannelType.USER) {
                if(getContextType() == null || getContextType().isEmpty())
                    return MessageSessionType.U2U_SESSION;
                else
                    return MessageSessionType.U2U_CONTEXT_SESSION;
            } else if (ChannelType.fromCode(participants.get(1).getChannelType()) == ChannelType.GROUP) {
                return MessageSessionType.G2G_SESSION;
            } else {
                return MessageSessionType.U2G_SESSION;
            }
        }

        return MessageSessionType.GROUP_SESSION;
    }

    /**
     * G2G sessions match no case and return null. Tokens that don't parse as a long throw
     * NumberFormatException out of this method.
     */
    public MessageChannel getSessionPeerMember(long myId) {
        switch (getSessionType()) {
            case U2U_SESSION:
            case U2U_CONTEXT_SESSION: {
                MessageChannel firstChannel = getParticipants().get(0);
                // In a user-to-user session the peer is whichever of the first two entries is not
                // myId.
                if(Long.parseLong(firstChannel.getChannelToken()) == myId) {
                    return getParticipants().get(1);
                } else {
                    return firstChannel;
                }
            }

            case U2G_SESSION: {
                MessageChannel secondChannel = getParticipants().get(1);
                // In U2G sessions the second entry is the one compared with myId.
                if(Long.parseLong(secondChannel.getChannelToken()) == myId) {
                    return getParticipants().get(0);
                } else {
                    return secondChannel;
                }
            }

            case GROUP_SESSION:
                return getParticipants().get(0);
        }

        return null;
    }

    /**
     * Follows the same selection as getSessionPeerMember but returns the parsed token. A parse
     * failure is printed and leaves null, and G2G also yields null.
     */
    public Long getSessionPeerMemberId(long myId) {
        Long peerId = null;
        try {
            switch (getSessionType()) {
                case U2U_SESSION:
                case U2U_CONTEXT_SESSION: {
                    MessageChannel firstChannel = getParticipants().get(0);
                    if (Long.parseLong(firstChannel.getChannelToken()) == myId) {
                        peerId = Long.parseLong(getParticipants().get(1).getChannelToken());
                    } else {
                        peerId = Long.parseLong(firstChannel.getChannelToken());
                    }
                    break;
                }

                case U2G_SESSION: {
                    MessageChannel secondChannel = getParticipants().get(1);
                    if (Long.parseLong(secondChannel.getChannelToken()) == myId) {
                        peerId = Long.parseLong(getParticipants().get(0).getChannelToken());
                    } else {
                        peerId = Long.parseLong(secondChannel.getChannelToken());
                    }
                    break;
                }

                case GROUP_SESSION:
                    peerId = Long.parseLong(getParticipants().get(0).getChannelToken());
                    break;
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }

        return peerId;
    }

    public Long getSessionAssistInfoKey(long myId) {
        Long key = null;
        try {
            // A non-null categoryId takes precedence: "42" gives 42, while a non-numeric value
            // gives null without falling back to the peer id.
            if (categoryId != null) {
                key = Long.parseLong(categoryId);
            } else {
                key = getSessionPeerMemberId(myId);
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }

        return key;
    }
}
