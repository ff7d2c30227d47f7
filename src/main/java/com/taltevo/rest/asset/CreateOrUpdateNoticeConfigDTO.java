/*
 * Groups two batches into one request object: notice configurations to create and ones to update,
 * each as its own list with a getter and setter.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class CreateOrUpdateNoticeConfigDTO {
    /**
     * Both lists have no access modifier, so classes in com.taltevo.rest.asset can read and write
     * them without the accessors; either list may be null.
     */
    List<CreateNoticeConfigCommand> createNoticeConfigList;
    List<UpdateNoticeConfigCommand> updateNoticeConfigList;

    public List<UpdateNoticeConfigCommand> getUpdateNoticeConfigList() {
        return updateNoticeConfigList;
    }

    public void setUpdateNoticeConfigList(List<UpdateNoticeConfigCommand> updateNoticeConfigList) {
        this.updateNoticeConfigList = updateNoticeConfigList;
    }

    public List<CreateNoticeConfigCommand> getCreateNoticeConfigList() {
        return createNoticeConfigList;
    }

    public void setCreateNoticeConfigList(List<CreateNoticeConfigCommand> createNoticeConfigList) {
        this.createNoticeConfigList = createNoticeConfigList;
    }
}
