/*
 * Request command naming one document and its folder structure by Long ids. Both fields carry
 * NotNull, which Bean Validation checks only when a validator is run on the object. toString
 * renders the command as JSON via StringHelper.
 */
package com.taltevo.rest.helpcenter.command;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListParticularHelpCenterDocumentsCommand {
    @NotNull
    private Long documentId;
    
    @NotNull
    private Long folderStructureId;
    
    public Long getDocumentId() {
        return documentId;
    }
    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }
    
    public Long getFolderStructureId() {
        return folderStructureId;
    }
    public void setFolderStructureId(Long folderStructureId) {
        this.folderStructureId = folderStructureId;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
