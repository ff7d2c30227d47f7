/*
 * Carries the parameters that open a conversation screen and converts them to and from JSON with
 * GsonHelper.
 */
package com.taltevo.android.message.conversation;

import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

public class ConversationConfig {
    public String title;
    public String realName;
    public MessageSession messageSession;
    public String conversationId;
    public Boolean back2main;

    /**
     * Filter for this conversation's rows; the query methods append extra conditions to it.
     */
    public String selection;
    public String sortOrder;
    public Boolean readOnly;
    public Boolean showExtraInfo = true;

    /**
     * A usable config needs a session with at least one participant, which the first-participant
     * lookups rely on, and a non-null selection.
     */
    public static boolean isValid(ConversationConfig config) {
        if(config == null) {
            return false;
        }
        
        if(config.messageSession == null
        		|| config.messageSession.getParticipants() == null
        		|| config.messageSession.getParticipants().size() == 0) {
        	return false;
        }
        
        if(config.selection == null)
                        return false;
        return true;
    }

    public static String toJson(ConversationConfig config) {
        return GsonHelper.toJson(config);
    }

    /**
     * Returns null when parsing fails; the exception is only printed.
     */
    public static ConversationConfig fromJson(String json) {
        ConversationConfig config = null;
        try {
            config = GsonHelper.fromJson(json, ConversationConfig.class);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }
}
