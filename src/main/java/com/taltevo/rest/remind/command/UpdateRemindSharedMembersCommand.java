package com.taltevo.rest.remind.command;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.remind.ShareMemberDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Carries a remind, given as remindId or remindIdentifier, and a shareToMembers list. A null list
 * and an empty list stay distinct values, and no default is applied.
 */
public class UpdateRemindSharedMembersCommand {
    private Long ownerId;
    private Long remindId;
    private String remindIdentifier;
    /**
     * The element type is restated because List generics are erased at runtime.
     */
    @ItemType(ShareMemberDTO.class)
    private List<ShareMemberDTO> shareToMembers;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getRemindId() {
        return remindId;
    }

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
    }

    public String getRemindIdentifier() {
        return remindIdentifier;
    }

    public void setRemindIdentifier(String remindIdentifier) {
        this.remindIdentifier = remindIdentifier;
    }

    public List<ShareMemberDTO> getShareToMembers() {
        return shareToMembers;
    }

    public void setShareToMembers(List<ShareMemberDTO> shareToMembers) {
        this.shareToMembers = shareToMembers;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
