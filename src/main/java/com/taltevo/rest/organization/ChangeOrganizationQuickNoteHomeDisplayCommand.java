/*
 * Command that names one operation quick note by id and gives the new byte value for its home
 * display setting.
 */
package com.taltevo.rest.organization;

public class ChangeOrganizationQuickNoteHomeDisplayCommand {
    private Long operationQuickNoteId;

    private Byte homeDisplay;

    public Long getOperationQuickNoteId() {
        return operationQuickNoteId;
    }

    public void setOperationQuickNoteId(Long operationQuickNoteId) {
        this.operationQuickNoteId = operationQuickNoteId;
    }

    public Byte getHomeDisplay() {
        return homeDisplay;
    }

    public void setHomeDisplay(Byte homeDisplay) {
        this.homeDisplay = homeDisplay;
    }
}
