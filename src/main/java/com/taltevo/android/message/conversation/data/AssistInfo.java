package com.taltevo.android.message.conversation.data;

/**
 * One piece of side information of a session ("user/name/12" = "Alice"). A null session
 * identifier makes it valid for every session.
 */
public class AssistInfo {
    public String sessionIdentifier;
    public String tagKey;
    /**
     * With a null value, saveInfo removes the entry.
     */
    public String tagValue;
}
