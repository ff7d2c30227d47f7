/*
 * Decides, for a conversation config, what kind of conversation is shown and what the user may do
 * in it. check reads the session type. For single sessions it inspects the first participant's
 * token, and for group sessions the cached group record. It returns an object holding an Access
 * value plus the target entity id and type. Access carries per-kind input and detail permission
 * flags and a detail icon resource. Anything not recognised ends as UNSUPPORT, which allows
 * neither input nor details.
 */
package com.taltevo.android.message.conversation;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.user.UserCurrentEntityType;

public class ConversationAccessControl {
    private static final String TAG = ConversationAccessControl.class.getSimpleName();

    /**
     * Starts as UNSUPPORT in check and is replaced only when a supported case matches.
     */
    public Access access;
    /**
     * Set only for active members of family and enterprise groups; stays null otherwise.
     */
    public String targetEntityType;
    public long targetEntityId;
    /**
     * True when a system single session carries a category id, which then becomes targetEntityId.
     */
    public boolean hasCategoryId = false;

    public enum Access {
        SYSTEM_MESSAGE(0, false, true, 0),
        U2U_MESSAGE(1, true, true, R.drawable.ic_single_member_grey),
        U2G_MESSAGE(2, true, true, R.drawable.ic_group_member_grey),
        UNSUPPORT(3, false, false, 0);


        private int code;
        private boolean inputAccess;
        private boolean detailAccess;
        private int detailResId;
        /**
         * detailResId is 0 for the kinds that have no detail icon.
         */
        Access(int code, boolean inputAccess, boolean detailAccess, int detailResId) {
            this.code = code;
            this.inputAccess = inputAccess;
            this.detailAccess = detailAccess;
            this.detailResId = detailResId;
        }

        /**
         * Unknown codes map to UNSUPPORT instead of null.
         */
        public static Access fromCode(int code) {
            for (Access e: Access.values()) {
                if (code == e.getCode()) {
                    return e;
                }
            }
            return UNSUPPORT;
        }

        public int getCode() {
            return this.code;
        }

        public boolean isInputAccess() {
            return inputAccess;
        }

        public boolean isDetailAccess() {
            return detailAccess;
        }

        public int getDetailResId() {
            return detailResId;
        }
    }

    /**
     * Requires config.messageSession to be non-null; a null session type returns UNSUPPORT at
     * once.
     */
    public static ConversationAccessControl check(Activity activity, ConversationConfig config) {
        MessageSessionType sessionType = config.messageSession.getSessionType();
        ConversationAccessControl control = new ConversationAccessControl();
        control.access = Access.UNSUPPORT;
        if (sessionType == null) {
            return control;
        }

        ELog.d(TAG, "sessionType = " + sessionType);
        switch (sessionType) {
            case U2U_SESSION:
                LocalPreferences.getUid(activity);
                // only the first participant is considered
                for (MessageChannel messageChannel : config.messageSession.getParticipants()) {
                    long token = Long.valueOf(messageChannel.getChannelToken());
                    // Tokens below 4 (UNSUPPORT's code plus one) mark system senders; e.g. token 2
                    // gives SYSTEM_MESSAGE, token 10 gives U2U_MESSAGE.
                    if (token < Access.UNSUPPORT.getCode() + 1) {
                        control.access = Access.SYSTEM_MESSAGE;
                        control.hasCategoryId = config.messageSession.getCategoryId() != null;
                        // The category id, when present, replaces the token as the target.
                        control.targetEntityId = control.hasCategoryId? Long.valueOf(config.messageSession.getCategoryId()): token;
                        break;
                    }

                    control.access = Access.U2U_MESSAGE;
                    control.targetEntityId = token;
                    break;
                }
                break;
            case GROUP_SESSION:
                // The group id comes from the first participant's token; a group missing from the
                // cache leaves access UNSUPPORT.
                long groupId = Long.valueOf(config.messageSession.getParticipants().get(0).getChannelToken());
                GroupDTO groupDTO = GroupCacheSupport.getByGroupId(activity, groupId);
                
                if(groupDTO != null) {
                	if(groupDTO.getDiscriminator() == null) {
                		ELog.e(TAG, "discriminator null");
                		// Leaves access UNSUPPORT and targetEntityId unset.
                		break;
                	}
                	
                	control.targetEntityId = groupId;
	        		GroupDiscriminator discriminator = GroupDiscriminator.fromCode(groupDTO.getDiscriminator());
	        		switch (discriminator) {
	        			case FAMILY:
	                        // Family and enterprise groups allow messaging only for active
	                        // members, and also record the entity type code.
	                        if(groupDTO.getMemberStatus() != null) {
	                            if(groupDTO.getMemberStatus() == GroupMemberStatus.ACTIVE.getCode()) {
	                                control.access = Access.U2G_MESSAGE;
	                                control.targetEntityType = UserCurrentEntityType.FAMILY.getCode();
	                            }
	                        }
	                        break;
	        			case ENTERPRISE:
	        				if(groupDTO.getMemberStatus() != null) {
	                            if(groupDTO.getMemberStatus() == GroupMemberStatus.ACTIVE.getCode()) {
	                                control.access = Access.U2G_MESSAGE;
	                                control.targetEntityType = UserCurrentEntityType.ENTERPRISE.getCode();
	                            }
	                        }
	                        break;
	        			case GROUP:
	        				// Plain groups must be private and the user an active member; public
	        				// groups stay UNSUPPORT.
	        				if(groupDTO.getPrivateFlag() != null && GroupPrivacy.PRIVATE == GroupPrivacy.fromCode(groupDTO.getPrivateFlag())) {
	        					 if(groupDTO.getMemberStatus() != null) {
		                            if(groupDTO.getMemberStatus() == GroupMemberStatus.ACTIVE.getCode()) {
		                                control.access = Access.U2G_MESSAGE;
		                            }
		                        }
	        				}
	                        break;
	        			case COMMUNITY_BULLETIN:
	        				// Bulletins are shown as system messages regardless of membership.
	        				control.access = Access.SYSTEM_MESSAGE;
	        				break;
	        			default:
	        				control.access = Access.UNSUPPORT;
	        				break;
	        		}
                }
                break;
            // Context and group-to-group sessions keep UNSUPPORT.
            case U2U_CONTEXT_SESSION:
                break;
            case G2G_SESSION:
                break;
            default:
                break;
        }

        return control;
    }
}
