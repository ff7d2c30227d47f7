package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

/**
 * One entry of listLeaseProjectsResponse.projects. projectId is an Integer, unlike the Long ids
 * used elsewhere in this package, so widening it changes the type clients receive.
 */
public class LeaseProjectDTO {
    private String name;
    private String detailUrl;
    private Integer projectId;
    private String description;
    private String posterUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
