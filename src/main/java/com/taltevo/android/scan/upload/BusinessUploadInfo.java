package com.taltevo.android.scan.upload;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * What a business screen hands to the file upload screens (as JSON): the title, the files
 * uploaded so far, the allowed extensions, count and size limits, whether the list is read only
 * and where files may come from ({@link UploadSupportType}).
 */
public class BusinessUploadInfo {

    private String title;
    /**
     * ItemType names the list's element type, which the JSON parser cannot learn from the erased
     * generic List.
     */
    @ItemType(UploadFileInfo.class)
    private List<UploadFileInfo> infos;
    /**
     * Comma separated, leading dots allowed ("pdf,.doc", "*"); empty or null allows any file.
     */
    private String fileExtension;
    /**
     * Null means no count limit.
     */
    private Integer limitCount;
    /**
     * Megabytes per file; null, zero or negative means no size limit.
     */
    private Integer limitPerSize;
    private Byte readOnly;
    /**
     * Read through UploadSupportType.fromType to choose phone, PC or both.
     */
    private Integer uploadType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<UploadFileInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<UploadFileInfo> infos) {
        this.infos = infos;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public Integer getLimitPerSize() {
        return limitPerSize;
    }

    public void setLimitPerSize(Integer limitPerSize) {
        this.limitPerSize = limitPerSize;
    }

    public Byte getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(Byte readOnly) {
        this.readOnly = readOnly;
    }

    public Integer getUploadType() {
        return uploadType;
    }

    public void setUploadType(Integer uploadType) {
        this.uploadType = uploadType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
