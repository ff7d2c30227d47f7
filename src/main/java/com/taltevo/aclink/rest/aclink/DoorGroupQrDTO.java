/*
 * Pairs a QR code string with the door groups it applies to, and renders both as JSON through
 * StringHelper in toString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class DoorGroupQrDTO {
    private String qrCode;

    /**
     * The annotation records AclinkGroupDTO as the list's element class, which the generic type
     * does not carry at runtime.
     */
    @ItemType(AclinkGroupDTO.class)
    private List<AclinkGroupDTO> groups;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public List<AclinkGroupDTO> getGroups() {
        return groups;
    }

    public void setGroups(List<AclinkGroupDTO> groups) {
        this.groups = groups;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
