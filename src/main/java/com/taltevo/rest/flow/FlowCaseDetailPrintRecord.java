/*
 * Holds one step of a flow case's handling history for printing: the lane and node, who handled it
 * with phone and department, when it was handled, which button was pressed, the log text and the
 * list of images. Every value except the image list is a String, the time included, so any date
 * formatting has to happen before the setter is called. The fields are only stored and read back,
 * and toString passes the whole record to StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import java.util.List;

public class FlowCaseDetailPrintRecord {
    /**
     * 流程节点名称
     */
    private String laneName;
    /**
     * 节点名称
     */
    private String nodeName;
    /**
     * 处理人姓名
     */
    private String processorName;
    /**
     * 处理人联系方式
     */
    private String processorPhone;
    /**
     * 处理人部门
     */
    private String processorDepartment;
    /**
     * 处理时间
     */
    private String processTime;
    /**
     * 执行的流程按钮名称
     */
    private String buttonName;
    /**
     * 节点处理日志
     */
    private String content;
    /**
     * 节点处理的图片
     */
    private List<String> files;

    /**
     * This overrides Object's toString, so logging the record prints whatever
     * StringHelper.toJsonString makes of its fields.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getLaneName() {
        return laneName;
    }

    public void setLaneName(String laneName) {
        this.laneName = laneName;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getProcessorName() {
        return processorName;
    }

    public void setProcessorName(String processorName) {
        this.processorName = processorName;
    }

    public String getProcessorPhone() {
        return processorPhone;
    }

    public void setProcessorPhone(String processorPhone) {
        this.processorPhone = processorPhone;
    }

    public String getProcessorDepartment() {
        return processorDepartment;
    }

    public void setProcessorDepartment(String processorDepartment) {
        this.processorDepartment = processorDepartment;
    }

    public String getProcessTime() {
        return processTime;
    }

    /**
     * The time is taken as ready-made text, and nothing here parses or checks its format.
     */
    public void setProcessTime(String processTime) {
        this.processTime = processTime;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getFiles() {
        return files;
    }

    /**
     * This keeps the caller's list reference without copying it or checking for null, so later
     * changes to that list show through getFiles.
     */
    public void setFiles(List<String> files) {
        this.files = files;
    }
}
