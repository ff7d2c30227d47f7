/*
 * Describes one in-out record for a person: where and when it happened, who it concerns, the
 * temperature reading and its state, abnormal and in-out flags with their text, and visitor and
 * owner location details. Most members are plain accessors over wrapper or String fields, so unset
 * values stay null. getVisitorInfo is the exception, because it builds its text from visitorFlag
 * through TrueOrFalseFlag instead of returning the stored field. toString renders the record as
 * JSON via StringHelper.
 */
package com.taltevo.rest.dingzhi.ncp.health;

import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.util.StringHelper;

public class NcpInoutRecordDTO {
    private String buildingName;
    private String inoutTime;
    /**
     * inoutTime and inoutTimestamp are set independently and neither is derived from the other, so
     * a caller keeps them in step.
     */
    private Long inoutTimestamp;
    private Long userId;
    private String name;
    private String phoneNumber;
    private String organization;
    private String temperatureState;//体温状态
    private String submitName;
    /**
     * Temperature is kept as text. No numeric parsing or threshold check happens here, and
     * abnormalFlag is not derived from it.
     */
    private String temperature;
    /**
     * abnormalFlag and abnormalInfo, like inoutFlag and inoutInfo, are independent fields, so
     * setting a flag does not update its text.
     */
    private Byte abnormalFlag;// 是否为异常数据
    private String abnormalInfo;
    private String remark;
    private Byte inoutFlag;//出入事件标识
    private String inoutInfo;//出入事件
    private Byte visitorFlag;//是否为访客 1-是 0.否
    private String visitorInfo;//是否为访客描述
    private String ownerBuildingName;//所属楼栋
    private String ownerApartmentName;//所属门牌

    /**
     * The result comes only from visitorFlag. If the flag equals TrueOrFalseFlag.TRUE's code the
     * result is 是, otherwise 否, including when the flag is null, since equals with null is false.
     * The value stored by setVisitorInfo does not affect the result.
     */
    public String getVisitorInfo() {
        if(TrueOrFalseFlag.TRUE.getCode().equals(getVisitorFlag())){
            return "是";
        }
        return "否";
    }

    public void setVisitorInfo(String visitorInfo) {
        this.visitorInfo = visitorInfo;
    }

    public Byte getInoutFlag() {
        return inoutFlag;
    }

    public void setInoutFlag(Byte inoutFlag) {
        this.inoutFlag = inoutFlag;
    }

    public String getInoutInfo() {
        return inoutInfo;
    }

    public void setInoutInfo(String inoutInfo) {
        this.inoutInfo = inoutInfo;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getTemperatureState() {
        return temperatureState;
    }

    public void setTemperatureState(String temperatureState) {
        this.temperatureState = temperatureState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getSubmitName() {
        return submitName;
    }

    public void setSubmitName(String submitName) {
        this.submitName = submitName;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public Byte getAbnormalFlag() {
        return abnormalFlag;
    }

    public void setAbnormalFlag(Byte abnormalFlag) {
        this.abnormalFlag = abnormalFlag;
    }

    public String getAbnormalInfo() {
        return abnormalInfo;
    }

    public void setAbnormalInfo(String abnormalInfo) {
        this.abnormalInfo = abnormalInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInoutTime() {
        return inoutTime;
    }

    public void setInoutTime(String inoutTime) {
        this.inoutTime = inoutTime;
    }

    public Long getInoutTimestamp() {
        return inoutTimestamp;
    }

    public String getOwnerBuildingName() {
        return ownerBuildingName;
    }

    public void setOwnerBuildingName(String ownerBuildingName) {
        this.ownerBuildingName = ownerBuildingName;
    }

    public String getOwnerApartmentName() {
        return ownerApartmentName;
    }

    public void setOwnerApartmentName(String ownerApartmentName) {
        this.ownerApartmentName = ownerApartmentName;
    }

    /**
     * Read by getVisitorInfo, which compares it with equals against TrueOrFalseFlag.TRUE's code,
     * so a match depends on the boxed type as well as on the number.
     */
    public Byte getVisitorFlag() {
        return visitorFlag;
    }

    public void setVisitorFlag(Byte visitorFlag) {
        this.visitorFlag = visitorFlag;
    }

    public void setInoutTimestamp(Long inoutTimestamp) {
        this.inoutTimestamp = inoutTimestamp;
    }

}
