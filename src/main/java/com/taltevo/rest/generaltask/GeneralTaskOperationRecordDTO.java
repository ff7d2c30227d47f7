package com.taltevo.rest.generaltask;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralTaskOperationRecordDTO {
    @ItemType(GeneralTaskFileValue.class)
    private List<GeneralTaskFileValue> files;
    private String content;
    /**
     * images holds plain strings, not GeneralTaskImageValue objects.
     */
    @ItemType(String.class)
    private List<String> images;
    /**
     * GeneralTaskOperationRecordType.fromCode maps this to COMMENT only for 0 and returns null for
     * anything else, including null.
     */
    private Byte operationType;
    private String userName;

    public List<GeneralTaskFileValue> getFiles() {
        return files;
    }

    public void setFiles(List<GeneralTaskFileValue> files) {
        this.files = files;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Byte getOperationType() {
        return operationType;
    }

    public void setOperationType(Byte operationType) {
        this.operationType = operationType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
