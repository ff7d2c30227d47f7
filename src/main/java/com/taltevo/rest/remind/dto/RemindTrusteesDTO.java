/*
 * Describes one trustee target of a reminder: a record id, detail id, organization id and user id,
 * plus a contact name and avatar for display. All fields are nullable wrappers with plain getters
 * and setters. The same type also fills the manager lists in the related-info responses.
 */
package com.taltevo.rest.remind.dto;

public class RemindTrusteesDTO {
    private Long id;
    private Long targetDetailId;
    private Long organizationId;
    private Long targetUid;

    /**
     * The display fields are set apart from the ids; nothing here keeps them consistent with
     * targetUid.
     */
    private String targetContactName;
    private String targetAvatar;


    public String getTargetAvatar() {
        return targetAvatar;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }

    public Long getTargetDetailId() { return targetDetailId; }
    public void setTargetDetailId(Long targetDetailId) { this.targetDetailId = targetDetailId; }

    public Long getOrganizationId() { return organizationId; }
    public void setOrganizationId(Long organizationId) { this.organizationId = organizationId; }

    public Long getTargetUid() { return targetUid; }
    public void setTargetUid(Long targetUid) { this.targetUid = targetUid; }


    public String getTargetContactName() {
        return targetContactName;
    }

    public void setTargetContactName(String targetContactName) {
        this.targetContactName = targetContactName;
    }
}
