/*
 * Holds the four inputs of a flow import request: a flow id plus a repository name, file name and
 * file version, each marked @NotNull for Bean Validation. toString renders it through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.flowdump;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class FlowImportCommand {

    @NotNull
    private Long flowId;
    @NotNull
    private String repoName;
    @NotNull
    private String repoFileName;
    @NotNull
    private String repoFileVersion;

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
