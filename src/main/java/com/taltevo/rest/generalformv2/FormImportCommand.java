/*
 * Names a stored file to import into a form by form id, repository name, file name and file
 * version. All four fields are marked @NotNull, so a validator rejects the command when any of
 * them is missing.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class FormImportCommand {
    @NotNull
    private Long formId;

    @NotNull
    private String repoName;

    @NotNull
    private String repoFileName;

    @NotNull
    private String repoFileVersion;

    /**
     * The no-argument constructor leaves every field null, so all four must be set before
     * validation can pass.
     */
    public FormImportCommand(){
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public String getRepoName() {
        return repoName;
    }

    public void setRepoName(String repoName) {
        this.repoName = repoName;
    }

    public String getRepoFileName() {
        return repoFileName;
    }

    public void setRepoFileName(String repoFileName) {
        this.repoFileName = repoFileName;
    }

    public String getRepoFileVersion() {
        return repoFileVersion;
    }

    public void setRepoFileVersion(String repoFileVersion) {
        this.repoFileVersion = repoFileVersion;
    }
}
