/*
 * Serializable carrier for one export task: its id, a download status byte that
 * DownloadTaskStatus.fromCode can turn into a constant, and a spreadsheet link.
 */
package com.taltevo.rest.promotion.order;

import java.io.Serializable;

public class ExportOrderListRequestDTO implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after recompiling.
     */
    private static final long serialVersionUID = -6110038987802361691L;

    private Long taskId;

    /**下载状态*/
    private Byte taskStatus;

    /**链接*/
    private String excelUrl;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Byte getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Byte taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getExcelUrl() {
        return excelUrl;
    }

    public void setExcelUrl(String excelUrl) {
        this.excelUrl = excelUrl;
    }
}
