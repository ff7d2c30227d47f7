/*
 * Carries one page of maintenance device entries with a total, per-period counts (monthly,
 * quarterly, semiannual, yearly and custom) and a separate total device count. It mirrors the
 * abnormal device response field for field and adds totalDeviceNum. Every value is set
 * independently by setters, and nothing here derives or cross-checks them.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
* <ul>
* <li>maintenancePlans:维修设备列表，{@link MaintenanceDeviceDTO}</li>
* <li>nextPageAnchor: 下一页锚点</li>
* <li>totalNum: 设备总数</li>
* <li>monthlyDeviceNum: 月度保养</li>
* <li>quarterDeviceNum: 季度保养</li>
* <li>semiannualDeviceNum: 半年保养</li>
* <li>yearDeviceNum: 年度保养</li>
* <li>customDeviceNum: 自定义保养</li>
* <li>totalDeviceNum: 总设备数</li>
* </ul>
*/
public class SearchMaintenanceDeviceResponse {
    /**
     * Distinct from totalDeviceNum below; the class keeps the two apart and never copies one into
     * the other.
     */
    private Long totalNum;

    private Long monthlyDeviceNum;

    private Long quarterDeviceNum;

    private Long semiannualDeviceNum;

    private Long yearDeviceNum;

    private Long customDeviceNum;

    /**
     * The elements are MaintenanceDeviceDTO device entries, each naming its related plan.
     */
    private List<MaintenanceDeviceDTO> maintenancePlans;

    /**
     * Integer anchor, matching the abnormal device response rather than the Long anchors of the
     * plan and record lists.
     */
    private Integer nextPageAnchor;

    /**
     * A second Long total, kept apart from totalNum.
     */
    private Long totalDeviceNum;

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

    public List<MaintenanceDeviceDTO> getMaintenancePlans() {
        return maintenancePlans;
    }

    public void setMaintenancePlans(List<MaintenanceDeviceDTO> maintenancePlans) {
        this.maintenancePlans = maintenancePlans;
    }

    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Long getTotalDeviceNum() {
        return totalDeviceNum;
    }

    public void setTotalDeviceNum(Long totalDeviceNum) {
        this.totalDeviceNum = totalDeviceNum;
    }

    @Override
    public String toString() {
        // Serializes all counters, both totals, the list and the anchor as JSON through the shared
        // helper.
        return StringHelper.toJsonString(this);
    }
}
