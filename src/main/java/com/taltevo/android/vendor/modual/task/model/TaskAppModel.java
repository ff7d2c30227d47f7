package com.taltevo.android.vendor.modual.task.model;

import com.taltevo.util.StringHelper;

/**
 * One entry of the task centre's app filter: the app the tasks originate from and its name.
 */
public class TaskAppModel {
    private Long originAppId;
    private String name;

    public TaskAppModel() {
    }

    public TaskAppModel(Long originAppId, String name) {
        this.originAppId = originAppId;
        this.name = name;
    }

    public Long getOriginAppId() {
        return originAppId;
    }

    public void setOriginAppId(Long originAppId) {
        this.originAppId = originAppId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Renders the fields as JSON through StringHelper.
        return StringHelper.toJsonString(this);
    }
}
