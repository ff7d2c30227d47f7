/*
 * Carries one page of abnormal device entries plus counters: a total and one count each for the
 * monthly, quarterly, semiannual, yearly and custom periods. The producer sets each field on its
 * own. This class neither computes nor checks any relation between the counters, the total and the
 * list.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
* <ul>
* <li>abnormalDeviceDTOList: 设备异常列表。具体实例看{@link  com.taltevo.rest.device_management.AbnormalDeviceDTO}</li>
* <li>nextPageAnchor: 下一页页码</li>
* <li>totalNum: 列表总数</li>
* <li>monthlyDeviceNum: 月度异常设备</li>
* <li>quarterDeviceNum: 季度异常设备</li>
* <li>semiannualDeviceNum: 半年异常设备</li>
* <li>yearDeviceNum: 年度异常设备</li>
* <li>customDeviceNum: 自定义异常设备</li>
* </ul>
*/
public class SearchAbnormalDeviceResponse {

    /**
     * Long here, whereas the list responses use Integer totals.
     */
    private Long totalNum;

    /**
     * The monthly, quarterly, semiannual, yearly and custom counts are separate Long fields, and
     * nothing here makes their sum equal totalNum.
     */
    private Long monthlyDeviceNum;

    private Long quarterDeviceNum;

    private Long semiannualDeviceNum;

    private Long yearDeviceNum;

    private Long customDeviceNum;

    private List<AbnormalDeviceDTO> abnormalDeviceDTOList;

    /**
     * Integer anchor, unlike the Long anchors used by most list responses in this package.
     */
    private Integer nextPageAnchor;

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public Long getMonthlyDeviceNum() {
        return monthlyDeviceNum;
    }

    public void setMonthlyDeviceNum(Long monthlyDeviceNum) {
        this.monthlyDeviceNum = monthlyDeviceNum;
    }

    public Long getQuarterDeviceNum() {
        return quarterDeviceNum;
    }

    public void setQuarterDeviceNum(Long quarterDeviceNum) {
        this.quarterDeviceNum = quarterDeviceNum;
    }

    public Long getSemiannualDeviceNum() {
        return semiannualDeviceNum;
    }

    public void setSemiannualDeviceNum(Long semiannualDeviceNum) {
        this.semiannualDeviceNum = semiannualDeviceNum;
    }

    public Long getYearDeviceNum() {
        return yearDeviceNum;
    }

    public void setYearDeviceNum(Long yearDeviceNum) {
        this.yearDeviceNum = yearDeviceNum;
    }

    public Long getCustomDeviceNum() {
        return customDeviceNum;
    }

    public void setCustomDeviceNum(Long customDeviceNum) {
        this.customDeviceNum = customDeviceNum;
    }

    public List<AbnormalDeviceDTO> getAbnormalDeviceDTOList() {
        return abnormalDeviceDTOList;
    }

    public void setAbnormalDeviceDTOList(List<AbnormalDeviceDTO> abnormalDeviceDTOList) {
        this.abnormalDeviceDTOList = abnormalDeviceDTOList;
    }

    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        // Serializes all counters, the list and the anchor as JSON through the shared helper.
        return StringHelper.toJsonString(this);
    }
}
