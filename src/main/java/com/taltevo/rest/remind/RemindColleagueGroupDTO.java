package com.taltevo.rest.remind;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class RemindColleagueGroupDTO {
    /**
     * The element type is given explicitly because List generics are erased at runtime.
     */
    @ItemType(ShareMemberDTO.class)
    private List<ShareMemberDTO> shareToMembers;
    private String name;
    /**
     * shareShortDisplay is a separate string that is not computed from shareToMembers here, so
     * updating one does not update the other.
     */
    private String shareShortDisplay;

    public List<ShareMemberDTO> getShareToMembers() {
        return shareToMembers;
    }

    public void setShareToMembers(List<ShareMemberDTO> shareToMembers) {
        this.shareToMembers = shareToMembers;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShareShortDisplay() {
        return shareShortDisplay;
    }

    public void setShareShortDisplay(String shareShortDisplay) {
        this.shareShortDisplay = shareShortDisplay;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
